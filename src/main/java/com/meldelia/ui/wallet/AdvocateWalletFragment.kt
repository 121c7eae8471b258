/*
 * The tablet's version of the wallet screen: same layout, settings and address as
 * AdvocateWalletActivity. Its views are found by id inside the inflated layout through
 * requireView. Back navigates to the dashboard destination instead of popping the back stack.
 */
package com.meldelia.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.meldelia.web.WebServices

/**
 * The tablet's Meldelia Wallet, reached after the wallet login: the wallet page for the token that
 * login stored.
 */
class AdvocateWalletFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_load_in_app_content, container, false)
    }

    override fun init() {
        // requireView needs the view from onCreateView, so this lookup only works once the layout
        // is inflated.
        val navigationLayout = requireView().findViewById<View>(R.id.nl_load_in_app_view)
        ComponentColor.setNavigationBarTheme(navigationLayout, 1, mContext, requireView().findViewById(R.id.iv_in_app_main))
        navigationLayout.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        navigationLayout.findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("left_meldelia_wallet", mCompanyCode, "Meldelia Wallet")
        navigationLayout.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            // Back goes to the dashboard through the global action rather than returning to the
            // previous destination.
            findNavController().navigate(R.id.action_global_dashBoardFragment)
        }
        // Same WebView setup and address as the phone's activity, so both show the same page for
        // the same stored token.
        val webView = requireView().findViewById<WebView>(R.id.webView_privacy)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(
            WebServices.LOAD_MELDELIA_WALLET_WEB +
                    AdvocatePreference.getStringValue(WebKeys.WALLET_TRANSCATION_TOKEN, "")
        )
    }
}
