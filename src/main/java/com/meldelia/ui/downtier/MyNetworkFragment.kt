/*
 * Shows a user's network screen: it colours the views from stored design preferences, shows the
 * stored affiliate message, and asks a SharePresenter for the share-option list and the account
 * totals. The presenter answers through the ShareView callbacks: onShareAdapter fills a
 * three-column grid of share options, and onShareInformation writes the earned and pending
 * amounts, the team member count and the training link. That link is kept in trainingLinks, the
 * state that onClick reads later. Each request runs only after a connectivity check tagged 0 or 1,
 * and Retry uses the same tag to repeat the request that failed. When isTablet() is true, the tier
 * and training pages open through the navigation graph; otherwise they open in
 * LoadInAppContentActivity.
 */
package com.meldelia.ui.downtier

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.interfaces.OnShareOption
import com.meldelia.model.MyNetworkUserModel
import com.meldelia.model.SharingList
import com.meldelia.ui.LoadInAppContentActivity
import com.meldelia.ui.share.ShareAdapter
import com.meldelia.ui.share.SharePresenter
import com.meldelia.ui.share.ShareView
import com.meldelia.utils.AdvocateTextView
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ShareFeature
import com.meldelia.web.WebKeys
import com.meldelia.web.WebServices

import kotlin.jvm.JvmStatic

import org.json.JSONException

