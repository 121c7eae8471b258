/*
 * Shows the share channels for the signed-in user and lets them share either a referral message or
 * an invitation to become an advocate through the chosen channel. init reads stored preferences,
 * themes the screen, wires the two mode buttons and asks SharePresenter for the permitted share
 * list. That list arrives through onShareAdapter, which builds the RecyclerView adapter and then,
 * through isMlmEnable, calls setShareMessageContentDetail to decide from the stored permission
 * flags and message texts which modes are shown. A tap on a channel goes through
 * onShareClick(content), which builds the text for the current mode and then dispatches on the
 * channel name. The mode flag, shareList and shareAdapter are shared across these steps, and
 * shareList has to be filled by onShareAdapter before a mode button can rebuild the list.
 */
package com.meldelia.ui.share

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.interfaces.OnShareOption
import com.meldelia.model.SharingList
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ShareFeature
import com.meldelia.web.WebKeys

/**
 * Acts as the view for SharePresenter, as the click target for share options and as the retry
 * target for the connectivity check.
 */
class ShareAdvocateActivity : BaseActivity(), ShareView, OnShareOption, InternetConnection {
    lateinit var becomeAdvocateMessage: String
    lateinit var mSharePresenter: SharePresenter
    lateinit var referralMessage: String
    private lateinit var rvShareReferralLink: RecyclerView
    lateinit var shareAdapter: ShareAdapter
    lateinit var shareList: ArrayList<SharingList>
    private var typeOpenSansBold: Typeface? = null
    private var typeOpenSansNormal: Typeface? = null
    private var typeOpenSansSemiBold: Typeface? = null
    /**
     * True while the referral mode is active and false in the become-advocate mode;
     * onShareClick(content) reads it to decide which message to send.
     */
    private var shareReferralSelected = true

    //mlm
    private var tcpaSelected = 1
    /**
     * Value of the "source" intent extra, or empty when absent; "peer_shared" switches both the
     * title and the form to the referral variant when tcpaSelected is 2.
     */
    private var sourceExtra=""

    override fun getLayout(): Int = R.layout.activity_share_advocate_divided

    /**
     * Only position 0 triggers a new request, which is the position requestToGetPermission passes
     * to the connectivity check.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            requestToGetPermission()
        }
    }

    override fun onShareInformation(sharePermissionResult: Any) {}

    /**
     * Dispatches on the channel name; "Twitter" and "X" share the same handler, and a name
     * matching no branch does nothing. The QR code branch opens QRCodeActivity with fromShare set
     * and does not use linkString.
     */
    override fun onShareClick(content: SharingList, linkString: String) {
        //handle share event
        when (content.sharingName) {
            "Qr_code" -> {
                startActivity(Intent(this, QRCodeActivity::class.java)
                    .putExtra("fromShare",true))
            }
            "Twitter", "X" -> {
                ShareFeature.sharePostOnTwitter(context = this, shareMessage = linkString)
            }
            "SMS" -> {
                ShareFeature.sharePostOnSMS(context = this, shareMessage = linkString)
            }
            "Email" -> {
                ShareFeature.sharePostOnEmail(context = this, shareMessage = linkString)
            }
            "Clipboard" -> {
                ShareFeature.setClipboardText(
                    text = linkString,
                    context = this
                )
            }
            "WhatsApp" -> {
                ShareFeature.sharePostOnWhatsApp(context = this, shareMessage = linkString)
            }

            "Facebook" -> {
                ShareFeature.sendFaceBookPost(context = this, shareMessage = linkString)
            }
            "Nextdoor" -> {
                ShareFeature.sharePostOnNextDoor(context = this, shareMessage = linkString)
            }
        }
    }

