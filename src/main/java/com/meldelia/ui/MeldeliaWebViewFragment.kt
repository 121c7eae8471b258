/*
 * Does the same work as MeldeliaWebView inside a fragment: values come from arguments instead of
 * the intent, styling uses mContext, and back pops the navigation back stack rather than
 * finishing. Every lookup goes through requireView(), so init must run only after onCreateView has
 * returned the view.
 */
package com.meldelia.ui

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
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor

/**
 * The tablet twin of MeldeliaWebView, with the same arguments.
 */
class MeldeliaWebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching (false) because the fragment machinery adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.activity_load_in_app_content, container, false)
    }

    override fun init() {
        val navigationBar = requireView().findViewById<View>(R.id.nl_load_in_app_view)
        ComponentColor.setNavigationBarTheme(navigationBar, 1, mContext, requireView().findViewById(R.id.iv_in_app_main))
        navigationBar.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        navigationBar.findViewById<TextView>(R.id.textTitle).text = arguments?.getString("actionTitle")
        navigationBar.findViewById<ImageView>(R.id.imgBack).setOnClickListener { findNavController().popBackStack() }
        // If arguments is null the comparison sees null, so the mode passed is 0.
        AppConstants.addReferralFromAllScreen(
            navigationBar.findViewById(R.id.ivAddReferral), mContext, mCustomDialog,
            if (arguments?.getString("isMonitoringShow") == "1") 1 else 0
        )
        val webView = requireView().findViewById<WebView>(R.id.webView_privacy)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        // A null arguments bundle or a missing actionLink makes !! throw here.
        webView.loadUrl(arguments?.getString("actionLink")!!)
    }
}
