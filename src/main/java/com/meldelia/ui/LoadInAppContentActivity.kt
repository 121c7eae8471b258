/*
 * Shows a web page, office document, image or privacy policy inside a WebView, choosing what to
 * load from the launching intent's extras and stored preferences. init styles the toolbar,
 * configures the WebView, reads isReferralPDF and then calls loadWebView, which Retry also calls
 * after a failed connectivity check. checkURLContentDocument turns document links into viewer URLs
 * or hands PDF-like links to an external app, and the Callback client sends every link the user
 * follows back through the same routing. The chrome client moves HTML5 fullscreen video into the
 * window's decor view and restores orientation and system UI afterwards.
 */
package com.meldelia.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.net.URLEncoder

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.InternetConnection
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebServices

import kotlinx.android.synthetic.main.activity_load_in_app_content.*

class LoadInAppContentActivity : BaseActivity(), InternetConnection {

    private val tAG = "LoadInAppContentActivity"
    // Viewer prefixes that are prepended to a URL-encoded document link; the embedded variant is
    // chosen only when isReferralPDF is set.
    private val googleDocs = "https://docs.google.com/viewer?url="
    private val googleDocsEmbed = "https://docs.google.com/viewer?embedded=true&url="
    // Set in init before loadWebView runs, because both loadWebView (zoom controls) and
    // checkURLContentDocument (viewer choice) read it.
    private var isReferralPDF = false
    override fun init() {
        ComponentColor.setNavigationBarTheme(nl_load_in_app_view, 1, this, iv_in_app_main)
        nl_load_in_app_view.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        nl_load_in_app_view.findViewById<TextView>(R.id.textTitle).text = intent.getStringExtra("actionTitle")
        nl_load_in_app_view.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // When opened from the loading screen, a plain finish would leave no activity behind, so
        // the dashboard is started with CLEAR_TASK and NEW_TASK to replace the task.
        nl_load_in_app_view.findViewById<TextView>(R.id.ivAddReferral).setOnClickListener {
            if (intent.getBooleanExtra("exitFromLoadingScreen",false)) {
                val mIntent = Intent(this, DashBoardActivity::class.java)
                mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mIntent)
            }else{
                finish()
            }

        }

        // The monitoring flag only changes which overload of addReferralFromAllScreen is used,
        // passing an extra 1.
        if (intent.getStringExtra("isMonitoringShow") == "1"){
        AppConstants.addReferralFromAllScreen(nl_load_in_app_view.findViewById<TextView>(R.id.ivAddReferral), this, mCustomDialog, 1)
        }else{
        AppConstants.addReferralFromAllScreen(nl_load_in_app_view.findViewById<TextView>(R.id.ivAddReferral), this, mCustomDialog)
        }