    /**
     * In referral mode the text is read from preferences at tap time rather than from the cached
     * referralMessage. For example, the stored text "Join me" and the link "L" give "Join me" +
     * WebKeys.twoSplitLine + "L", while an empty or "null" text sends just "L".
     */
    override fun onShareClick(content: SharingList) {
        // build the message for the selected share type, then share it
        val shareMessage: String
        if (shareReferralSelected) {
            val referralText = AdvocatePreference.getStringValue(WebKeys.SHARE_REFERRAL_MESSAGE, "")!!
            shareMessage = if (referralText.isNotEmpty() && referralText != "null")
                referralText + WebKeys.twoSplitLine + content.sharingLink
            else
                content.sharingLink
        } else {
            // In become-advocate mode the invite URL is built from the stored "addadvocator"
            // value, and the stored advocate text, when present, is put in front of it followed by
            // a space and twoSplitLine.
            val becomeAdvocateText = AdvocatePreference.getStringValue("becomeadvocate", "")
            val addMeldelia = AdvocatePreference.getStringValue("addadvocator", "")
            var inviteMessage = ShareFeature.getInviteUrl(addMeldelia.toString())
            if (becomeAdvocateText!!.isNotEmpty() && becomeAdvocateText != "null")
                inviteMessage = becomeAdvocateText + " " + WebKeys.twoSplitLine + inviteMessage
            shareMessage = inviteMessage
        }
        onShareClick(content, shareMessage)
    }

    /**
     * An empty list shows the error layout and hides the RecyclerView. A non-empty list builds the
     * adapter and then runs isMlmEnable, so the mode layout is only decided once share options
     * exist.
     */
    override fun onShareAdapter(list: ArrayList<SharingList>) {
        // set share list
        if (list.isNotEmpty()) {
            val isRefferralCode =
                AdvocatePreference.getStringValue("refer_your_code", org.apache.commons.lang3.StringUtils.EMPTY)!!
            if (isRefferralCode.isNotEmpty() && AdvocatePreference.getStringValue("refer_your_code", "") != null)
                AppConstants.isSalesRepUserLogged(true)

            // This default linear layout is replaced by a three-column grid in both branches that
            // call setGridView(list).
            rvShareReferralLink.layoutManager = LinearLayoutManager(this)
            if (AppConstants.isGreatSkySolarCompany(this, mCompanyCode)) {
                setGridView(list)
            } else {
                //if not able to share advocate
                if (AdvocatePreference.getStringValue(WebKeys.IS_ALLOW_SHARE_ADVOCATE , "false") == "false") {
                    setGridView(list)
                } else {
                    // The list branch uses the three-argument adapter constructor, while the grid
                    // branch in setGridView(list) passes an extra 1.
                    shareList = list
                    shareAdapter = ShareAdapter(list, this, 0)
                }
            }

            rvShareReferralLink.adapter = shareAdapter
            rvShareReferralLink.visibility = View.VISIBLE
            findViewById<View>(R.id.il_error_message).visibility = View.GONE
            isMlmEnable()
        } else {
            val viewInflate = findViewById<View>(R.id.il_error_message)
            AppConstants.setErrorLayoutVisible(viewInflate, "No Share option available")
            rvShareReferralLink.visibility = View.GONE
        }

    }

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * Stores the list so the mode buttons can rebuild it later, and switches to a three-column
     * grid.
     */
    private fun setGridView(list: ArrayList<SharingList>) {
        shareList = list
        rvShareReferralLink.layoutManager = GridLayoutManager(this,  3)
        shareAdapter = ShareAdapter(shareList, this, 0, 1)
    }

    /**
     * Rebuilds the adapter from shareList when the mode changes, and does nothing if
     * onShareAdapter has not yet filled shareList. Referral mode keeps every entry, while the
     * become-advocate mode drops entries named "qr_code" in any letter case. The layout manager is
     * not touched, so it keeps whatever onShareAdapter set.
     */
    private fun setGridView(isReferralShare: Boolean = false) {
        if (::shareList.isInitialized) {
            val list: ArrayList<SharingList>
            if (isReferralShare) {
                list = shareList
            } else {
                list = ArrayList()
                for (share in shareList) {
                    if (share.sharingName.lowercase() != "qr_code") {
                        list.add(share)
                    }
                }
            }

            shareAdapter = ShareAdapter(list, this, 0)
            shareAdapter.notifyItemChanged(0)
            shareAdapter.notifyDataSetChanged();
            rvShareReferralLink.adapter = shareAdapter
        }
    }

