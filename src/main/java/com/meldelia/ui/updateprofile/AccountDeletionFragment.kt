/*
 * Runs a three-panel account deletion flow: the first panel shows text the presenter loads from
 * the server, the delete button swaps it for an email-and-option panel, the next button swaps that
 * for a password panel, and the deactivate button sends the request. The fragment is the
 * presenter's view. The presenter reports back through onAdvocateDeletionDetails,
 * onAdvocateDeletionSuccessful and onFailure. The validation flags and deletionTime are shared
 * between the listeners: validation methods and radio clicks write them, and the button lambdas
 * read them to decide whether to advance. init calls requireView throughout, so it needs the
 * inflated view.
 */
package com.meldelia.ui.updateprofile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.CompoundButtonCompat

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.model.AdvocateDeletionDetailsResult
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.VaildationManager
import com.meldelia.utils.ViewExtension
import com.meldelia.web.WebKeys
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Handles clicks on the two radio buttons itself through onClick. Every other control gets a
 * lambda listener in setClickListener.
 */
class AccountDeletionFragment : BaseFragment(), AdvocateDeletionView, View.OnClickListener {

    /**
     * Only checkEmailValidation sets this flag. While it is false, tapping the next button re-runs
     * validation and does not advance. With a valid email, the first tap only sets the flag and a
     * second tap moves on, unless losing focus on the field already validated it.
     */
    private var isEmailValidation: Boolean = false
    /**
     * Gates the deactivate button the same way the email flag gates the next button. The first tap
     * with a filled password only sets it to true, and a later tap calls accountDeletionProcess.
     */
    private var isPasswordValidation: Boolean = false
    private lateinit var mAccountDeletionPresenter: AccountDeletionPresenter
    /**
     * Set to "1" for immediate deletion and "0" for the delayed option in onClick, and stays empty
     * until a radio is clicked. The next button will not leave the email panel until one radio is
     * checked, so this is normally filled before the request is built.
     */
    private var deletionTime = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val  view = inflater.inflate(R.layout.activity_account_deletion, container, false)

