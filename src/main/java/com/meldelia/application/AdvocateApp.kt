package com.meldelia.application

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meldelia.web.WebKeys
import io.github.inflationx.viewpump.ViewPump

class AdvocateApp : Application() {

    override fun onCreate() {
        super.onCreate()
        meldeliaAppApplicationContext = applicationContext
        // The app's Firebase options come from its google_* string resources.
        FirebaseApp.initializeApp(this)
        mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        fontAwesomeTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        ViewPump.init(ViewPump.builder().build())
    }

    companion object {
        lateinit var mFireBaseRemoteConfig: FirebaseRemoteConfig
        lateinit var meldeliaAppApplicationContext: Context
        var appUpdateManager: AppUpdateManager? = null

        // Reseller builds by package: the dealer app is Mighty Dog Roofing's (its dealer screen
        // shows mightydogbackgroundimage).
        private val reSellerApps = mapOf("com.example.dealerapp" to WebKeys.reSeller_MightyDogRoofing)

        /**
         * The reseller app name that a reseller build sends to find its dealers; empty in a
         * company's own build.
         */
        val getReSellerAppType: String
            get() = reSellerApps[meldeliaAppApplicationContext.packageName].orEmpty()

        private lateinit var fontAwesomeTypeface: Typeface

        @get:JvmName("fontAwesomeProperty")
        val fontAwesome: Typeface
            get() = fontAwesomeTypeface

        fun getFontAwesome(): Typeface = fontAwesomeTypeface
    }
}