        webView_privacy.settings.javaScriptEnabled = true
        webView_privacy.settings.allowFileAccess = false
        webView_privacy.settings.allowFileAccessFromFileURLs = false
        webView_privacy.settings.loadsImagesAutomatically = true
        webView_privacy.settings.allowContentAccess = true
        webView_privacy.isSoundEffectsEnabled = true
        webView_privacy.settings.domStorageEnabled = true
        webView_privacy.settings.javaScriptCanOpenWindowsAutomatically = true
        webView_privacy.settings.pluginState = WebSettings.PluginState.ON
        webView_privacy.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView_privacy.settings.allowUniversalAccessFromFileURLs = false
        webView_privacy.settings.mediaPlaybackRequiresUserGesture = true
        webView_privacy.settings.useWideViewPort = true
        webView_privacy.settings.loadWithOverviewMode = true
        webView_privacy.settings.setSupportMultipleWindows(true)
        webView_privacy.settings.mediaPlaybackRequiresUserGesture = false
        webView_privacy.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView_privacy.webViewClient = Callback()
        webView_privacy.webChromeClient = MeldeliaChromeClient()
        val userAgent = webView_privacy.settings.userAgentString
        String.format("%s [%s/%s]", *arrayOf<Any>(userAgent, "App Android", "3.12.0"))
        // Read before loadWebView so the first load already uses the right viewer prefix and zoom
        // settings.
        isReferralPDF = intent.getBooleanExtra("isReferralPDF", false)
        loadWebView()
    }

    // Position 0 matches the 0 that loadWebView passes to isInternetConnected, so only that
    // check's retry reloads the page.
    override fun Retry(pos: Int) {
        if (pos == 0) {
            loadWebView()
        }
    }

    private fun loadWebView() {
        if (AppConstants.isInternetConnected(this, this, ll_loadInApp, 0)) {
            if (intent.getBooleanExtra("isPrivacyPolicyValue", false)) {
                loadPrivacyPolicy()
            } else {
                // The !! throws if the intent carries no actionLink and no privacy policy flag.
                var url = intent.getStringExtra("actionLink")!!
                if (!url.contains("http")) {
                    url = "http://$url"
                }
                if (isReferralPDF) {
                    webView_privacy.settings.builtInZoomControls = true
                    webView_privacy.settings.displayZoomControls = false
                }
                webView_privacy.loadUrl(checkURLContentDocument(url))
            }
        }
    }

    // Privacy policy type "1" renders stored franchisee HTML directly; any other type loads a
    // stored URL.
    private fun loadPrivacyPolicy() {
        if (AdvocatePreference.getStringValue("privacy_policy_type", "").equals("1")) {
            // Converts the dimension from pixels back to density-independent units, e.g. 20 px at
            // density 2.0 gives a default font size of 10.
            webView_privacy.settings.defaultFontSize = (resources.getDimension(R.dimen._10sdp) / resources.displayMetrics.density).toInt()
            webView_privacy.loadDataWithBaseURL(null, AdvocatePreference.getStringValue("franchisee_privacy_policy", "")!!, "text/html", "UTF-8", null)
        } else {
            var url = AdvocatePreference.getStringValue("privacy_policy_url", "")!!
            // An empty URL or one still pointing at the sample policy document, encoded or not,
            // falls back to the default policy URL.
            if (url.isEmpty() || url.contains("Customer%20Privacy%20Policy%20Sample%20-%20Example%20Company") || url.contains("Customer Privacy Policy Sample - Example Company")) {
                url = WebServices.PRIVACY_POLICY
            }
            webView_privacy.loadUrl(checkURLContentDocument(url))
        }
    }

    // Order matters: a URL ending in a listed extension, e.g. one ending ".pdf", is wrapped for
    // the viewer first; only other URLs that merely contain "pdf", such as a query parameter, go
    // to an external app, and the empty string returned is then passed to loadUrl.
    private fun checkURLContentDocument(url: String): String {
        var clickURL = url
        when {
            clickURL.endsWith(".xlsx") || clickURL.endsWith(".xls") || clickURL.endsWith(".ods") || clickURL.endsWith(".doc") || clickURL.endsWith(".docx") || clickURL.endsWith(".ppt") || clickURL.endsWith(".pptx") || clickURL.endsWith(".rtf") || clickURL.endsWith(".txt") || clickURL.endsWith(".csv") || clickURL.endsWith(".pdf") -> clickURL = (if (isReferralPDF) googleDocsEmbed else googleDocs) + URLEncoder.encode(clickURL, "UTF-8")
            clickURL.contains("pdf") -> {
                byPassDocumentToDefault(clickURL)
                return ""
            }
        }
        return clickURL
    }

    // Image links are shown inside a small centred HTML page rather than navigated to, so they
    // scale to the screen with zoom enabled.
    private fun checkImageLoad(mwebView: WebView, url: String) {
        if (url.endsWith(".jpeg") || url.endsWith(".png") || url.endsWith(".jpg")) {
            mwebView.settings.setSupportZoom(true)
            mwebView.settings.builtInZoomControls = true
            val dm = ContextCompat.getSystemService(this, DisplayManager::class.java)
            // The !! throws if no DisplayManager is available.
            val display = dm?.getDisplay(Display.DEFAULT_DISPLAY)!!
            val scrWidth = createDisplayContext(display).resources.displayMetrics.widthPixels

            // The image width is 60 percent of the screen width written as a Double, e.g. 1080 px
            // gives width="648.0"; a fixed image-storage prefix is stripped so the remaining
            // string is used as the src.
            mwebView.loadDataWithBaseURL(null, "<div align=\"center\"><img src=\"" + url.replace("https://mobileapp.example/imagestorage.php?filename=", "") + "\" width=\"" + scrWidth * 0.6
                    + "\" height=\"auto\" /></div>", "text/html", "UTF-8", "about:blank")
        } else {
            mwebView.loadUrl(checkURLContentDocument(url))
        }
    }


    override fun getLayout(): Int {
        return R.layout.activity_load_in_app_content
    }

    // Asks another app to open the URL as a PDF; when no app can handle it a toast is shown
    // instead of crashing.
    private fun byPassDocumentToDefault(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, "No PDF application found", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }


    // mLoaded limits the blank-page reload in onPageFinished to at most one, and any intercepted
    // link also sets it.
    private inner class Callback : WebViewClient() {
        private var mLoaded = false
        /**
         * The progress dialog shown here is hidden in onPageFinished once the page has content.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mCustomDialog.show()
        }

        /**
         * Always returns true, so the WebView never follows a link by itself; PDFs go to an
         * external app and everything else is reloaded through checkImageLoad.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e(tAG, "shouldOverrideUrlLoading: $url")
            if (url.endsWith(".pdf"))
                byPassDocumentToDefault(url) else {
                checkImageLoad(view, url)
                mLoaded = true
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // A page that finishes with zero content height is reloaded once while the dialog
            // stays up; after that, or once content appears, the dialog is hidden.
            if (view.contentHeight == 0 && !mLoaded) {
                mCustomDialog.show()
                view.loadUrl(url)
                mLoaded = true;
            } else {
                mCustomDialog.hide()
            }
            super.onPageFinished(view, url)
        }
    }

    // Saves orientation and system UI flags when fullscreen video starts so they can be restored
    // when it ends.
    private inner class MeldeliaChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        /**
         * A poster bitmap is supplied only while a custom view is showing.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(this@LoadInAppContentActivity.applicationContext.resources, 2130837573)
        }

        /**
         * The !! on the callback assumes onShowCustomView ran first and stored it.
         */
        override fun onHideCustomView() {
            (this@LoadInAppContentActivity.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            this@LoadInAppContentActivity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            this@LoadInAppContentActivity.requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        /**
         * A second show request while a custom view is already up hides the current one instead of
         * stacking another.
         */
        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            mOriginalSystemUiVisibility = this@LoadInAppContentActivity.window.decorView.systemUiVisibility
            mOriginalOrientation = this@LoadInAppContentActivity.requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            this@LoadInAppContentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (this@LoadInAppContentActivity.window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Immersive flags hide the status and navigation bars for the fullscreen view;
            // onHideCustomView puts back the saved value.
            this@LoadInAppContentActivity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    // In monitoring mode back closes the screen at once; otherwise it first steps back through the
    // WebView history and finishes only when there is none left.
    override fun onBackPressed() {
        if (intent.getStringExtra("isMonitoringShow") == "1"){
        finish()
        }else{
        if (webView_privacy.canGoBack()) {
            webView_privacy.goBack()
        } else {
            finish()
        }
        }
    }
}