        // Only the radio buttons are wired here, to onClick. The lambda listeners are attached
        // later in setClickListener.
        view.findViewById<RadioButton>(R.id.rb_immediate_deletion).setOnClickListener(this)
        view.findViewById<RadioButton>(R.id.rb_days_delay).setOnClickListener(this)
        return view
    }

    override fun init() {

        // Takes the shared dialog and this fragment as its view. The details request fills the
        // first panel through onAdvocateDeletionDetails.
        mAccountDeletionPresenter = AccountDeletionPresenter(mCustomDialog, this)
        mAccountDeletionPresenter.getDeletionTextDetails()

        // Prefills and disables the email field and applies colors. It runs before the listeners
        // are attached.
        setScreenTheme()

        setClickListener()

    }

    private fun setClickListener() {

        // Moves from panel one to panel two by hiding the details layout and showing the email
        // verification layout.
        requireView().findViewById<Button>(R.id.btn_delete_account).setOnClickListener {

            requireView().findViewById<ConstraintLayout>(R.id.cl_account_deletion_basic_details).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.VISIBLE
        }

        requireView().findViewById<Button>(R.id.btn_delete_process).setOnClickListener {

            // Checks three cases in order: email not yet valid, then no deletion option checked,
            // then advance to the password panel. Only the last case changes panels.
            if (!isEmailValidation) {
                checkEmailValidation()
            } else if (   !requireView().findViewById<RadioButton>(R.id.rb_days_delay).isChecked &&
                    !requireView().findViewById<RadioButton>(R.id.rb_immediate_deletion).isChecked) {
                showToast("Select One Option")
            } else {
                // Moves from panel two to panel three, where the password is entered.
                requireView().findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_account_deletion_final_steps).visibility = View.VISIBLE
            }

        }

        requireView().findViewById<Button>(R.id.btn_deactivate_account).setOnClickListener {
            // Sends the request only after a previous check has set the password flag. Otherwise
            // it validates, and the user must tap again.
            if (!isPasswordValidation) {
                checkPasswordValidations()
            } else {
                accountDeletionProcess()
            }
        }

        // Validate once the field loses focus
        requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Re-validates the email and hides the keyboard whenever the field loses focus.
                // This can set isEmailValidation before the next button is tapped.
                checkEmailValidation()
                AppConstants.hideSoftKeyboard(mContext, mActivity.currentFocus)
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Validating on focus loss lets a single tap on the deactivate button send the
                // request, if the password was already accepted here.
                checkPasswordValidations()
                AppConstants.hideSoftKeyboard(mContext, mActivity.currentFocus)
            }

        }

        // Returning false leaves the touch unconsumed, so the content view behaves as usual. This
        // listener only hides the keyboard.
        mActivity.findViewById<View>(android.R.id.content).setOnTouchListener { _, _ ->
            AppConstants.hideSoftKeyboard(mContext, mActivity.currentFocus)
            false
        }
    }

    private fun accountDeletionProcess() {
        // Builds the request body. The !! on each preference read throws a NullPointerException if
        // the call returns null rather than the given default.
        val map = HashMap<String, String>()
        map["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        map["company_id"] = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        // Sends "1" for immediate deletion or "0" for the delayed option, as set in onClick.
        map["immediate"] = deletionTime
        // The password and email are trimmed, matching the trimmed values the validators checked.
        map["password"] = requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password).text.toString().trim()
        map["email"] = requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim()

        // The result comes back through onAdvocateDeletionSuccessful or onFailure.
        mAccountDeletionPresenter.deleteAdvocate(map)
    }

    private fun checkPasswordValidations() {
        // Because of the trim, a password of only spaces counts as empty and gets the "Enter
        // Password" error.
        if (requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password).text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(
                requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
                requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_password),
                "Enter Password", "#ff0000"
            )
            isPasswordValidation = false
        } else {
            // Restores the normal look with the hint "Password" and marks the password as
            // accepted.
            ComponentColor.setDefaultColor(
                requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
                requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_password),
                "Password"
            )
            isPasswordValidation = true
        }
    }

    private fun checkEmailValidation() {
        // Checks the trimmed text twice: first for emptiness, then for format via
        // VaildationManager.isEmailValid. For example, "   " fails the first check and shows
        // "Enter Email Address" without reaching the format check.
        if (requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(
                requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_email),
                "Enter Email Address", "#ff0000"
            )
            isEmailValidation = false
        } else if (!VaildationManager.isEmailValid(requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim())) {
            ComponentColor.setErrorMessages(
                requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_email),
                "Enter Valid Email", "#ff0000"
            )
            isEmailValidation = false
        } else {
            // Only text that passes both checks restores the default style and sets the flag to
            // true.
            ComponentColor.setDefaultColor(
                requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_email),
                "Email"
            )
            isEmailValidation = true
        }
    }

    private fun setScreenTheme(){
        ComponentColor.setNavigationBarTheme(
            requireView().findViewById<View>(R.id.nl_account_deletion),
            1,
            mContext,
            requireView().findViewById(R.id.iv_account_deletion_background_image))

        AppConstants.addReferralFromAllScreen(requireView().findViewById<View>(R.id.nl_account_deletion).findViewById<TextView>(R.id.ivAddReferral), mContext, mCustomDialog)
        // The title comes from DBHelper.getTitleName with the "left_settings" key, the company
        // code and "Setting".
        requireView().findViewById<View>(R.id.nl_account_deletion).findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("left_settings", mCompanyCode, "Setting")
        // Fills the email from the stored preference and disables the field, so the user cannot
        // edit it. Validation and the request use this stored address.
        requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).setText(AdvocatePreference.getStringValue("email", ""))
        requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email).isEnabled = false

        //Setting color according to the background
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_title), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_info), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_next), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_email_info), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_30_day), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        ViewExtension.setCustomTextColor(requireView().findViewById<Button>(R.id.btn_delete_account), WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btn_delete_account))

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
            requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_email)
        )
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_email_deletion_process), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<Button>(R.id.btn_delete_process), WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btn_delete_process))

        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_selection), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        ViewExtension.setCustomTextColor(requireView().findViewById<RadioButton>(R.id.rb_immediate_deletion), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<RadioButton>(R.id.rb_days_delay), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so this
        // preference must hold a color such as "#RRGGBB".
        var appCheckBoxColor = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")!!
        val states =   ColorStateList.valueOf(Color.parseColor(appCheckBoxColor))
        // Both radio buttons share one tint list built from that single color, for every state.
        CompoundButtonCompat.setButtonTintList(requireView().findViewById<RadioButton>(R.id.rb_immediate_deletion) as CompoundButton, states)
        CompoundButtonCompat.setButtonTintList(requireView().findViewById<RadioButton>(R.id.rb_days_delay) as CompoundButton, states)

        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_password_confirm), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<TextView>(R.id.tv_account_deletion_deactivation), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        ViewExtension.setCustomTextColor(requireView().findViewById<Button>(R.id.btn_deactivate_account), WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        ViewExtension.setCustomTextColor(requireView().findViewById<Button>(R.id.btn_go_back), WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)

        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btn_go_back))
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btn_deactivate_account))

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
            requireView().findViewById<TextInputLayout>(R.id.til_account_deletion_password)
        )
    }

    /**
     * After deletion, clears the wallet login, the stored user id and several cached preference
     * values, and removes the launcher badge count. It then restarts at the splash screen.
     */
    override fun onAdvocateDeletionSuccessful(successMessage: String) {

        showToast(successMessage)
        WebKeys.WALLET_LOGIN = ""
        WebKeys.isRegularLogin = true
        AdvocatePreference.saveStringValue("user_id", "")
        AdvocatePreference.saveBooleanValue("reset_dealer_code", false)
        AdvocatePreference.saveStringValue("unreadCounter", "")
        AdvocatePreference.saveStringValue("unreadMessage", "")
        AdvocatePreference.saveStringValue("utility_image","")
        AdvocatePreference.saveStringValue("qrCodeImage","")
        AdvocatePreference.saveStringValue("qrCodeUrl","")
        AdvocatePreference.saveStringValue("qr_code_link","")
        ShortcutBadger.removeCount(mContext)
        val intent = Intent(mContext, SplashScreenActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so back navigation cannot
        // return to this screen once the account is gone.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    override fun onAdvocateDeletionDetails(advocateDeletionResult: AdvocateDeletionDetailsResult) {

        // Shows the first-panel views that the next lines fill with server text.
        requireView().findViewById<TextView>(R.id.tv_account_deletion_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_account_deletion_next).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_account_deletion_info).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_account_deletion_email_info).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_delete_account).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tv_account_deletion_title).text = advocateDeletionResult.heading_1
        requireView().findViewById<TextView>(R.id.tv_account_deletion_next).text = advocateDeletionResult.heading_2
        // Only text_1 and text_2 go through Html.fromHtml, so HTML markup in them is rendered as
        // styled text. The other fields are set as plain strings.
        requireView().findViewById<TextView>(R.id.tv_account_deletion_info).text = Html.fromHtml(advocateDeletionResult.text_1)
        requireView().findViewById<TextView>(R.id.tv_account_deletion_email_info).text = Html.fromHtml(advocateDeletionResult.text_2)
        // Also fills the labels for the second and third panels, which are already in the view but
        // not yet shown.
        requireView().findViewById<TextView>(R.id.tv_account_deletion_selection).text = advocateDeletionResult.form_heading
        requireView().findViewById<RadioButton>(R.id.rb_immediate_deletion).text = advocateDeletionResult.form_immediate_option
        requireView().findViewById<RadioButton>(R.id.rb_days_delay).text = advocateDeletionResult.form_delayed_option
        requireView().findViewById<TextView>(R.id.tv_account_deletion_password_confirm).text = advocateDeletionResult.password_heading
        requireView().findViewById<TextView>(R.id.tv_account_deletion_deactivation).text = advocateDeletionResult.password_text
    }

    /**
     * Shows any presenter error as a toast. The current panel and input stay as they are, so the
     * user can retry.
     */
    override fun onFailure(errorMessage: String) {
        showToast(errorMessage)
    }


    /**
     * Runs after the click has changed the radio's state, so checked is true for the option just
     * selected. Views that are not RadioButtons are ignored.
     */
    override fun onClick(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked

            // Check which radio button was clicked
            when (view.getId()) {
                // Clicking an option stores its code: immediate gives "1" and delayed gives "0". A
                // later click on the other option overwrites the value.
                R.id.rb_immediate_deletion -> if (checked) {
                    deletionTime = "1"
                }
                R.id.rb_days_delay -> if (checked) {
                    deletionTime = "0"
                }
            }
        }
    }

    /**
     * Builds the fragment with no arguments. Everything the screen shows is loaded in init or read
     * from preferences.
     */
    companion object {
        @JvmStatic
        fun newInstance() = AccountDeletionFragment()
    }
}