class MyNetworkFragment : BaseFragment(), ShareView, OnShareOption, InternetConnection,
    View.OnClickListener {
    lateinit var share_message: String
    lateinit var mSharePresenter: SharePresenter
    /**
     * Holds the training document link from the last successful account response. It is reset to
     * an empty string in init, so until a response sets it, a tap on the training link shows a
     * toast instead of opening a page.
     */
    var trainingLinks: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each of the three feature rows has an icon and a hint label. Both views get this
        // fragment as their click listener, so onClick must list both ids for each action.
        val view = inflater.inflate(R.layout.activity_my_network, container, false)
        view.findViewById<TextView>(R.id.tv_icon_team_tiers_member).setOnClickListener(this)
        view.findViewById<AdvocateTextView>(R.id.tv_team_tier_hint).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_icon_copy_affiliate_code).setOnClickListener(this)
        view.findViewById<AdvocateTextView>(R.id.tv_copy_affiliate_code_hint).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_icon_training_document_link).setOnClickListener(this)
        view.findViewById<AdvocateTextView>(R.id.tv_training_hint).setOnClickListener(this)
        return view
    }

    /**
     * Order matters here: mSharePresenter is lateinit and must be assigned before
     * getSharePermission and getUserAccountDetails use it. Every step looks views up with
     * requireView(), so this may only run once the view from onCreateView exists.
     */
    override fun init() {
        trainingLinks = ""
        mSharePresenter = SharePresenter(this, mCustomDialog)
        setScreenTheme()
        setDataInformation()
        getSharePermission()
        getUserAccountDetails()

        // Copies the trimmed text of the suggested-message box. That text is the affiliate message
        // written by setDataInformation.
        requireView().findViewById<Button>(R.id.btn_copy_to_clipboard).setOnClickListener {
            ShareFeature.setClipboardText(
                requireView().findViewById<EditText?>(R.id.ed_my_down_tier_suggest_message)?.text.toString()
                    .trim(), mContext
            )
        }
    }

    /**
     * The trailing 0 is the tag that the connectivity check receives along with this fragment as
     * its InternetConnection. Retry(0) maps it back to this method, so the two values must stay in
     * step.
     */
    private fun getSharePermission() {
        if (AppConstants.isInternetConnected(
                mContext,
                this,
                requireView().findViewById(R.id.cl_my_downtier_network),
                0
            )
        ) {
            val map = HashMap<String, String>()
            // The !! throws if the preference helper returns null instead of the "" default. The
            // request map needs a non-null String for every value.
            map["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
            map[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
                AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
            map["device_type"] = "Android"
            mSharePresenter.getSharePermissionList(map)
        }
    }

    /**
     * Tagged 1 for Retry. The totals arrive later in onShareInformation, not as a return value.
     */
    private fun getUserAccountDetails() {
        if (AppConstants.isInternetConnected(
                mContext,
                this,
                requireView().findViewById(R.id.cl_my_downtier_network),
                1
            )
        ) {
            mSharePresenter.getUserAmountDetails()
        }
    }

    private fun setDataInformation() {
        // The same preference is read a second time in the else branch below, so that branch keeps
        // the value unchanged. The net effect is that the literal text "null" becomes empty, and
        // so does an empty value.
        var affiliateMessage =
            AdvocatePreference.getStringValue(WebKeys.AFFILIATE_MESSAGE, "")!!
        (requireView().findViewById<View>(R.id.il_navigation_layout)
            .findViewById<View>(R.id.textTitle) as TextView).text =
            DBHelper.getTitleName("left_my_network", mCompanyCode, "My Network")
        requireView().findViewById<View>(R.id.il_navigation_layout).findViewById<View>(R.id.imgBack)
            .setOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
        if (affiliateMessage == "null" || affiliateMessage == null ||
            affiliateMessage!!.isEmpty()
        ) {
            affiliateMessage = ""
        } else {
            affiliateMessage = AdvocatePreference.getStringValue(WebKeys.AFFILIATE_MESSAGE, "")!!
        }
        // With no message, the heading, the copy button and the message box are all hidden, so the
        // copy listener set in init is never reachable.
        if (affiliateMessage.isEmpty()) {
            requireView().findViewById<AdvocateTextView?>(R.id.tv_affiliate_suggested)?.visibility =
                View.GONE
            requireView().findViewById<Button?>(R.id.btn_copy_to_clipboard)?.visibility = View.GONE
            requireView().findViewById<EditText?>(R.id.ed_my_down_tier_suggest_message)?.visibility =
                View.GONE
        } else {
            // The box is made non-focusable with a ScrollingMovementMethod, so a long message can
            // be scrolled but not edited.
            requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message)
                .isFocusable = false
            requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message)
                .isVerticalScrollBarEnabled = true
            requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message)
                .setMovementMethod(ScrollingMovementMethod())
            requireView().findViewById<AdvocateTextView?>(R.id.tv_affiliate_suggested)?.visibility =
                View.VISIBLE
            requireView().findViewById<Button?>(R.id.btn_copy_to_clipboard)?.visibility =
                View.VISIBLE
            requireView().findViewById<EditText?>(R.id.ed_my_down_tier_suggest_message)?.visibility =
                View.VISIBLE
            requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message)
                .setText(affiliateMessage)
        }
    }

    /**
     * Each colour is read from preferences with "" as the default. APP_TAB_TEXT_COLOR is used for
     * icons, hints, dividers and amount labels; APP_TAB_COLOR for the top and bottom menu
     * backgrounds; APP_TEXT_COLOR for the suggestion headings and the message box border; and
     * APP_BUTTON_TEXT_COLOR for the copy button text.
     */
    private fun setScreenTheme() {
        ComponentColor.setNavigationBarTheme(
            requireView().findViewById(R.id.il_navigation_layout), 1, mContext,
            requireView().findViewById(R.id.iv_my_downtier_main_image)
        )
        // These three icon views get the FontAwesome typeface from AdvocateApp, so their text is
        // drawn as glyphs from that font.
        requireView().findViewById<TextView>(R.id.tv_icon_copy_affiliate_code).typeface =
            AdvocateApp.getFontAwesome()
        requireView().findViewById<TextView>(R.id.tv_icon_team_tiers_member).typeface =
            AdvocateApp.getFontAwesome()
        requireView().findViewById<TextView>(R.id.tv_icon_training_document_link).typeface =
            AdvocateApp.getFontAwesome()
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_icon_copy_affiliate_code),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_icon_team_tiers_member),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_icon_training_document_link),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_training_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_copy_affiliate_code_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_team_tier_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_team_tier_divider),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_training_document_divider),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setBackgroundColor(
            requireView().findViewById<ConstraintLayout>(R.id.cl_top_menu_view),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")!!
        )

        ComponentColor.setBackgroundColor(
            requireView().findViewById<ConstraintLayout>(R.id.cl_bottom_menu_view),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_pending_amount_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_team_member_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_total_earned_hint),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_my_down_tier_pending),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_my_down_tier_member),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_my_down_tier_earned),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_team_member_divider),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_total_earned_divider),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_affiliate_suggested),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )

        ComponentColor.setTextColor(
            requireView().findViewById(R.id.tv_shared_suggested),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )


        val btn_copy_to_clipboard =
            requireView().findViewById<Button>(R.id.btn_copy_to_clipboard)

        // The border drawable is set before the button's text colour. The text colour comes from
        // APP_BUTTON_TEXT_COLOR rather than the tab colours.
        ComponentColor.setButtonBorderDrawable(btn_copy_to_clipboard)
        ComponentColor.setTextColor(
            requireView().findViewById(R.id.btn_copy_to_clipboard),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )


        val ed_my_down_tier_suggest_message =
            requireView().findViewById<View>(R.id.ed_my_down_tier_suggest_message) as EditText
        ComponentColor.setEditTextBoarderLayoutColor(
            ed_my_down_tier_suggest_message,
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setEditTextColor(ed_my_down_tier_suggest_message)
    }

    /**
     * Builds an invite URL from the stored "refer_your_code" value and puts it on the clipboard.
     * This is the same action as the copy-affiliate-code branch in onClick.
     */
    fun shareAffiliateCode(view: View) {
        ShareFeature.setClipboardText(
            ShareFeature.getInviteUrl(
                AdvocatePreference.getStringValue("refer_your_code", "")!!
            ), mContext
        )
    }

    /**
     * Unlike the team-tier branch in onClick, this always starts LoadInAppContentActivity, even on
     * tablets. The link is LOAD_TIER_PAGE with the stored user_id added as a query parameter.
     */
    fun onTeamTierClick(view: View) {
        startActivity(
            Intent(mContext, LoadInAppContentActivity::class.java)
                .putExtra("actionTitle", "Team Tiers")
                .putExtra(
                    "actionLink",
                    WebServices.LOAD_TIER_PAGE + "?user_id=" + AdvocatePreference.getStringValue(
                        "user_id", ""
                    )
                )
                .putExtra("isMonitoringShow", "0")
        )
    }

    /**
     * An empty list hides the grid. A non-empty list gets a three-column GridLayoutManager, and
     * this fragment is passed to ShareAdapter as the OnShareOption that receives taps.
     */
    override fun onShareAdapter(list: ArrayList<SharingList>) {
        if (list.isEmpty()) {
            requireView().findViewById<RecyclerView?>(R.id.rv_share_menu_option)?.visibility =
                View.GONE
        } else {
            requireView().findViewById<RecyclerView?>(R.id.rv_share_menu_option)
                ?.setLayoutManager(GridLayoutManager(mContext, 3))
            requireView().findViewById<RecyclerView?>(R.id.rv_share_menu_option)
                ?.setAdapter(ShareAdapter(list, this, 1, 1, true))
        }
    }

    /**
     * Receives the account response as Any and casts it to MyNetworkUserModel. Only success == "1"
     * updates the views; any other value shows the response message in a toast.
     */
    override fun onShareInformation(sharePermissionResult: Any) {
        try {
            val response = sharePermissionResult as MyNetworkUserModel
            Log.e("MyNetwork", "net response: $response")
            if (response.success == "1") {
                val result = response.result
                // A value that does not parse as a double becomes NaN, which is used as a marker
                // so that its label is left untouched. For example, "12.5" becomes 12.5 and is
                // shown as "$12.50".
                val totalEarn = result.totalEarned.toString().toDoubleOrNull() ?: Double.NaN
                val pendingAmount = result.pendingAmt.toString().toDoubleOrNull() ?: Double.NaN
                if (!java.lang.Double.isNaN(totalEarn)) {

                    requireView().findViewById<AdvocateTextView?>(R.id.tv_my_down_tier_earned)
                        ?.let {
                            // "%.2f" is formatted with the default locale, so the decimal
                            // separator follows the device. In "$$it1", the first $ is a literal
                            // dollar sign.
                            it.text = String.format("%.2f", totalEarn)
                                .let { it1 -> "$$it1" }
                        }
                }
                // The team member count is shown exactly as toString() gives it, with no parsing
                // or formatting.
                requireView().findViewById<AdvocateTextView?>(R.id.tv_my_down_tier_member)
                    ?.text = result.teamMembers.toString()
                if (!java.lang.Double.isNaN(pendingAmount)) {

                    requireView().findViewById<AdvocateTextView?>(R.id.tv_my_down_tier_pending)
                        ?.let {
                            it.text = String.format("%.2f", pendingAmount)
                                .let { it1 -> "$$it1" }
                        }
                }
                // Stored for onClick. A null or empty value here makes the training link show the
                // "not available" toast.
                trainingLinks = result.how_app_works
            } else {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Chooses the sharing channel by the option's display name; "X" and "Twitter" both go to the
     * Twitter share. A name not listed here does nothing.
     */
    override fun onShareClick(content: SharingList, linkString: String) {
        when (content.sharingName) {
            "X", "Twitter" -> {
                ShareFeature.sharePostOnTwitter(mContext, linkString)
            }
            "Facebook" -> {
                ShareFeature.sendFaceBookPost(mContext, linkString)
            }
            "SMS" -> {
                ShareFeature.sharePostOnSMS(mContext, linkString)
            }
            "Email" -> {
                ShareFeature.sharePostOnEmail(mContext, linkString)
            }
            "Nextdoor" -> {
                ShareFeature.sharePostOnNextDoor(mContext, linkString)
            }
            "WhatsApp" -> {
                ShareFeature.sharePostOnWhatsApp(mContext, linkString)
            }
        }
    }

    /**
     * Called with the tag given to AppConstants.isInternetConnected: 0 repeats the
     * share-permission request and 1 repeats the account-details request. Any other tag is
     * ignored.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> getSharePermission()
            1 -> getUserAccountDetails()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = MyNetworkFragment()
    }

    /**
     * Left empty, so presenter errors delivered here cause no visible change on this screen.
     */
    override fun onErrorMessage(errorMessage: String) {

    }

    /**
     * This single-argument form of the share callback does nothing here; the two-argument
     * onShareClick does the sharing.
     */
    override fun onShareClick(content: SharingList) {

    }

    override fun onShowShareOptions() {

    }

    /**
     * True only when the R.bool.isTablet resource is set and WebKeys.disableTablet is false.
     */
    private fun isTablet(): Boolean {
        return requireActivity().resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }

    override fun onClick(v: View?) {
        // Each action has two ids, the icon and its hint, because onCreateView made this fragment
        // the click listener for both.
        when (v?.id) {
            R.id.tv_icon_team_tiers_member, R.id.tv_team_tier_hint -> {
                // Tablets navigate inside the current navigation host through a global action.
                // Phones start a separate activity with the same three values as intent extras.
                if (isTablet()) {
                    val bundle = Bundle().apply {
                        putString("actionTitle", "Team Tiers")
                        putString(
                            "actionLink",
                            WebServices.LOAD_TIER_PAGE + "?user_id=" +
                                    AdvocatePreference.getStringValue("user_id", "")
                        )
                        putString("isMonitoringShow", "0")
                    }
                    findNavController().navigate(R.id.action_global_loadInAppContentFragment, bundle)
                } else {
                    startActivity(Intent(mContext, LoadInAppContentActivity::class.java)
                            .putExtra("actionTitle", "Team Tiers")
                        .putExtra("actionLink", WebServices.LOAD_TIER_PAGE + "?user_id=" + AdvocatePreference.getStringValue("user_id", ""))
                        .putExtra("isMonitoringShow", "0"))
                }
            }
            // Copies the invite URL built from "refer_your_code". The !! throws if the preference
            // helper returns null.
            R.id.tv_icon_copy_affiliate_code,R.id.tv_copy_affiliate_code_hint ->
                ShareFeature.setClipboardText(ShareFeature.getInviteUrl(
                        AdvocatePreference.getStringValue("refer_your_code", "")!!), mContext)

            R.id.tv_icon_training_document_link,R.id.tv_training_hint -> {
                // trainingLinks is empty until a successful account response fills it, so a tap
                // before that, or after a response without a link, only shows this toast.
                if (trainingLinks.isNullOrEmpty()) {
                    Toast.makeText(mContext, "Training Document is not available", Toast.LENGTH_LONG).show()
                } else {
                    if (isTablet()) {
                        val bundle = Bundle().apply {
                            putString("actionTitle", "Training Document")
                            putString("actionLink", trainingLinks)
                            putString("isMonitoringShow", "0")
                        }
                        findNavController().navigate(R.id.action_global_loadInAppContentFragment, bundle)
                    } else {
                        startActivity(Intent(mContext, LoadInAppContentActivity::class.java)
                                .putExtra("actionTitle", "Training Document")
                                .putExtra("actionLink", trainingLinks)
                                .putExtra("isMonitoringShow", "0"))
                    }
                }
            }
        }
    }
}
