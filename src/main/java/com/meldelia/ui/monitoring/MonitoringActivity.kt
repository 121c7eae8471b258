/*
 * Shows the monitoring or review links selected by the "linkedType" extra, which also chooses the
 * screen title ("1" means monitoring, anything else means write a review). init asks
 * MonitoringPresenter for the list, and the presenter calls back either getListingAdapter or
 * errorMessage. When a link is picked, singlePassLink opens it and closes this screen, while
 * onMultiplePassLink opens it and keeps the screen. For linkedType "0", Facebook links go through
 * the mobile login page, and the review-site report is sent first when rating is enabled. On API
 * 26+, a "FINISH_ACTIVITY" broadcast also closes the screen.
 */
package com.meldelia.ui.monitoring

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.model.MonRatlinkData
import com.meldelia.ui.MeldeliaWebView
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

class MonitoringActivity : BaseActivity(), MonitoringView {

    lateinit var mMonitoringPresenter: MonitoringPresenter

    /**
     * Registered in applyScreenTheme and unregistered in onDestroy.
     */
    private val finishBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_monitoring
    }

    /**
     * The presenter must exist before the list request is made. The "linkedType" extra is
     * required, because the !! throws if it is missing.
     */
    override fun init() {
        mMonitoringPresenter = MonitoringPresenter(this)
        applyScreenTheme()
        val intent = intent
        val linkedType = intent.getStringExtra("linkedType")
        mMonitoringPresenter.getListMonitoringLink(linkedType!!)

        AppConstants.addReferralFromAllScreen(
            findViewById<View>(R.id.il_monitoring_navigation_bar).findViewById<TextView>(R.id.ivAddReferral),
            this, mCustomDialog
        )
    }

    /**
     * Rating and review lists use a single column, and all other lists use a two-column grid.
     */
    override fun getListingAdapter(
        mMonitoringAdapter: MonitoringAdapter,
        isRatingReview: Boolean
    ) {
        findViewById<RecyclerView>(R.id.rv_monitoring_list_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_monitoring_list_view).layoutManager =
            if (isRatingReview) LinearLayoutManager(this) else GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_monitoring_list_view).adapter = mMonitoringAdapter
    }

    /**
     * The list is hidden so that only the error layout and its message remain visible.
     */
    override fun errorMessage(errorMessage: String) {
        findViewById<RecyclerView>(R.id.rv_monitoring_list_view).visibility = View.GONE
        AppConstants.setErrorLayoutVisible(
            findViewById(R.id.il_monitoring_error_message),
            errorMessage
        )
    }

    override fun singlePassLink(items: MonRatlinkData) {
       callItemClickListener(items)
        finish()
    }

    override fun onMultiplePassLink(items: MonRatlinkData) {
        callItemClickListener(items)
    }

    private fun callItemClickListener(listItem: MonRatlinkData){
        // A copy, whose Facebook link is wrapped below: the list's item keeps its own link for the next open.
        val items = listItem.copy()
        // The flag is stored as double text, so only "1.0" enables the review report. The "0.0"
        // default leaves reporting off when the value was never saved.
        val isRatingEnabled = AdvocatePreference.getStringValue("is_rating_enabled", "0.0")
        val linkType = intent.getStringExtra("linkedType")
        Log.e("TAG", "singlePassLink: $isRatingEnabled  $linkType  Facebook Link: " + items.link)

        val isFacebookSite: Boolean
        val shouldSendReviewSite: Boolean

        // Only linkedType "0" gets Facebook wrapping and review reporting. Other types open the
        // link unchanged and send no report.
        if (linkType == "0") {
            if (items.link.contains(getString(R.string.facebook_domain))) {
                // The whole link is percent-encoded so it survives as one query value. For
                // example, ":" becomes %3A and "/" becomes %2F, and the login page receives it as
                // its "next" target.
                val encodedLink = java.net.URLEncoder.encode(items.link, kotlin.text.Charsets.UTF_8.name())
                items.link = "https://m.facebook.com/login/?next=$encodedLink"
                isFacebookSite = true
            } else {
                isFacebookSite = false
            }
            shouldSendReviewSite = isRatingEnabled == "1.0"
        } else {
            shouldSendReviewSite = false
            isFacebookSite = false
        }

        startWebView(items, shouldSendReviewSite, isFacebookSite)
    }

    private fun applyScreenTheme() {
        ComponentColor.setNavigationBarTheme(
            findViewById(R.id.il_monitoring_navigation_bar), 1, this,
            findViewById(R.id.iv_monitoring_main_layout)
        )
        findViewById<View>(R.id.il_monitoring_navigation_bar).findViewById<TextView>(R.id.textRight).visibility =
            View.GONE
        findViewById<View>(R.id.il_monitoring_navigation_bar).findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // The title text is looked up per company in the database, with "Monitoring" or "Write A
        // Review" used as the fallback.
        if (intent.getStringExtra("linkedType") == "1") {
            findViewById<View>(R.id.il_monitoring_navigation_bar).findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName(
                    "left_monitoring",
                    mCompanyCode,
                    "Monitoring"
                )
        } else findViewById<View>(R.id.il_monitoring_navigation_bar).findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName(
                "left_write_review",
                mCompanyCode,
                "Write A Review"
            )

        // The three-argument registerReceiver overload exists from API 26. RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(finishBroadcastReceiver, IntentFilter("FINISH_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun startWebView(
        items: MonRatlinkData, isRatingEnabled: Boolean, isFacebookLinkType: Boolean
    ) {

        // The review report is sent through the presenter before the web view starts, and the
        // result is not waited for.
        if (isRatingEnabled) {
            sendReviewSite(items)
        }
        // The web view gets the title, the possibly wrapped link, a fixed "1" for
        // "isMonitoringShow" and the Facebook flag.
        val meldeliaWebViewIntent = Intent(this, MeldeliaWebView::class.java)
        meldeliaWebViewIntent.putExtra("actionTitle", items.title)
        meldeliaWebViewIntent.putExtra("actionLink", items.link)
        meldeliaWebViewIntent.putExtra("isMonitoringShow", "1")
        meldeliaWebViewIntent.putExtra("isFacebookSite", isFacebookLinkType)
        startActivity(meldeliaWebViewIntent)
    }

    private fun sendReviewSite(items: MonRatlinkData) {
        val params: MutableMap<String, Any> = HashMap()
        params["company_id"] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        params["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        // The link's own id tells the server which review site was opened.
        params["review_link_id"] = items.id

        mMonitoringPresenter.callToReviewSite(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This uses the same SDK check as registration, so unregistering only happens when the
        // receiver was registered.
        if (Build.VERSION.SDK_INT >= 26) {
            unregisterReceiver(finishBroadcastReceiver)
        }
    }
}
