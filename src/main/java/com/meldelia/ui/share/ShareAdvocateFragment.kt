/*
 * Shows a sharing screen where the user picks a channel (SMS, Email, WhatsApp and so on) and the
 * app sends either a referral link or an invite-advocate link with a stored suggested message in
 * front. After onCreateView stores the root view, init() sets up views, theme and click handlers,
 * then asks SharePresenter for the permitted share options. The presenter answers through
 * onShareAdapter, which builds the list or grid adapter and calls isMlmEnable, which decides which
 * message panels and toggle buttons to show. The shareReferralSelected flag is set by the toggle
 * buttons and by the panel logic, and onShareClick reads it to decide which message and link to
 * compose.
 */
package com.meldelia.ui.share

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.interfaces.OnShareOption
import com.meldelia.model.SharingList
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ShareFeature
import com.meldelia.web.WebKeys

/**
 * Acts as ShareView for the presenter, as OnShareOption for the adapter's item clicks and as
 * InternetConnection for the retry callback after a failed connectivity check.
 */
class ShareAdvocateFragment : BaseFragment(), ShareView, OnShareOption, InternetConnection {
    lateinit var mSharePresenter: SharePresenter
    /**
     * Assigned only in the linear-list branch of onShareAdapter, so on the grid path it stays
     * uninitialized and setGridView(Boolean) does nothing.
     */
    lateinit var shareList: ArrayList<SharingList>
    lateinit var shareAdapter: ShareAdapter
    private lateinit var mView: View
    private lateinit var rvShareReferralLink: RecyclerView
    /**
     * Read from preferences in init; a stored literal "null" is turned into "", so an empty value
     * means there is no message for that mode.
     */
    lateinit var becomeAdvocateMessage: String
    lateinit var referralMessage: String
    /**
     * True means referral mode and false means invite-advocate mode; it chooses which message and
     * link onShareClick(content) builds.
     */
    private var shareReferralSelected = true
    /**
     * Read in init from AppConstants.getTCPASelected(); the value 2 gives a single-mode screen
     * with no toggle buttons and a title taken from sourceExtra.
     */
    private var tcpaSelected = 1
    /**
     * The "source" fragment argument; "peer_shared" picks referral mode when tcpaSelected is 2,
     * and any other value picks invite mode.
     */
    private var sourceExtra = ""
    /**
     * The three typefaces stay null until init loads them, which is why every use goes through
     * ?.let.
     */
    private var typeOpenSansBold: Typeface? = null
    private var typeOpenSansSemiBold: Typeface? = null
    private var typeOpenSansNormal: Typeface? = null

    companion object {
        @JvmStatic
        fun newInstance(): ShareAdvocateFragment {
            val fragment = ShareAdvocateFragment()
            return fragment
        }
    }

