package com.meldelia.signup

import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.SECRET_USER_KEYS
import com.meldelia.stubserver.routes.ROLE_SALES_REP
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.routes.companyData
import com.meldelia.stubserver.routes.design
import com.meldelia.stubserver.str
import com.meldelia.web.WebKeys

/** The company's design and settings, and the app's credentials, as the company-code screen stores them. */
fun chooseCompany(server: CompanyServer, code: String) {
    val company = server.store.company(code)!!
    val values = server.store.design(company)
    for ((key, value) in company.companyData.entrySet()) values.add(key, value)
    for (key in values.keySet()) AdvocatePreference.saveStringValue(key, values.str(key))
    AdvocatePreference.saveStringValue("Authorization", CompanyServer.authorization)
}

/** Interim, until the login helper's signIn lands: the prefs a login of this user leaves. */
fun signIn(email: String, password: String, code: String) {
    val server = CompanyServer.start()
    chooseCompany(server, code)
    val user = server.store.rows("users", "company_code", code).first { it.str("email") == email && it.str("password") == password }
    for (key in user.keySet().filter { it !in SECRET_USER_KEYS }) AdvocatePreference.saveStringValue(key, user.str(key))
    AdvocatePreference.saveStringValue("apiKey", "interim")
    AdvocatePreference.saveBooleanValue(WebKeys.IS_SALES_REP_USER, user.str("role_id") == ROLE_SALES_REP)
}
