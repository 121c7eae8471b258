/*
 * Shows web content inside the app: either the privacy policy, taken from stored HTML or a stored
 * URL, or the link passed in the fragment arguments. The fragment's init configures the toolbar
 * and the WebView, reads isReferralPDF from the arguments and then calls loadWebView, so that flag
 * is set before the first URL is built. Office, text and PDF URLs are routed through the Google
 * Docs viewer by checkURLContentDocument. Callback intercepts every navigation, shows or hides
 * mCustomDialog, and retries once when a page finishes blank. MeldeliaChromeClient handles
 * full-screen video.
 */
package com.meldelia.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import java.net.URLEncoder

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.meldelia.web.WebServices

class LoadInAppContentFragment : BaseFragment(), InternetConnection {

    /**
     * The two prefixes differ only by embedded=true; checkURLContentDocument picks the embedded
     * one for referral PDFs.
     */
    private val googleDocs = "https://docs.google.com/viewer?url="
    private val googleDocsEmbed = "https://docs.google.com/viewer?embedded=true&url="

    /**
     * Read by checkURLContentDocument, so it also decides the viewer prefix for links followed
     * later through Callback, not just the first load.
     */
    private var isReferralPDF = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_load_in_app_content, container, false)
    }

    /**
     * Position 0 is the code loadWebView passes to isInternetConnected, so this reloads the page
     * after a failed connectivity check; other positions do nothing.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> {
                loadWebView()
            }
        }
    }

    override fun init() {
        ComponentColor.setNavigationBarTheme(
            requireView().findViewById(R.id.nl_load_in_app_view),
            1,
            mContext,
            requireView().findViewById(R.id.iv_in_app_main)
        )

        // change the view elements
        requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<TextView>(R.id.textRight).setVisibility(View.GONE)
        // The title comes from the actionTitle argument and is null when that argument is missing.
        requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<TextView>(R.id.textTitle).setText(arguments?.getString("actionTitle"))
        val ivAddReferral = requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<TextView>(R.id.ivAddReferral)
        ivAddReferral.setOnClickListener {
            findNavController().clearBackStack(R.id.dashBoardFragment)
            findNavController().navigate(R.id.action_global_dashBoardFragment)
        }

        // A value of exactly "1" uses the overload with the extra argument 1; any other value, or
        // a missing one, uses the three-argument call.
        if (arguments?.getString("isMonitoringShow") == "1") {
            AppConstants.addReferralFromAllScreen(
                requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<TextView>(R.id.ivAddReferral), mContext, mCustomDialog, 1
            )
        } else {
            AppConstants.addReferralFromAllScreen(
                requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<TextView>(R.id.ivAddReferral), mContext, mCustomDialog
            )
        }

        requireView().findViewById<WebView>(R.id.webView_privacy).settings.javaScriptEnabled = true
        // File and file-URL access are off, while content access stays on.
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.allowFileAccess = false
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.allowFileAccessFromFileURLs = false
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.allowContentAccess = true
        requireView().findViewById<WebView>(R.id.webView_privacy).isSoundEffectsEnabled = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.pluginState = WebSettings.PluginState.ON
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.allowUniversalAccessFromFileURLs = false
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.mediaPlaybackRequiresUserGesture = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.loadWithOverviewMode = true

        requireView().findViewById<WebView>(R.id.webView_privacy).settings.setSupportMultipleWindows(true)
        // This later assignment replaces the earlier one, so the effective setting is false.
        requireView().findViewById<WebView>(R.id.webView_privacy).settings.mediaPlaybackRequiresUserGesture = false
        requireView().findViewById<WebView>(R.id.webView_privacy).setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

        // Both clients are inner classes, so they reach the fragment's dialog, activity and
        // isReferralPDF.
        requireView().findViewById<WebView>(R.id.webView_privacy).webViewClient = Callback()

        requireView().findViewById<WebView>(R.id.webView_privacy).webChromeClient = MeldeliaChromeClient()

        // user-agent with app details; the result is not applied
        val defaultUserAgent: String? = requireView().findViewById<WebView>(R.id.webView_privacy).settings.userAgentString
        String.format("%s [%s/%s]", defaultUserAgent, "App Android", "3.12.0")

        // Web view back navigation
        requireView().findViewById<WebView>(R.id.webView_privacy).canGoBack()
        // Only the back key's ACTION_UP is handled and consumed. Its ACTION_DOWN and all other
        // keys return false, so they pass on to other handlers.
        requireView().findViewById<WebView>(R.id.webView_privacy).setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (requireView().findViewById<WebView>(R.id.webView_privacy).canGoBack()) {
                        requireView().findViewById<WebView>(R.id.webView_privacy).goBack()
                    } else {
                        // With no WebView history left, the dashboard's back stack is cleared
                        // before navigating there.
                        findNavController().clearBackStack(R.id.dashBoardFragment)
                        findNavController().navigate(R.id.action_global_dashBoardFragment)
                    }
                    return@OnKeyListener true
                }
            }

            false
        })

        // Defaults to false when the argument or the whole bundle is missing.
        isReferralPDF = arguments?.getBoolean("isReferralPDF", false) ?: false

        // localNavStack is shared state kept in WebKeys. The listener is set on the whole toolbar
        // container, not only on imgBack.
        if (WebKeys.localNavStack.size > 1) {
            requireView().findViewById<View>(R.id.nl_load_in_app_view).findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.nl_load_in_app_view).setOnClickListener {
                // Removes this screen's key first, so last() then names the screen beneath it.
                if (WebKeys.localNavStack.contains("activity_load_in_app_content")) {
                    WebKeys.localNavStack.remove("activity_load_in_app_content")
                }
                // An add-lead screen underneath is reached with an explicit navigation; any other
                // screen is reached by popping.
                if (WebKeys.localNavStack.last() == "activity_add_lead") {
                    findNavController().navigate(R.id.action_global_addLeadFragment)
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        loadWebView()
    }

    private fun loadWebView() {
        // When offline nothing loads here; the check calls back Retry(0), which calls this method
        // again.
        if (AppConstants.isInternetConnected(mContext, this@LoadInAppContentFragment, requireView().findViewById(R.id.ll_loadInApp), 0)) {
            val isPrivacyPolicyValue = arguments?.getBoolean("isPrivacyPolicyValue", false) ?: false
            if (isPrivacyPolicyValue) {
                loadPrivacyPolicy()
            } else {
                var url = arguments?.getString("actionLink")
                url = if (!url!!.startsWith("http://", true) && !url.startsWith("https://", true)) {
                    "http://$url"
                } else {
                    url
                }

                // Referral PDFs get pinch zoom without the on-screen zoom buttons.
                if (isReferralPDF) {
                    requireView().findViewById<WebView>(R.id.webView_privacy).settings.builtInZoomControls = true
                    requireView().findViewById<WebView>(R.id.webView_privacy).settings.displayZoomControls = false
                }

                requireView().findViewById<WebView>(R.id.webView_privacy).loadUrl(checkURLContentDocument(url))
            }
        }
    }

    private fun loadPrivacyPolicy() {
        val privacyType = AdvocatePreference.getStringValue("privacy_policy_type", "")
        // Type "1" renders HTML stored in preferences directly, and the font size is taken from a
        // dimension resource converted to CSS pixels.
        if (privacyType == "1") {
            requireView().findViewById<WebView>(R.id.webView_privacy).settings.defaultFontSize = (resources.getDimension(R.dimen._10sdp) / resources.displayMetrics.density).toInt()
            // The null base URL means the stored HTML has no page origin to resolve relative links
            // against.
            requireView().findViewById<WebView>(R.id.webView_privacy).loadDataWithBaseURL(null, AdvocatePreference.getStringValue("franchisee_privacy_policy", "")!!, "text/html", "UTF-8", null)
        } else {
            var privacyUrl = AdvocatePreference.getStringValue("privacy_policy_url", "")!!
            // Both the percent-encoded and the plain form of the sample document name are checked,
            // and either one, or an empty value, falls back to WebServices.PRIVACY_POLICY.
            privacyUrl = if (privacyUrl.isEmpty() || privacyUrl.contains("Customer%20Privacy%20Policy%20Sample%20-%20Get%20The%20Referral") || privacyUrl.contains("Customer Privacy Policy Sample - Get The Referral")) {
                WebServices.PRIVACY_POLICY
            } else {
                privacyUrl
            }
            requireView().findViewById<WebView>(R.id.webView_privacy).loadUrl(checkURLContentDocument(privacyUrl))
        }
    }

    /**
     * Matching is case-sensitive and looks only at the end of the string, so "a.PDF" or
     * "a.pdf?x=1" is returned unchanged. A matching url is appended to the viewer prefix after URL
     * encoding, and the embedded viewer is used only for referral PDFs.
     */
    private fun checkURLContentDocument(url: String): String {
        var return_url: String
        if (url.endsWith(".xlsx") || url.endsWith(".xls") || url.endsWith(".ods") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(".rtf") || url.endsWith(".txt") || url.endsWith(".csv") || url.endsWith(".pdf")) {
            return_url = if (isReferralPDF) {
                googleDocsEmbed + URLEncoder.encode(url, "UTF-8")
            } else {
                googleDocs + URLEncoder.encode(url, "UTF-8")
            }
        } else {
            return_url = url
        }
        return return_url
    }

    /**
     * Hands the URL to an external app with the MIME type fixed to application/pdf. When no app
     * can open it, or any other exception occurs, a toast is shown and the WebView stays on its
     * current page.
     */
    private fun byPassDocumentToDefault(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mContext, "No PDF application found", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(mContext, "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }

    private val tAG = "LoadInAppContentActivity"
    private inner class Callback : WebViewClient() {
        /**
         * Becomes true after the first user-followed link or the first blank-page retry, and is
         * never reset for this client.
         */
        private var mLoaded = false
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown at every page start, including intercepted reloads; mCustomDialog must be
            // non-null.
            mCustomDialog!!.show()
        }

        /**
         * Each navigation returns true and is either reloaded by hand, so document links go
         * through the viewer, or sent out. Only a URL ending exactly in lowercase ".pdf" goes to
         * byPassDocumentToDefault.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e(tAG, "shouldOverrideUrlLoading: $url")
            if (url.endsWith(".pdf")) {
                byPassDocumentToDefault(url)
            } else {
                view.loadUrl(checkURLContentDocument(url))
                mLoaded = true
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // A page with content height 0 is reloaded once while the dialog stays up. After that
            // mLoaded is true, so a second blank result just hides the dialog.
            if (view.contentHeight == 0 && !mLoaded) {
                mCustomDialog!!.show()
                view.loadUrl(url)
                mLoaded = true
            } else {
                mCustomDialog!!.hide()
            }
            super.onPageFinished(view, url)
        }
    }

    private inner class MeldeliaChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        /**
         * A poster is returned only while a custom view is showing; otherwise the result is null.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(mContext.resources, 2130837573)
        }

        /**
         * Requires an earlier onShowCustomView, since the callback is dereferenced with !!. It
         * restores the system UI flags and orientation saved there.
         */
        override fun onHideCustomView() {
            (mActivity.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            mActivity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            mActivity.requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // A second show request while one view is up hides the current view and drops the new
            // one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            mOriginalSystemUiVisibility = mActivity.window.decorView.systemUiVisibility
            mOriginalOrientation = mActivity.requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            // Forces landscape; the orientation saved above is restored in onHideCustomView.
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (mActivity.window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Applies a fixed set of system UI flags; onHideCustomView restores the saved value.
            mActivity.window.decorView.systemUiVisibility = 3846
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle, so each arguments?. read in this class
         * yields null or its default.
         */
        @JvmStatic
        fun newInstance(): LoadInAppContentFragment {
            return LoadInAppContentFragment()
        }
    }
}