    /**
     * Stores the inflated root in mView, which init reads; init must therefore run after this
     * method.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.activity_share_advocate_divided, container, false)
        return mView
    }

    /**
     * Position 0 is the value requestToGetPermission passes to isInternetConnected, so this retry
     * sends the permission request again; other positions are ignored.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> {
                requestToGetPermission()
            }
        }
    }

    /**
     * Sends the link given by the caller unchanged to the matching channel; "X" and "Twitter" both
     * go to Twitter, Qr_code ignores the link and opens the QR screen, and any other name does
     * nothing.
     */
    override fun onShareClick(content: SharingList, linkString: String) {
        val sharingName = content.sharingName
        when (sharingName) {
            "Qr_code" -> {
                val bundle = Bundle().apply {
                    putBoolean("isShare", true)
                }
                findNavController().navigate(
                    R.id.action_global_qRCodeFragment,
                    bundle
                )
            }

            "X", "Twitter" -> {
                ShareFeature.sharePostOnTwitter(mContext, linkString)
            }

            "SMS" -> {
                ShareFeature.sharePostOnSMS(mContext, linkString)
            }

            "Email" -> {
                ShareFeature.sharePostOnEmail(mContext, linkString)
            }

            "Clipboard" -> {
                ShareFeature.setClipboardText(linkString, mContext)
            }

            "Facebook" -> {
                ShareFeature.sendFaceBookPost(mContext, linkString)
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
     * Builds the text before choosing a channel. In referral mode, a stored message "Join us" and
     * link L give "Join us" + twoSplitLine + L; an empty message or the literal "null" gives just
     * L. In invite mode, the link is the invite URL made from the stored "addadvocator" code, and
     * a message is joined with an extra space before twoSplitLine.
     */
    override fun onShareClick(content: SharingList) {
        var shareMessageToSend = ""
        var sourceUserMessage: String?

        if (shareReferralSelected) {
            sourceUserMessage =
                AdvocatePreference.getStringValue(WebKeys.SHARE_REFERRAL_MESSAGE, "")!!
            shareMessageToSend = if (sourceUserMessage.isNotEmpty() && sourceUserMessage != "null") {
                sourceUserMessage + WebKeys.twoSplitLine + content.sharingLink
            } else {
                content.sharingLink
            }
        } else {
            // Reads the preference again on each click, so this text can differ from the
            // becomeAdvocateMessage field.
            sourceUserMessage = AdvocatePreference.getStringValue("becomeadvocate", "")
            val linkCode = AdvocatePreference.getStringValue("addadvocator", "")
            val shortUrl = ShareFeature.getInviteUrl(linkCode.toString())
            shareMessageToSend = shortUrl
            if (sourceUserMessage!!.isNotEmpty() && sourceUserMessage != "null") {
                shareMessageToSend = sourceUserMessage + " " + WebKeys.twoSplitLine + shareMessageToSend
            }
        }

        // Uses the same channel mapping as the two-argument overload, but sends the composed
        // message instead of a link from the caller.
        when (content.sharingName) {
            "Qr_code" -> {
                val bundle = Bundle().apply {
                    putBoolean("isShare", true)
                }
                findNavController().navigate(
                    R.id.action_global_qRCodeFragment,
                    bundle
                )
            }

            "X", "Twitter" -> {
                ShareFeature.sharePostOnTwitter(mContext, shareMessageToSend)
            }

            "SMS" -> {
                ShareFeature.sharePostOnSMS(mContext, shareMessageToSend)
            }

            "Email" -> {
                ShareFeature.sharePostOnEmail(mContext, shareMessageToSend)
            }

            "Clipboard" -> {
                ShareFeature.setClipboardText(shareMessageToSend, mContext)
            }

            "Facebook" -> {
                ShareFeature.sendFaceBookPost(mContext, shareMessageToSend)
            }

            "Nextdoor" -> {
                ShareFeature.sharePostOnNextDoor(mContext, shareMessageToSend)
            }

            "WhatsApp" -> {
                ShareFeature.sharePostOnWhatsApp(mContext, shareMessageToSend)
            }
        }
    }

    override fun onShareInformation(sharePermissionResult: Any) {

    }

    /**
     * An empty list shows the error layout with a fixed text and hides the list. Otherwise the
     * adapter is chosen: a 3-column grid for the company that AppConstants.isGreatSkySolarCompany
     * matches, or when IS_ALLOW_SHARE_ADVOCATE is "false" or missing. In every other case it uses
     * a linear list and keeps the list so the toggle buttons can filter it later.
     */
    override fun onShareAdapter(list: ArrayList<SharingList>) {
        val listSize = list.size

        if (listSize != 0) {
            val loginUser = AdvocatePreference.getStringValue("refer_your_code", "")!!
            if (loginUser.isNotEmpty() && AdvocatePreference.getStringValue("refer_your_code", "") != null) {
                AppConstants.isSalesRepUserLogged(true)
            }
            // Starts with a linear layout; setGridView(list) replaces it with a grid on the first
            // two branches.
            rvShareReferralLink.layoutManager = LinearLayoutManager(mContext)
            if (AppConstants.isGreatSkySolarCompany(mContext, mCompanyCode)) {
                setGridView(list)
            } else if (AdvocatePreference.getStringValue(WebKeys.IS_ALLOW_SHARE_ADVOCATE, "false") == "false") {
                setGridView(list)
            } else {
                this.shareList = list
                shareAdapter = ShareAdapter(list, this, 0)
            }
            rvShareReferralLink.adapter = shareAdapter
            rvShareReferralLink.visibility = View.VISIBLE
            val errorLayout = requireView().findViewById<View>(R.id.il_error_message)
            errorLayout.visibility = View.GONE
            // Runs only after the adapter is in place; it sets which message panels are shown.
            isMlmEnable()
        } else {
            val errorLayout = requireView().findViewById<View>(R.id.il_error_message)
            AppConstants.setErrorLayoutVisible(errorLayout,"No Share option available")
            rvShareReferralLink.visibility = View.GONE
        }
    }

    override fun onShowShareOptions() {

    }

    /**
     * Uses three columns and passes an extra argument 1 to ShareAdapter that the other two
     * constructions leave out.
     */
    private fun setGridView(list: java.util.ArrayList<SharingList>) {
        rvShareReferralLink.layoutManager = GridLayoutManager(mContext, 3)
        shareAdapter = ShareAdapter(list, this, 0, 1)
    }


    /**
     * Leaves the layout manager as it is and only rebuilds the adapter from shareList. Referral
     * mode keeps every option, while invite mode drops Qr_code entries in any letter case, so
     * [SMS, Qr_code, Email] becomes [SMS, Email].
     */
    private fun setGridView(isReferralShare: Boolean = false) {
        if (::shareList.isInitialized) {
            shareAdapter = if (isReferralShare) {
                ShareAdapter(shareList, this, 0)
            } else {
                val sharingListWithoutQRCode = shareList.filterNot {
                    it.sharingName.lowercase() == "qr_code"
                }
                ShareAdapter(ArrayList(sharingListWithoutQRCode), this, 0)
            }
            shareAdapter.notifyItemChanged(0)
            shareAdapter.notifyDataSetChanged()
            rvShareReferralLink.adapter = shareAdapter
        }
    }

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * The order matters here: the typefaces, tcpaSelected and sourceExtra must be set before
     * applyScreenTheme reads them, and the recycler must be found before the presenter request,
     * whose answer goes to onShareAdapter.
     */
    override fun init() {
        // Records this screen in the shared navigation stack only once; the back handler removes
        // it again.
        if (!WebKeys.localNavStack.contains("activity_share_advocate_divided")) {
            WebKeys.localNavStack.add("activity_share_advocate_divided")
        }
        rvShareReferralLink = mView.findViewById(R.id.rv_share_referral_link_divided)
        mSharePresenter = SharePresenter(this, mCustomDialog, true)
        typeOpenSansBold = Typeface.createFromAsset(resources.assets, "fonts/opensans_bold.ttf")
        typeOpenSansSemiBold = Typeface.createFromAsset(resources.assets, "fonts/opensans_semibold.ttf")
        typeOpenSansNormal = Typeface.createFromAsset(resources.assets, "fonts/opensans_medium.ttf")
        tcpaSelected = AppConstants.getTCPASelected()
        sourceExtra = arguments?.getString("source").orEmpty()

        applyScreenTheme()

        referralMessage = AdvocatePreference.getStringValue(WebKeys.SHARE_REFERRAL_MESSAGE, "")!!
        becomeAdvocateMessage = AdvocatePreference.getStringValue("becomeadvocate", "")!!
        if (referralMessage == "null") {
            referralMessage = ""
        }
        if (becomeAdvocateMessage == "null") {
            becomeAdvocateMessage = ""
        }

        // The back arrow is shown only when the add-lead screen is on the navigation stack.
        if (WebKeys.localNavStack.contains("activity_add_lead")) {
            val navigationBar = requireView().findViewById<View>(R.id.il_share_navigation_bar)
            val imgBack = navigationBar.findViewById<ImageView>(R.id.imgBack)
            imgBack?.visibility = View.VISIBLE
        }

        setOnClickListener()

        requestToGetPermission()
    }

    /**
     * Each toggle switches mode only when its message is non-empty; otherwise the click changes
     * nothing. The first button passed to setSharingColorButton is drawn unselected and the second
     * selected.
     */
    private fun setOnClickListener() {
        val btnBecomeAdvocate = requireView().findViewById<Button>(R.id.btn_become_advocate_suggest_post)
        btnBecomeAdvocate.setOnClickListener {
            if (becomeAdvocateMessage.isNotEmpty() && becomeAdvocateMessage != "null") {
                requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                requireView().findViewById<TextView>(R.id.tv_share_referral_form_title)
                    .setText(getString(R.string.invite_advocates_form_title))
                setSharingColorButton(
                    requireView().findViewById(R.id.btn_referral_suggest_post),
                    requireView().findViewById(R.id.btn_become_advocate_suggest_post), false
                )
                shareReferralSelected = false
                // Rebuilds the adapter so the QR option disappears in invite mode.
                setGridView(false)
            }
        }

        val btnReferralSuggestPost = requireView().findViewById<Button>(R.id.btn_referral_suggest_post)
        btnReferralSuggestPost.setOnClickListener {
            if (referralMessage.isNotEmpty() && referralMessage != "null") {
                requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                requireView().findViewById<TextView>(R.id.tv_share_referral_form_title)
                    .setText(getString(R.string.share_referral_form_title))
                setSharingColorButton(
                    requireView().findViewById(R.id.btn_become_advocate_suggest_post),
                    requireView().findViewById(R.id.btn_referral_suggest_post), true
                )
                shareReferralSelected = true
                setGridView(true)
            }
        }

        val navigationBar = requireView().findViewById<View>(R.id.il_share_navigation_bar)
        val imgBack = navigationBar.findViewById<ImageView>(R.id.imgBack)
        // Both branches navigate to add-lead; the add-lead entry is removed from the stack first
        // only when it is there.
        imgBack?.setOnClickListener {
            WebKeys.localNavStack.remove("activity_share_advocate_divided")
            if (WebKeys.localNavStack.contains("activity_add_lead")) {
                WebKeys.localNavStack.remove("activity_add_lead")
                findNavController().navigate(R.id.action_global_addLeadFragment)
            } else {
                findNavController().navigate(R.id.action_global_addLeadFragment)
            }
        }
    }

    /**
     * Sends the request only when connected. The 0 passed here is the position that Retry handles.
     */
    private fun requestToGetPermission() {
        val mainLayout = requireView().findViewById<View>(R.id.cl_share_main)
        if (AppConstants.isInternetConnected(mContext, this, mainLayout, 0)) {
            val params = HashMap<String, String>()
            params[WebKeys.DesignAPIKeys.COMPANY_ID.key] = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
            params["device_type"] = "Android"
            // When the sales-rep check passes, the stored advocate_id is used with every ".0"
            // removed, so "123.0" becomes "123"; otherwise user_id is sent as stored.
            if (AppConstants.isSalesRepUserLogged(true)) {
                params["user_id"] = AdvocatePreference.getStringValue("advocate_id", "").toString().replace(".0", "")
            } else {
                params["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
            }
            mSharePresenter.getSharePermissionList(params)
        }
    }

    /**
     * When tcpaSelected is not 2, the title comes from DBHelper with "Share" as the fallback and
     * an add-referral action is attached. When it is 2, the title depends on whether the source
     * was "peer_shared".
     */
    private fun applyScreenTheme() {
        val navigationBar = requireView().findViewById<View>(R.id.il_share_navigation_bar)
        ComponentColor.setNavigationBarTheme(navigationBar, 1, mContext,requireView().findViewById<ImageView>(R.id.iv_share_main_image))
        if (tcpaSelected != 2) {
            navigationBar.findViewById<TextView>(R.id.textTitle)
                .setText(DBHelper.getTitleName("left_share", mCompanyCode, "Share"))

            val addReferral = navigationBar.findViewById<TextView>(R.id.ivAddReferral)
            AppConstants.addReferralFromAllScreen(addReferral, mContext, mCustomDialog)
        } else {
            if (sourceExtra == "peer_shared") {
                navigationBar.findViewById<TextView>(R.id.textTitle).text = getString(R.string.add_a_referral)
            } else {
                navigationBar.findViewById<TextView>(R.id.textTitle).text = getString(R.string.invite_advocates)
            }
        }
        val tvShareReferralFormTitle = requireView().findViewById<TextView>(R.id.tv_share_referral_form_title)
        ComponentColor.setTextColor(tvShareReferralFormTitle, ComponentColor.getSalesRepTextColor())
        val tvShareReferralFormSuggestedLabel = requireView().findViewById<TextView>(R.id.tv_share_referral_form_suggested_label)
        ComponentColor.setTextColor(tvShareReferralFormSuggestedLabel, ComponentColor.getSalesRepTextColor())

        typeOpenSansBold?.let { tf ->
           requireView().findViewById<TextView>(R.id.tv_share_referral_form_title).setTypeface(tf, Typeface.BOLD)
        }
        typeOpenSansSemiBold?.let { tf ->
            requireView().findViewById<TextView>(R.id.tv_share_referral_form_suggested_label).setTypeface(tf, Typeface.BOLD)
        }
        typeOpenSansNormal?.let { tf ->
            requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setTypeface(tf, Typeface.NORMAL)
        }
        // White text would be invisible on the message box, so it is swapped for a dark grey
        val toBeReplacedColor = mutableListOf("#ffffff", "#fff")
        val replacedColor = "#353535"
        var textColor = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        // The comparison uses lowercase, so "#FFFFFF" is replaced as well; an eight-digit white
        // such as "#ffffffff" is not in the list and is kept.
        if (textColor.lowercase() in toBeReplacedColor) {
            textColor = replacedColor
        }

        ComponentColor.setTextColor(requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message), textColor)
        ComponentColor.setEditTextBoarderLayoutColorRounded(requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message), "#DEDEDE")
        // The message box is made non-focusable so the user cannot edit it, but it still scrolls
        // so a long message can be read.
        requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).isFocusable = false
        requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).isVerticalScrollBarEnabled = true
        requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).movementMethod = ScrollingMovementMethod()
    }

    /**
     * Note that isReferralShareEnable(x) is true when x is empty. If neither permission is
     * granted, an error is shown. If tcpaSelected is 2, a single mode is shown without toggles. If
     * both messages are non-empty and both permissions are granted, the toggle is shown with
     * referral selected. If only one message exists and its permission is granted, only that mode
     * is shown. In every other case the message area is hidden.
     */
    private fun setShareMessageContentDetail() {
        if (!isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE) && !isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL)) {
            val msg = resources.getString(R.string.share_permission_error_message)
            setPermissionErrorMessage(msg)
        } else {
            if (tcpaSelected == 2) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                if (sourceExtra == "peer_shared") {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_share_referral_form_title).text = getString(R.string.share_referral_form_title)
                    requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                } else {
                    // Invite mode must also be set in the flag, or onShareClick would still build
                    // a referral message.
                    shareReferralSelected = false
                    requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_share_referral_form_title).text = getString(R.string.invite_advocates_form_title)
                    requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                }
            } else if (!isReferralShareEnable(referralMessage) && !isReferralShareEnable(becomeAdvocateMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL)) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                setSharingColorButton(
                    requireView().findViewById(R.id.btn_become_advocate_suggest_post),
                    requireView().findViewById(R.id.btn_referral_suggest_post), true
                )
                // Referral is selected by default, matching the initial value true of
                // shareReferralSelected.
                requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
            } else if (!isReferralShareEnable(referralMessage) && isReferralShareEnable(becomeAdvocateMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL)) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_share_referral_form_title).text = getString(R.string.share_referral_form_title)
                requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
            } else if (!isReferralShareEnable(becomeAdvocateMessage) && isReferralShareEnable(referralMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE)) {
                shareReferralSelected = false
                requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_share_referral_form_title).text = getString(R.string.invite_advocates_form_title)
                requireView().findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.GONE
            }
            // This runs after the branches above and can hide the inner toggle even on the path
            // where the outer wrapper is made visible.
            if(!AppConstants.advocateRegistrationEnabled()) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper_internal).visibility = View.GONE
            }
        }
    }

    /**
     * Hides the toggle, the message area and the share list, so only the error text stays on
     * screen.
     */
    private fun setPermissionErrorMessage(errorMessage: String) {
        requireView().findViewById<View>(R.id.il_error_message).findViewById<TextView>(R.id.tv_error_message).text = errorMessage
        requireView().findViewById<View>(R.id.il_error_message).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.GONE
        rvShareReferralLink.visibility = View.GONE
    }

    /**
     * Gives one button a transparent background and a normal weight, and gives the other a
     * selected border and bold text; both text colours come from stored design values.
     */
    fun setTransparentButton(btnTransparentButton: Button?, btnSetColorButton: Button?) {
        btnTransparentButton?.run {
            visibility = View.VISIBLE
            setBackgroundColor(Color.TRANSPARENT)
            setTypeface(null, Typeface.NORMAL)
            val buttonColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
            ComponentColor.setTextColor(this, buttonColor)
        }

        btnSetColorButton?.run {
            visibility = View.VISIBLE
            setTypeface(null, Typeface.BOLD)
            ComponentColor.setSelectedButtonBorderDrawable(this)
            val appColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")!!
            ComponentColor.setTextColor(this, appColor)
        }
    }

    /**
     * Both buttons need APP_TAB_TEXT_COLOR to hold a colour that Color.parseColor can read; an
     * empty or malformed value makes it throw IllegalArgumentException.
     */
    private fun setUnderLineButton(btnTransparentButton: Button?, btnSetColorButton: Button?) {
        btnTransparentButton?.run {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.border_bottom_share_button_none)
            typeOpenSansNormal?.let { typeface -> setTypeface(typeface, Typeface.NORMAL) }
            val buttonTextColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")
            background.setTint(Color.parseColor(buttonTextColor))
            setTextColor(Color.parseColor(buttonTextColor))
        }

        btnSetColorButton?.run {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.border_bottom_share_button)
            val buttonTextColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")

            background.setTint(Color.parseColor(buttonTextColor))
            setTextColor(Color.parseColor(buttonTextColor))
            typeOpenSansBold?.let { typeface -> setTypeface(typeface, Typeface.BOLD) }
        }
    }

    /**
     * Draws the two buttons as halves of a pill. cornerRadii is given as x,y pairs for the
     * top-left, top-right, bottom-right and bottom-left corners. With leftSelected true, the
     * selected button gets its left corners rounded and the other button its right corners. The
     * selected half is filled with the text colour and its label uses the background colour, which
     * inverts the unselected style.
     */
    private fun setSharingColorButton(btnNonSelectedButton: Button?, btnSelectedButton: Button?, leftSelected:Boolean = true) {
        val buttonBGColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")
        val buttonTextColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")

        // A near-white border would not be visible, so it falls back to black
        val borderTextColor =
            if (buttonTextColor != "" && ColorUtils.calculateLuminance(Color.parseColor(buttonTextColor)) > 0.95f) {
                "#000000"
            } else {
                buttonTextColor
            }
        val selectedColor = GradientDrawable()
        val nonSelectedColor = GradientDrawable()
        val borderColor = GradientDrawable()

        btnNonSelectedButton?.run {
            visibility = View.VISIBLE
            typeOpenSansNormal?.let { typeface -> setTypeface(typeface, Typeface.NORMAL) }
            nonSelectedColor.setStroke(2, Color.parseColor(buttonTextColor))
            nonSelectedColor.setColor(Color.parseColor(buttonBGColor))
            if(leftSelected) {
                nonSelectedColor.cornerRadii = floatArrayOf(0F, 0F, 400F, 400F, 400F, 400F, 0F, 0F)
            }else{
                nonSelectedColor.cornerRadii = floatArrayOf(400F, 400F, 0F, 0F, 0F, 0F, 400F, 400F)
            }

            background = nonSelectedColor
            setTextColor(Color.parseColor(buttonTextColor))
        }
        btnSelectedButton?.run {
            visibility = View.VISIBLE
            selectedColor.setStroke(2, Color.parseColor(buttonTextColor))
            selectedColor.setColor(Color.parseColor(buttonTextColor))
            if(leftSelected) {
                selectedColor.cornerRadii =
                    floatArrayOf(400F, 400F, 0F, 0F, 0F, 0F, 400F, 400F)
            } else {
                selectedColor.cornerRadii =
                    floatArrayOf(0F, 0F, 400F, 400F, 400F, 400F, 0F, 0F)
            }
            background = selectedColor
            setTextColor(Color.parseColor(buttonBGColor))
            typeOpenSansBold?.let { typeface -> setTypeface(typeface, Typeface.BOLD) }
        }

        // A 10-pixel stroke with every corner rounded wraps both halves in one outlined pill.
        borderColor.setStroke(10, Color.parseColor(borderTextColor))
        borderColor.cornerRadii = floatArrayOf(400F, 400F, 400F, 400F, 400F, 400F, 400F, 400F)
        val layout = requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper_internal)
        layout?.background = borderColor
    }

    /**
     * Makes the toggle wrapper visible before setShareMessageContentDetail runs, because that
     * method may hide it again depending on which messages and permissions exist.
     */
    fun isMlmEnable() {
        Log.e("ShareAdvocateActivity: ", "Your Referral Code: " + AdvocatePreference.getStringValue("refer_your_code", ""))
        val referCode = AdvocatePreference.getStringValue("refer_your_code", "")!!
        if (referCode.isNotEmpty() && AdvocatePreference.getStringValue("refer_your_code", "") != null) {
            AppConstants.isSalesRepUserLogged(true)
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.VISIBLE
        setShareMessageContentDetail()
    }

    /**
     * Returns true when the string is empty, so callers read it as "this message is absent".
     */
    private fun isReferralShareEnable(key: String): Boolean {
        return key.isEmpty()
    }

    private fun isReferralSharePermission(key: String): Boolean {
        // A missing flag defaults to "false". toBoolean is true only for "true" in any letter
        // case, so any other stored value counts as no permission.
        return AdvocatePreference.getStringValue(key, "false").toBoolean()
    }
}
