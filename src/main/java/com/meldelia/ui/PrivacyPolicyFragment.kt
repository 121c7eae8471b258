/*
 * Shows terms or privacy content as a navigation fragment, using the same layout as
 * PrivacyPolicyActivity. init changes the host activity's window, sets up the WebView, installs
 * AdvocateWebViewClient and calls loadWebView, which picks stored HTML or a URL from
 * AdvocatePreference. Its inputs come from fragment arguments instead of intent extras, and the
 * button sets the host activity's result before navigating up. getUrlForDocuments and
 * checkUrlContentDocument rewrite document URLs for the Google Docs viewer, and followed links get
 * the same rewrite. The client reloads an empty page at most once, tracked by one boolean rather
 * than by URL.
 */
package com.meldelia.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController

import java.net.URLEncoder

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.utils.LoadingDialog

import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyFragment : BaseFragment() {
    // checkUrlContentDocument appends the URL-encoded document address after "url=".
    private val googleDocs = "https://docs.google.com/viewer?embedded=true&url="
    // init sets this from the arguments; it picks the dialog title and the preference keys
    // loadWebView reads.
    private var isTermsAndConditionPop: Boolean = false

    companion object {
        /**
         * newInstance sets no arguments, so a fragment made by it shows the privacy policy with a
         * "Close" button.
         */
        @JvmStatic
        fun newInstance() =
            PrivacyPolicyFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This reuses the activity's layout, which supplies wvPrivacyPolicy and
        // btnAgreeAndContinue through synthetic view access on the view returned here.
        return inflater.inflate(R.layout.activity_privacy_policy, container, false)
    }

    override fun init() {
       // These calls change the host activity's window, and nothing in this fragment reverts them
       // when it leaves.
       mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mActivity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mActivity.setFinishOnTouchOutside(false)

        // This is assigned before the client is installed and loadWebView runs, because
        // onPageStarted of the first load calls show on it.
        mCustomDialog = LoadingDialog(mActivity)
        // Null arguments and a missing key both give false, which selects the privacy policy.
        isTermsAndConditionPop = arguments?.getBoolean("is_terms_and_condition_pop", false) ?: false
        mCustomDialog.setDialogTitle(if (isTermsAndConditionPop) "Loading Terms And Condition..." else "Loading Privacy Policy...")
        wvPrivacyPolicy.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        wvPrivacyPolicy.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Clearing with true also drops disk files, so each init fetches the document again.
        wvPrivacyPolicy.clearCache(true)
        wvPrivacyPolicy.settings.javaScriptEnabled = true
        wvPrivacyPolicy.settings.allowFileAccess = false
        wvPrivacyPolicy.settings.domStorageEnabled = true
        wvPrivacyPolicy.isSoundEffectsEnabled = true
        wvPrivacyPolicy.settings.javaScriptCanOpenWindowsAutomatically = true
        wvPrivacyPolicy.settings.pluginState = WebSettings.PluginState.ON
        wvPrivacyPolicy.settings.allowUniversalAccessFromFileURLs = false
        wvPrivacyPolicy.settings.allowFileAccessFromFileURLs = false
        wvPrivacyPolicy.settings.loadWithOverviewMode = true
        wvPrivacyPolicy.settings.useWideViewPort = true
        wvPrivacyPolicy.settings.javaScriptCanOpenWindowsAutomatically = true
        wvPrivacyPolicy.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The result is the default agent followed by " [App Android/3.12.0]".
        val userAgentAdded = String.format(
            "%s [%s/%s]",
            wvPrivacyPolicy.settings.userAgentString,
            "App Android",
            "3.12.0"
        )
        wvPrivacyPolicy.settings.userAgentString = userAgentAdded
        mActivity.window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The client is installed before loadWebView so that the first page already shows and
        // hides the dialog.
        wvPrivacyPolicy.webViewClient = AdvocateWebViewClient()
        wvPrivacyPolicy.webChromeClient = WebChromeClient()
        loadWebView()
        // Elvis binds tighter than ==, so this compares the argument, or null, with "yes"; absent
        // arguments give "Close", and both labels share one handler.
        if (arguments?.getString("is_privacy_policy_value") ?: null == "yes") {
            btnAgreeAndContinue.text = "I Agree & Continue"
        } else {
            btnAgreeAndContinue.text = "Close"
        }
        btnAgreeAndContinue.setOnClickListener {
            AdvocatePreference.saveBooleanValue("is_allow_privacy", false)
            // The click stores false for "is_allow_privacy", sets RESULT_OK on the host activity
            // and closes the screen.
            mActivity.setResult(Activity.RESULT_OK, Intent())
            // navigateUp pops this destination; the result set on the host activity reaches its
            // caller only when that activity finishes.
            findNavController().navigateUp()
        }
    }

    // The four cases work as follows. For terms, a "tos_type" that is null, blank or "0" loads the
    // stored "franchisee_terms_and_conditions1" HTML, and anything else loads "tnc_url". For
    // privacy, "privacy_policy_type" equal to "0" loads the "android_privacy_policy" URL, and any
    // other value, blank included, loads the stored "franchisee_privacy_policy" HTML.
    private fun loadWebView() {
        if (isTermsAndConditionPop) {
            if (AdvocatePreference.getStringValue(
                    "tos_type", ""
                ).isNullOrBlank() || AdvocatePreference.getStringValue(
                    "tos_type", ""
                ) == "0"
            ) {
                // Dividing getDimension pixels by the density gives CSS pixels, and toInt
                // truncates; for example, 30 px at density 2.5 gives 12.
                wvPrivacyPolicy.settings.defaultFontSize =
                    (resources.getDimension(R.dimen._12sdp) / resources.displayMetrics.density).toInt()
                // The !! throws if getStringValue returns null; a null base URL leaves relative
                // links in the HTML unresolved.
                wvPrivacyPolicy.loadDataWithBaseURL(
                    null, AdvocatePreference.getStringValue(
                        "franchisee_terms_and_conditions1", ""
                    )!!, "text/html", "UTF-8", null
                )
            } else {
                wvPrivacyPolicy.loadUrl(getUrlForDocuments("tnc_url"))
            }
        } else {
            if (AdvocatePreference.getStringValue(
                    "privacy_policy_type", ""
                ) == "0"
            ) {
                // This logs at error level; the preference is read and rewritten twice, once for
                // the log and once for the load.
                Log.e("TAG", "Privacy Policy " + getUrlForDocuments("android_privacy_policy"))
                wvPrivacyPolicy.loadUrl(getUrlForDocuments("android_privacy_policy"))
            } else {
                // The font size applies only to stored HTML, in CSS pixels from the _12sdp dimension.
                wvPrivacyPolicy.settings.defaultFontSize =
                    (resources.getDimension(R.dimen._12sdp) / resources.displayMetrics.density).toInt()
                wvPrivacyPolicy.loadDataWithBaseURL(
                    null, AdvocatePreference.getStringValue(
                        "franchisee_privacy_policy", ""
                    )!!, "text/html", "UTF-8", null
                )
            }
        }
    }

    // Values ending in ".html" or ".php" are returned as read, and all others go through
    // checkUrlContentDocument; the !! throws on a null preference.
    private fun getUrlForDocuments(keyParam: String): String {
        var meldeliaUrl = AdvocatePreference.getStringValue(keyParam, "")!!
        if (meldeliaUrl.endsWith(".html") || meldeliaUrl.endsWith(".php")) {
            return meldeliaUrl
        }
        meldeliaUrl = checkUrlContentDocument(meldeliaUrl)
        return meldeliaUrl
    }

    // Matching is case-sensitive. A matching URL is appended to the viewer prefix after URL
    // encoding.
    private fun checkUrlContentDocument(urlString: String): String {
        // Document types are opened through the Google Docs viewer
        if (urlString.endsWith(".pdf") ||
            urlString.endsWith(".xlsx") ||
            urlString.endsWith(".xls") ||
            urlString.endsWith(".ods") ||
            urlString.endsWith(".doc") ||
            urlString.endsWith(".docx") ||
            urlString.endsWith(".ppt") ||
            urlString.endsWith(".pptx") ||
            urlString.endsWith(".rtf") ||
            urlString.endsWith(".txt") ||
            urlString.endsWith(".csv") ||
            urlString.endsWith(".pdf")
        ) {
            return googleDocs + URLEncoder.encode(urlString, "UTF-8")
        } else {
            return urlString
        }
    }

    // It is an inner class so that it can reach mCustomDialog and checkUrlContentDocument of the
    // fragment.
    inner class AdvocateWebViewClient : WebViewClient() {
        /**
         * One flag serves the whole client: it is true from an empty-page reload until the next
         * onPageFinished, whatever URL that callback reports.
         */
        private var isReloaded = false

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every start, including reloads and followed links, shows the dialog again.
            mCustomDialog.show()
        }

        /**
         * Returning true cancels WebView's own navigation, because loadUrl has already started the
         * rewritten one.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            mCustomDialog.show()
            view.loadUrl(checkUrlContentDocument(url))
            return true
        }

        /**
         * A page with zero content height is loaded again with the same URL while the dialog stays
         * shown. If it is still empty after that one reload, the dialog hides.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // An empty page is loaded again
            if (view.contentHeight == 0 && !isReloaded) {
                // Trace: empty page A sets the flag and reloads A; if A is still empty when it
                // finishes, the flag sends it to the else branch, which clears the flag and hides
                // the dialog. If another URL B finishes first, B goes to the else branch as well.
                isReloaded = true
                view.loadUrl(url);
            } else {
                isReloaded = false
                mCustomDialog.hide()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors on subresources also reach this callback; only main frame errors close the
            // dialog.
            if (request == null || request.isForMainFrame) {
                // dismiss removes the dialog, whereas onPageFinished only hides it; a later
                // onPageStarted calls show on the same instance.
                mCustomDialog.dismiss()
            }
            Log.e("TAG", "onReceivedError: " + error)
        }
    }
}
