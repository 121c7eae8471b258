/*
 * Shows the wallet web page in a WebView. It themes the navigation bar, hides its right text,
 * titles it from DBHelper and loads the wallet address with the token from AdvocatePreference
 * appended. JavaScript and DOM storage are switched on for the page. Back calls onBackPressed.
 */
package com.meldelia.ui.wallet

import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.meldelia.web.WebServices
import kotlinx.android.synthetic.main.activity_load_in_app_content.*

/**
 * The Meldelia Wallet, opened after the wallet login: the wallet page for the token that login stored.
 */
class AdvocateWalletActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_load_in_app_content
    }

    override fun init() {
        ComponentColor.setNavigationBarTheme(nl_load_in_app_view, 1, this, iv_in_app_main)
        // The shared layout's right-hand text is hidden, since this screen has no action there.
        nl_load_in_app_view.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        nl_load_in_app_view.findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("left_meldelia_wallet", mCompanyCode, "Meldelia Wallet")
        nl_load_in_app_view.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        webView_privacy.settings.javaScriptEnabled = true
        webView_privacy.settings.domStorageEnabled = true
        // A plain WebViewClient keeps the page's own links inside this WebView rather than handing
        // them to a browser.
        webView_privacy.webViewClient = WebViewClient()
        // The stored token is appended to the base address as it stands, with no separator added
        // here.
        webView_privacy.loadUrl(
            WebServices.LOAD_MELDELIA_WALLET_WEB +
                    AdvocatePreference.getStringValue(WebKeys.WALLET_TRANSCATION_TOKEN, "")
        )
    }
}
