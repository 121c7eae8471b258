/*
 * Shows either the terms and conditions or the privacy policy in a full-screen WebView, with one
 * button that closes the screen with RESULT_OK. onCreate sets up the window and the WebView,
 * installs AdvocateWebViewClient and then calls loadWebView. loadWebView reads intent extras and
 * AdvocatePreference keys to choose between stored HTML and a URL. URLs pass through
 * getUrlForDocuments and checkUrlContentDocument, which send office and text documents to the
 * Google Docs viewer; the same rewrite applies to links the user follows. The client shows the
 * shared LoadingDialog at every page start, hides it when a page finishes, and dismisses it on
 * main-frame errors.
 */
package com.meldelia.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import java.net.URLEncoder

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.utils.LoadingDialog

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyActivity : AppCompatActivity() {
    // checkUrlContentDocument appends the URL-encoded document address after "url=", so the whole
    // document URL becomes one query parameter of the viewer.
    private val googleDocs = "https://docs.google.com/viewer?embedded=true&url="
    // onCreate reads this once from the intent; it picks the dialog title and which preference
    // keys loadWebView reads.
    private var isTermsAndConditionPop: Boolean = false
    // This is created in onCreate before loadWebView, because the client shows it from
    // onPageStarted of the first load; reading it before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var mCustomDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title requests and window settings run before super.onCreate and setContentView,
        // because Android rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside the window does not finish the screen, so it closes only through the
        // button or back.
        setFinishOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        mCustomDialog = LoadingDialog(this)
        // A missing extra defaults to false, which shows the privacy policy.
        isTermsAndConditionPop = intent.getBooleanExtra("is_terms_and_condition_pop", false)
        mCustomDialog.setDialogTitle(if (isTermsAndConditionPop) "Loading Terms And Condition..." else "Loading Privacy Policy...")
        wvPrivacyPolicy.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        wvPrivacyPolicy.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Passing true also removes cached disk files, so each opening fetches the document again
        // even though the cache mode allows cached responses.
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
        // The result is the WebView's default agent followed by " [App Android/3.12.0]".
        val userAgentAdded = String.format(
            "%s [%s/%s]",
            wvPrivacyPolicy.settings.userAgentString,
            "App Android",
            "3.12.0"
        )
        wvPrivacyPolicy.settings.userAgentString = userAgentAdded
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The client is set before loadWebView so that the first page already drives the dialog.
        wvPrivacyPolicy.webViewClient = AdvocateWebViewClient()
        wvPrivacyPolicy.webChromeClient = WebChromeClient()
        loadWebView()

        // Only the exact string "yes" gives the agree label; a missing extra or any other value
        // gives "Close", and both labels run the same handler below.
        if (intent.getStringExtra("is_privacy_policy_value") == "yes") {
            btnAgreeAndContinue.text = "I Agree & Continue"
        } else {
            btnAgreeAndContinue.text = "Close"
        }
        btnAgreeAndContinue.setOnClickListener {
            // Either label stores false under this key and returns RESULT_OK with an empty Intent
            // to the caller.
            AdvocatePreference.saveBooleanValue("is_allow_privacy", false)
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    // The four cases work as follows. For terms, a "tos_type" that is null, blank or "0" loads the
    // stored "franchisee_terms_and_conditions1" HTML, and any other value loads the URL from
    // "tnc_url". For privacy, "0" has the opposite meaning: "privacy_policy_type" equal to "0"
    // loads the URL from "android_privacy_policy", while any other value, blank included, loads
    // the stored "franchisee_privacy_policy" HTML.
    private fun loadWebView() {

        if (isTermsAndConditionPop) {
            if (AdvocatePreference.getStringValue(
                    "tos_type", ""
                ).isNullOrBlank() || AdvocatePreference.getStringValue(
                    "tos_type", ""
                ) == "0"
            ) {
                // The font size is set only for stored HTML, in CSS pixels taken from the _12sdp
                // dimension.
                wvPrivacyPolicy.settings.defaultFontSize =
                    (resources.getDimension(R.dimen._12sdp) / resources.displayMetrics.density).toInt()
                // With a null base URL, relative links in the stored HTML have nothing to resolve
                // against; the !! throws if getStringValue returns null.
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
                // This logs at error level, and getUrlForDocuments runs twice: once for the log
                // and once for the load.
                Log.e("TAG", "Privacy Policy " + getUrlForDocuments("android_privacy_policy"))
                wvPrivacyPolicy.loadUrl(getUrlForDocuments("android_privacy_policy"))
            } else {
                // This uses the same sizing as the terms branch; toInt truncates. For example, a
                // dimension of 30 px at density 2.5 gives 12.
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

    private fun getUrlForDocuments(keyParam: String): String {
        var meldeliaUrl = AdvocatePreference.getStringValue(keyParam, "")!!
        if (meldeliaUrl.endsWith(".html") || meldeliaUrl.endsWith(".php")) {
            return meldeliaUrl
        }
        meldeliaUrl = checkUrlContentDocument(meldeliaUrl)
        return meldeliaUrl
    }

    // Matching is case-sensitive, so "a.PDF" is loaded unchanged. A match is appended to the
    // viewer prefix after URL encoding.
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
            urlString.endsWith(".csv")
        ) {
            return googleDocs + URLEncoder.encode(urlString, "UTF-8")
        } else {
            return urlString
        }
    }

    // It is an inner class so that it can use mCustomDialog and checkUrlContentDocument of the
    // enclosing activity.
    inner class AdvocateWebViewClient : WebViewClient() {
        /**
         * This holds the URL that has already been reloaded once for being empty; it is null when
         * no such reload is pending.
         */
        private var emptyReloadUrl: String? = null

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every start, including reloads and followed links, shows the dialog again; only
            // onPageFinished and onReceivedError take it down.
            mCustomDialog.show()
        }

        /**
         * Returning true tells WebView to drop its own navigation, because loadUrl has already
         * started the rewritten one; document links the user follows therefore also open in the
         * viewer.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            mCustomDialog.show()
            view.loadUrl(checkUrlContentDocument(url))
            return true
        }

        /**
         * A page with zero content height is loaded again once with the same URL and the dialog
         * stays up until that second load finishes or an error dismisses the dialog.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // An empty page is loaded again once
            if (view.contentHeight == 0 && url != emptyReloadUrl) {
                // Trace: U finishes with height 0 while emptyReloadUrl is null, so U is stored and
                // reloaded. When the reload finishes, U equals emptyReloadUrl, so the else branch
                // hides the dialog whatever the height.
                emptyReloadUrl = url
                view.loadUrl(url);
            } else {
                // The field is cleared so that a later empty load of the same URL gets its own
                // reload.
                emptyReloadUrl = null
                mCustomDialog.hide()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // onReceivedError also fires for failed subresources; only main frame errors close the
            // dialog.
            if (request == null || request.isForMainFrame) {
                // dismiss removes the dialog, whereas onPageFinished only hides it; a later
                // onPageStarted calls show on the same instance.
                mCustomDialog.dismiss()
            }
            Log.e("TAG", "onReceivedError: " + error)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // ViewPump wraps the base context, so view inflation in this activity passes through its
        // interceptors; the !! throws if newBase is null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    // Back opens the home screen in a new task and finishes without calling setResult, so the
    // caller receives RESULT_CANCELED instead of the button's RESULT_OK.
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    // The loading dialog may still show when the screen closes; its window goes with the screen.
    override fun onDestroy() {
        mCustomDialog.dismiss()
        super.onDestroy()
    }
}
