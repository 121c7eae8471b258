/*
 * Shows a list of links and opens the one the user taps in the in-app web view. The "linkedType"
 * argument, read in onCreateView, sets the screen title, the list that MonitoringPresenter is
 * asked to load and how taps are handled. The presenter loads the list and calls back with either
 * an adapter or an error message. A tap goes through callItemClickListener to startWebView, which
 * may first report the visit and then navigates to the web view with the link in a Bundle. A
 * "FINISH_ACTIVITY" broadcast, registered in applyScreenTheme and released in onDestroy, returns
 * the user to the dashboard.
 */
package com.meldelia.ui.monitoring

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.model.MonRatlinkData
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import kotlinx.android.synthetic.main.activity_monitoring.view.*
import java.net.URLEncoder

class MonitoringFragment : BaseFragment(), MonitoringView {

    lateinit var mMonitoringPresenter: MonitoringPresenter
    private var isLinkedType: String? = "0"

    private fun callItemClickListener(listItem: MonRatlinkData) {
        // A copy, whose Facebook link is wrapped below: the list's item keeps its own link for the next open.
        val items = listItem.copy()
        // The preference keeps its "0.0" default when unset, and only "1.0" turns on review
        // reporting below. For example, with linkedType "0" and a stored "1.0" the tap is
        // reported, while with linkedType "1" it never is, whatever is stored.
        val linkID = AdvocatePreference.getStringValue("is_rating_enabled", "0.0")
        Log.e("TAG", "singlePassLink: $linkID  $isLinkedType  Facebook Link: ${items.link}")
        // The check is a plain substring test against the facebook_domain string resource, and it
        // only applies to linkedType "0".
        val isFacebookFlag = isLinkedType == "0" && items.link.contains(getString(R.string.facebook_domain))
        if (isFacebookFlag) {
            // Facebook links are opened through the mobile login page
            items.link = "https://m.facebook.com/login/?next=" + URLEncoder.encode(items.link, Charsets.UTF_8.name())
        }
        val isReviewFlag = isLinkedType == "0" && linkID == "1.0"
        startWebView(items, isReviewFlag, isFacebookFlag)
    }

    /**
     * The single and multiple pass callbacks share one handler, so both open links the same way.
     */
    override fun singlePassLink(items: MonRatlinkData) {
        callItemClickListener(items)
    }

    override fun onMultiplePassLink(items: MonRatlinkData) {
       callItemClickListener(items)
    }

    /**
     * Unset preferences are sent as empty strings, and the link's own id identifies which review
     * site was opened.
     */
    private fun sendReviewSite(items: MonRatlinkData) {
        val paramQuery = HashMap<String, String>()
        paramQuery["company_id"] = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        paramQuery["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        paramQuery["review_link_id"] = items.id
        mMonitoringPresenter.callToReviewSite(paramQuery)
    }

    /**
     * When isRatingReview is true the list is a single column; otherwise it is a two-column grid.
     */
    override fun getListingAdapter(mMonitoringAdapter: MonitoringAdapter, isRatingReview: Boolean) {
        requireView().rv_monitoring_list_view.visibility = View.VISIBLE
        requireView().rv_monitoring_list_view.layoutManager =
            if (isRatingReview) LinearLayoutManager(mContext) else GridLayoutManager(
                mContext, 2
            )
        requireView().rv_monitoring_list_view.adapter = mMonitoringAdapter
    }

    /**
     * The list is hidden so that only the error layout shows.
     */
    override fun errorMessage(errorMessage: String) {
        requireView().rv_monitoring_list_view.visibility = View.GONE
        val mTextView = requireView().il_monitoring_error_message
        AppConstants.setErrorLayoutVisible(mTextView, errorMessage)
    }

    override fun init() {
        mMonitoringPresenter = MonitoringPresenter(this)
        applyScreenTheme()
        // isLinkedType comes from the "linkedType" argument read in onCreateView, or is "0".
        mMonitoringPresenter.getListMonitoringLink(isLinkedType!!)
        val activity_add_referral =
            requireView().il_monitoring_navigation_bar.findViewById<TextView>(
                R.id.ivAddReferral
            )
        AppConstants.addReferralFromAllScreen(
            activity_add_referral,
            mContext,
            mCustomDialog
        )
    }


    private fun applyScreenTheme() {
        // Set Current Theme
        val mNavigationBar = requireView().il_monitoring_navigation_bar
        ComponentColor.setNavigationBarTheme(
            mNavigationBar, 1, mContext,
            requireView().iv_monitoring_main_layout)
        requireView().il_monitoring_navigation_bar.findViewById<TextView>(R.id.textRight).visibility =
            View.GONE
        // Only linkedType "1" gets the monitoring title. Any other value, including the default
        // "0", gets the write-review title. Each call passes a fallback title to
        // DBHelper.getTitleName.
        if (isLinkedType == "1")
            requireView().il_monitoring_navigation_bar.findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("left_monitoring", mCompanyCode, "Monitoring")
        else
            requireView().il_monitoring_navigation_bar.findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("left_write_review", mCompanyCode, "Write A Review")
        // Registration only happens on API 26 and above, and onDestroy runs the same check before
        // unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(
                finishBroadcastReceiver,
                IntentFilter("FINISH_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun startWebView(
        items: MonRatlinkData,
        isReviewFlag: Boolean,
        isFacebookFlag: Boolean
    ) {
        if (isReviewFlag) {
            // Save Count review Site request
            sendReviewSite(items)
        }
        val bundle = Bundle()
        bundle.putString("actionTitle", items.title)
        // On a Facebook tap this is the wrapped login URL, not the item's raw link.
        bundle.putString("actionLink", items.link)
        bundle.putString("isMonitoringShow", "1")
        bundle.putBoolean("isFacebookSite",isFacebookFlag)
        findNavController().navigate(
            R.id.action_global_meldeliaWebViewFragment, bundle
        )
    }

    /**
     * It clears the back stack kept for dashBoardFragment before navigating there.
     */
    private val finishBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            findNavController().clearBackStack(R.id.dashBoardFragment)
            findNavController().navigate(R.id.action_global_dashBoardFragment)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when init
        // did not run. Catching and logging the error keeps onDestroy from failing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.unregisterReceiver(finishBroadcastReceiver)
            }
        }catch (e:Throwable){
            Log.e("MonitoringFragment",e.message.toString())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MonitoringFragment {
            return MonitoringFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The "linkedType" argument replaces the "0" default; without it the default stays.
        isLinkedType = arguments?.getString("linkedType") ?: isLinkedType
        return inflater.inflate(R.layout.activity_monitoring, container, false)
    }
    

}