    /**
     * Order matters here: the fonts and tcpaSelected must be set before applyScreenTheme reads
     * them, and the messages must be loaded before the click listeners and the later layout
     * decision compare them.
     */
    override fun init() {
        rvShareReferralLink = findViewById(R.id.rv_share_referral_link_divided)
        mSharePresenter = SharePresenter(this, mCustomDialog, true)
        typeOpenSansBold = Typeface.createFromAsset(resources.assets, "fonts/opensans_bold.ttf")
        typeOpenSansSemiBold =
            Typeface.createFromAsset(resources.assets, "fonts/opensans_semibold.ttf")
        typeOpenSansNormal = Typeface.createFromAsset(resources.assets, "fonts/opensans_medium.ttf")

        //mlm
        tcpaSelected=AppConstants.getTCPASelected()
        // Read before applyScreenTheme, which picks the title from this value.
        this.sourceExtra= intent.getStringExtra("source")?:""
        applyScreenTheme()
        val imgBack = findViewById<View>(R.id.il_share_navigation_bar).findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener { finish() }
        referralMessage =
            AdvocatePreference.getStringValue(WebKeys.SHARE_REFERRAL_MESSAGE, org.apache.commons.lang3.StringUtils.EMPTY)!!
        becomeAdvocateMessage =
            AdvocatePreference.getStringValue("becomeadvocate", org.apache.commons.lang3.StringUtils.EMPTY)!!
        // A stored literal "null" is treated the same as an empty message, so the checks that
        // follow only need to test for emptiness.
        if (referralMessage == "null")
            referralMessage = ""

        if (becomeAdvocateMessage == "null")
            becomeAdvocateMessage = ""

        setOnClickListener()

        requestToGetPermission()
    }

    /**
     * Each mode button only acts when its message is non-empty. It then fills the message field
     * and title, restyles the pair of buttons with the pressed one selected, updates the mode flag
     * and rebuilds the channel list for that mode.
     */
    private fun setOnClickListener() {

        // handle on share become advocate click
        findViewById<Button>(R.id.btn_become_advocate_suggest_post).setOnClickListener {
            if (becomeAdvocateMessage.isNotEmpty() && becomeAdvocateMessage != "null") {

                findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                    getString(R.string.invite_advocates_form_title)
                // leftSelected is false here because the become-advocate button is the right half
                // of the switch.
                setSharingColorButton(
                    btnNonSelectedButton = findViewById<Button>(R.id.btn_referral_suggest_post),
                    btnSelectedButton = findViewById<Button>(R.id.btn_become_advocate_suggest_post),
                    leftSelected = false
                )
                shareReferralSelected = false
                setGridView()
            }
        }


        // handle on share referral click
        findViewById<Button>(R.id.btn_referral_suggest_post).setOnClickListener {
            if (referralMessage.isNotEmpty() && referralMessage != "null") {

                findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                    getString(R.string.share_referral_form_title)
                setSharingColorButton(
                    btnNonSelectedButton = findViewById<Button>(R.id.btn_become_advocate_suggest_post),
                    btnSelectedButton = findViewById<Button>(R.id.btn_referral_suggest_post)
                )
                shareReferralSelected = true
                setGridView(true)
            }
        }
    }

    /**
     * Does nothing while offline. The request carries the company id, the device type and a user
     * id.
     */
    private fun requestToGetPermission() {
        if (AppConstants.isInternetConnected(this, this, findViewById<View>(R.id.cl_share_main), 0)) {
            val param: HashMap<String, String> = HashMap()
            param[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
                AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, org.apache.commons.lang3.StringUtils.EMPTY)!!
            param["device_type"] = "Android"
            // When this check passes, the id is taken from "advocate_id" with every ".0" removed,
            // so a stored "42.0" is sent as "42"; otherwise the stored "user_id" is sent
            // unchanged.
            if (AppConstants.isSalesRepUserLogged(true)) param["user_id"] =
                AdvocatePreference.getStringValue("advocate_id", "").toString().replace(".0", "")
            else
                param["user_id"] =
                    AdvocatePreference.getStringValue("user_id", org.apache.commons.lang3.StringUtils.EMPTY)!!
            mSharePresenter.getSharePermissionList(param)
        }
    }

