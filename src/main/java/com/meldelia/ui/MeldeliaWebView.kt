/*
 * An activity whose init themes the navigation bar, hides its right text, titles it from the
 * intent and makes back finish the screen, then loads the page in a WebView with JavaScript and
 * DOM storage turned on.
 */
package com.meldelia.ui

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor

/**
 * Shows the page of actionLink under the title actionTitle; isMonitoringShow "1" makes the toolbar's
 * add icon open the product list.
 */
class MeldeliaWebView : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_load_in_app_content
    }

    override fun init() {
        val navigationBar = findViewById<View>(R.id.nl_load_in_app_view)
        ComponentColor.setNavigationBarTheme(navigationBar, 1, this, findViewById(R.id.iv_in_app_main))
        navigationBar.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        navigationBar.findViewById<TextView>(R.id.textTitle).text = intent.getStringExtra("actionTitle")
        navigationBar.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // Passes 1 only for the exact string "1"; a missing extra compares as null and gives 0.
        AppConstants.addReferralFromAllScreen(
            navigationBar.findViewById(R.id.ivAddReferral), this, mCustomDialog,
            if (intent.getStringExtra("isMonitoringShow") == "1") 1 else 0
        )
        val webView = findViewById<WebView>(R.id.webView_privacy)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        // The actionLink extra is required: !! throws when it is absent.
        webView.loadUrl(intent.getStringExtra("actionLink")!!)
    }
}
