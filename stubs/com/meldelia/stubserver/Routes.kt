// Stand-in for the company's server: every route it answers, each job's list (routes/XRoutes.kt) joined here.
package com.meldelia.stubserver

import com.meldelia.stubserver.routes.accountRoutes
import com.meldelia.stubserver.routes.chatRoutes
import com.meldelia.stubserver.routes.companyRoutes
import com.meldelia.stubserver.routes.contactRoutes
import com.meldelia.stubserver.routes.dashboardRoutes
import com.meldelia.stubserver.routes.languageRoutes
import com.meldelia.stubserver.routes.loginRoutes
import com.meldelia.stubserver.routes.mobileRoutes
import com.meldelia.stubserver.routes.networkRoutes
import com.meldelia.stubserver.routes.noteRoutes
import com.meldelia.stubserver.routes.passwordRoutes
import com.meldelia.stubserver.routes.referralRoutes
import com.meldelia.stubserver.routes.reviewRoutes
import com.meldelia.stubserver.routes.signUpRoutes

// The first route matching a request answers it.
val routes: List<Route> =
    companyRoutes +
    loginRoutes +
    passwordRoutes +
    languageRoutes +
    referralRoutes +
    dashboardRoutes +
    signUpRoutes +
    accountRoutes +
    chatRoutes +
    contactRoutes +
    mobileRoutes +
    networkRoutes +
    noteRoutes +
    reviewRoutes