    override fun onShowShareOptions() {}

    /**
     * When tcpaSelected is not 2, the title comes from the database with "Share" as its default
     * and the add-referral control is attached. Otherwise the title depends only on sourceExtra.
     */
    private fun applyScreenTheme() {

        ComponentColor.setNavigationBarTheme(
            findViewById(R.id.il_share_navigation_bar),
            1,
            this,
            findViewById(R.id.iv_share_main_image)
        )
        if(tcpaSelected!=2){
            findViewById<View>(R.id.il_share_navigation_bar).findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("left_share", mCompanyCode, "Share")
            AppConstants.addReferralFromAllScreen(
                findViewById<View>(R.id.il_share_navigation_bar).findViewById<TextView>(R.id.ivAddReferral),
                this,
                mCustomDialog
            )
        }else{
            if(sourceExtra=="peer_shared"){
                findViewById<View>(R.id.il_share_navigation_bar).findViewById<TextView>(R.id.textTitle).text = getString(R.string.add_a_referral)
            }else{
                findViewById<View>(R.id.il_share_navigation_bar).findViewById<TextView>(R.id.textTitle).text = getString(R.string.invite_advocates)
            }

        }

        //text views
        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.tv_share_referral_form_title),
            ComponentColor.getSalesRepTextColor()
        )

        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.tv_share_referral_form_suggested_label),
            ComponentColor.getSalesRepTextColor()
        )


        // Each font is applied only if it was loaded in init, so the view keeps its layout font
        // otherwise.
        typeOpenSansBold?.let { typefaceBold ->
            findViewById<TextView>(R.id.tv_share_referral_form_title).setTypeface(typefaceBold, Typeface.BOLD)
        }

        typeOpenSansSemiBold?.let { typefaceSemiBold ->
            findViewById<TextView>(R.id.tv_share_referral_form_suggested_label).setTypeface(typefaceSemiBold, Typeface.BOLD)
        }

        typeOpenSansNormal?.let { typefaceNormal ->
            findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setTypeface(typefaceNormal, Typeface.NORMAL)
        }

        // White, written as "#ffffff" or "#fff" in any letter case, is swapped for "#353535"; any
        // other value, including an empty one, is passed on unchanged. For example "#FFF" becomes
        // "#353535", while "#FAFAFA" stays as it is.
        var customTextColor = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, org.apache.commons.lang3.StringUtils.EMPTY)!!
        customTextColor =
            if (customTextColor.lowercase() == "#ffffff" || customTextColor.lowercase() == "#fff") "#353535" else customTextColor

        ComponentColor.setTextColor(
            findViewById<EditText>(R.id.ed_my_down_tier_suggest_message),
            customTextColor
        )

        ComponentColor.setEditTextBoarderLayoutColorRounded(
            editText = findViewById<EditText>(R.id.ed_my_down_tier_suggest_message),
            color = "#DEDEDE"
        )

        // The message is read-only, since it cannot take focus, but long text can still be
        // scrolled inside the field.
        findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).isFocusable = false
        findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).isVerticalScrollBarEnabled = true
        findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).movementMethod = ScrollingMovementMethod()
        findViewById<Button>(R.id.btn_referral_suggest_post).setBackgroundResource(R.drawable.share_button_left_side)
        findViewById<Button>(R.id.btn_become_advocate_suggest_post).setBackgroundResource(R.drawable.share_button_right_side)
    }

    /**
     * If neither share permission is granted, the error message replaces the whole form. Mode 2 of
     * tcpaSelected always hides the switch and shows one fixed form chosen by sourceExtra. In any
     * other mode the branches compare the two messages: because isReferralShareEnable is true for
     * an empty string, the first of these branches needs both messages non-empty and both
     * permissions, and only then shows the switch.
     */
    private fun setShareMessageContentDetail() {


        if (!isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE) && !isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL))
            setPermissionErrorMessage(resources.getString(R.string.share_permission_error_message))
        else {

            if(tcpaSelected==2){
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                if(sourceExtra=="peer_shared"){
                    findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                        getString(R.string.share_referral_form_title)
                    findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                    findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                }else{
                    findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                        getString(R.string.invite_advocates_form_title)
                    findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                    // The become-advocate form is the only one shown here, so the flag must match
                    // it or onShareClick(content) would send the referral text instead.
                    shareReferralSelected = false
                    findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                }
            }else if (!isReferralShareEnable(referralMessage) && !isReferralShareEnable(becomeAdvocateMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL)) {
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE

                setSharingColorButton(
                    btnNonSelectedButton = findViewById<Button>(R.id.btn_become_advocate_suggest_post),
                    btnSelectedButton = findViewById<Button>(R.id.btn_referral_suggest_post)
                )

                findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
            } else if (!isReferralShareEnable(referralMessage) && isReferralShareEnable(becomeAdvocateMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_REFEERAL)) {
                findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                    getString(R.string.share_referral_form_title)
                findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(referralMessage)
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
            } else if (!isReferralShareEnable(becomeAdvocateMessage) && isReferralShareEnable(referralMessage) && isReferralSharePermission(WebKeys.IS_ALLOW_SHARE_ADVOCATE)) {
                findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_share_referral_form).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_share_referral_form_title).text =
                    getString(R.string.invite_advocates_form_title)
                findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).setText(becomeAdvocateMessage)
                shareReferralSelected = false
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.GONE
            }

            // Applied after every branch above, so registration being disabled hides the inner
            // switch even when a branch has just shown the outer wrapper.
            if (!AppConstants.advocateRegistrationEnabled())
                findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper_internal).visibility = View.GONE
        }
    }

    /**
     * Shows the error text and hides the switch, the message form and the channel list, which
     * leaves only the error visible.
     */
    private fun setPermissionErrorMessage(errorMessage: String) {
        findViewById<View>(R.id.il_error_message).findViewById<TextView>(R.id.tv_error_message).text = errorMessage
        findViewById<View>(R.id.il_error_message).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_my_down_tier_suggest_message).visibility = View.GONE
        rvShareReferralLink.visibility = View.GONE
    }

    /**
     * The unselected button gets a transparent background, a normal typeface and the button text
     * color. The selected button gets a bold typeface, the selected border drawable and the button
     * color as its text color. Either argument may be null and is then skipped.
     */
    fun setTransparentButton(btnTransparentButton: Button?, btnSetColorButton: Button?) {

        btnTransparentButton?.let { notSelectedButton ->
            notSelectedButton.visibility = View.VISIBLE
            notSelectedButton.setBackgroundColor(Color.TRANSPARENT)
            notSelectedButton.setTypeface(null, Typeface.NORMAL)
            ComponentColor.setTextColor(
                view = notSelectedButton,
                color = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
            )
        }

        btnSetColorButton?.let { ShareWrapper ->
            ShareWrapper.visibility = View.VISIBLE
            ShareWrapper.setTypeface(null, Typeface.BOLD)
            ComponentColor.setSelectedButtonBorderDrawable(ShareWrapper)
            ComponentColor.setTextColor(
                view = ShareWrapper,
                color = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")!!
            )
        }

    }

    /**
     * Builds a two-part pill: the selected half is filled with the tab text color and uses the tab
     * color for its text, and the unselected half uses the reverse. Color.parseColor throws on a
     * string it cannot parse, so both tab color preferences must hold valid colors whenever a
     * button is passed.
     */
    private fun setSharingColorButton(
        btnNonSelectedButton: Button?,
        btnSelectedButton: Button?,
        leftSelected: Boolean = true
    ) {

        val appButtonColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")

        val appButtonTextColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")
        // a near-white tab text color would make the border invisible, so fall back to black for it
        val borderColor =
            if ((appButtonTextColor != "" && ColorUtils.calculateLuminance(Color.parseColor(appButtonTextColor)) > 0.95f))
                "#000000"
            else
                appButtonTextColor

        val notSelectedShape = GradientDrawable()
        val selectedShape = GradientDrawable()

        val borderDrawableShape = GradientDrawable()

        btnNonSelectedButton?.let { notSelectedButton ->
            notSelectedButton.visibility = View.VISIBLE


            typeOpenSansNormal?.let { typefaceNormal ->
                notSelectedButton.setTypeface(typefaceNormal, Typeface.NORMAL)
            }
            notSelectedShape.setColor(Color.parseColor(appButtonColor))
            // GradientDrawable reads the radii as x,y pairs for the top-left, top-right,
            // bottom-right and bottom-left corners. When leftSelected is true, this rounds only
            // the right side of the unselected button, so the selected button forms the left end
            // of the pill.
            if (leftSelected) {
                notSelectedShape.cornerRadii =
                    floatArrayOf(0f, 0f, 400f, 400f, 400f, 400f, 0f, 0f)
            } else {
                notSelectedShape.cornerRadii =
                    floatArrayOf(400f, 400f, 0f, 0f, 0f, 0f, 400f, 400f)
            }

            notSelectedButton.background = notSelectedShape

            notSelectedButton.setTextColor(Color.parseColor(appButtonTextColor))
        }

        btnSelectedButton?.let { selectedButton ->
            selectedButton.visibility = View.VISIBLE

            selectedShape.setColor(Color.parseColor(appButtonTextColor))
            if (leftSelected) {
                selectedShape.cornerRadii =
                    floatArrayOf(400f, 400f, 0f, 0f, 0f, 0f, 400f, 400f)
            } else {
                selectedShape.cornerRadii =
                    floatArrayOf(0f, 0f, 400f, 400f, 400f, 400f, 0f, 0f)
            }

            selectedButton.background = selectedShape
            selectedButton.setTextColor(Color.parseColor(appButtonColor))

            typeOpenSansBold?.let { typefaceBold ->
                selectedButton.setTypeface(typefaceBold, Typeface.BOLD)
            }
        }

        // A 10-pixel stroke, with every corner at radius 400, outlines the inner wrapper around
        // both halves. The safe call skips this when the layout has no such view.
        borderDrawableShape.setStroke(10, Color.parseColor(borderColor))
        borderDrawableShape.cornerRadii = floatArrayOf(400f, 400f, 400f, 400f, 400f, 400f, 400f, 400f)

        findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper_internal)?.background =
            borderDrawableShape
    }

    //mlm
    fun isMlmEnable() {
        Log.e("ShareAdvocateActivity: ", "Your Referral Code: "+AdvocatePreference.getStringValue("refer_your_code", ""));
        val isRefferralCode =
            AdvocatePreference.getStringValue("refer_your_code", "")!!
        if (isRefferralCode.isNotEmpty() && AdvocatePreference.getStringValue("refer_your_code", "") != null)
            AppConstants.isSalesRepUserLogged(true)

        // Shown first and then possibly hidden again by setShareMessageContentDetail, which makes
        // the final decision.
        findViewById<ConstraintLayout>(R.id.cl_share_switch_button_wrapper).visibility = View.VISIBLE

        setShareMessageContentDetail()

    }
    /**
     * Returns true for an empty string, so callers read a true result as "this message is
     * missing".
     */
    private fun isReferralShareEnable(key: String) = key.isEmpty()

    /**
     * Uses Kotlin's String.toBoolean, so only "true" in any letter case counts as granted, and a
     * missing flag falls back to "false".
     */
    private fun isReferralSharePermission(key: String): Boolean {
        return AdvocatePreference.getStringValue(key, "false").toBoolean()
    }

}
