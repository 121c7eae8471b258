/*
 * Runs a three-step account deletion screen, with one ConstraintLayout panel per step (basic
 * details, email and option, password) switched between VISIBLE and GONE. init builds the
 * presenter, asks it for the deletion text, themes the views and wires the listeners. The
 * presenter reports back through the AdvocateDeletionView callbacks at the end of the class, which
 * fill in the text, handle success or show failures. Two validation flags and the deletionTime
 * string carry state between the panels, and the last step sends the stored ids, the chosen
 * option, the email and the password in one request.
 */
package com.meldelia.ui.updateprofile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.CompoundButtonCompat

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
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

class AccountDeletionActivity : BaseActivity(), AdvocateDeletionView {

    private lateinit var mAccountDeletionPresenter: AccountDeletionPresenter
    /**
     * Written only by checkEmailValidation, and true only while the last check passed. The email
     * field is prefilled and disabled in setScreenTheme, so it may never lose focus; the first
     * btn_delete_process tap then only runs the check, and a second tap is needed to move on.
     */
    private var isEmailValidation: Boolean = false
    /**
     * Written only by checkPasswordValidations. If the field has not lost focus yet, the first
     * btn_deactivate_account tap only validates, and the deletion request goes out on the next
     * tap.
     */
    private var isPasswordValidation: Boolean = false

    /**
     * Stays empty until a radio button is checked, then holds "1" for immediate deletion or "0"
     * for the delayed option. It is sent as the "immediate" value in accountDeletionProcess.
     */
    private var deletionTime: String = ""

    /**
     * Steps back one panel at a time (final steps to email, email to basic details) and closes the
     * activity only from the first panel. The header back icon and btn_go_back both route here, so
     * they behave the same way.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility == View.VISIBLE)
        {
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_basic_details).visibility = View.VISIBLE

        }
        else if (findViewById<ConstraintLayout>(R.id.cl_account_deletion_final_steps).visibility == View.VISIBLE)
        {
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_final_steps).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.VISIBLE
        }
        else
        {
            finish()
        }

    }

    /**
     * The presenter has to exist before any listener can reach it, because the deactivate path
     * uses the lateinit field and would throw if it were not yet set.
     */
    override fun init() {
        mAccountDeletionPresenter = AccountDeletionPresenter(mCustomDialog, this)
        mAccountDeletionPresenter.getDeletionTextDetails()
        setScreenTheme()
        setClickListener()
    }

    private fun setClickListener() {
        // Inside apply, findViewById is the View's own method, so imgBack is looked up only within
        // the nl_account_deletion header and not in the whole window.
        findViewById<View>(R.id.nl_account_deletion).apply {
            findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                onBackPressed()
            }
        }

        findViewById<Button>(R.id.btn_go_back).setOnClickListener {
            onBackPressed()
        }

        // Opens the email panel with no checks, because the only gate on the first step is this
        // tap.
        findViewById<Button>(R.id.btn_delete_account).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_basic_details).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.VISIBLE
        }



        // Three-way gate. If the email flag is false, the check runs and the panel stays put. If
        // neither option is checked, a toast is shown. Only when the email is valid and an option
        // is selected does it move to the password panel.
        findViewById<Button>(R.id.btn_delete_process).setOnClickListener {
            if (!isEmailValidation)
            {
                checkEmailValidation()
            }
            else if (!findViewById<RadioButton>(R.id.rb_days_delay).isChecked && !findViewById<RadioButton>(R.id.rb_immediate_deletion).isChecked){
                this.showToast("Select One Option")
            }
            else
            {
                findViewById<ConstraintLayout>(R.id.cl_account_deletion_email_verify).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_account_deletion_final_steps).visibility = View.VISIBLE
            }
        }


        // With a blank password the tap only shows the error. Once the flag is true, the next tap
        // sends the request, and the presenter's callback decides what happens next.
        findViewById<Button>(R.id.btn_deactivate_account).setOnClickListener {
            if (!isPasswordValidation)
            {
                checkPasswordValidations()
            }
            else
            {
                accountDeletionProcess()
            }
        }

        /*email validation*/
        findViewById<TextInputEditText>(R.id.ed_account_deletion_email).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // Re-checking on blur keeps isEmailValidation in step with the current
                        // text, then hides the keyboard.
                        checkEmailValidation()
                        AppConstants.hideSoftKeyboard(this@AccountDeletionActivity, currentFocus)
                    }
                }


        /*password validation*/
        findViewById<TextInputEditText>(R.id.ed_account_deletion_password).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // Same blur handling for the password, so isPasswordValidation reflects
                        // the latest entry.
                        checkPasswordValidations()
                        AppConstants.hideSoftKeyboard(this@AccountDeletionActivity, currentFocus)
                    }

                }

        // Returning false leaves the touch unconsumed, so the keyboard hides and normal touch
        // handling still runs.
        findViewById<View>(android.R.id.content).setOnTouchListener { _, _ ->
            AppConstants.hideSoftKeyboard(this@AccountDeletionActivity, currentFocus)
            false
        }


    }

    /**
     * Builds the deletion request from stored preferences plus the current field text, trimmed,
     * and passes it to the presenter in one map.
     */
    private fun accountDeletionProcess() {

        val apiMap = HashMap<String, String>()
        // The !! turns a null from the preference lookup into a NullPointerException before any
        // request is sent.
        apiMap["user_id"] =
            AdvocatePreference.getStringValue("user_id", "")!!
        apiMap["company_id"] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        // If no radio button was ever checked, this is still the empty initial value.
        apiMap["immediate"] = deletionTime
        apiMap["password"] = findViewById<TextInputEditText>(R.id.ed_account_deletion_password).text.toString().trim()
        apiMap["email"] = findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim()


        mAccountDeletionPresenter.deleteAdvocate(apiMap)
    }

    /**
     * Whitespace counts as empty: "   " trims to length 0, so it gets the "Enter Password" error
     * and the flag is cleared.
     */
    private fun checkPasswordValidations() {
        var len = 0
        len = findViewById<TextInputEditText>(R.id.ed_account_deletion_password).text.toString().trim().length
        if (len == 0) {
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
                findViewById<TextInputLayout>(R.id.til_account_deletion_password),
                "Enter Password",
                "#ff0000"
            )
            isPasswordValidation = false
        } else {
            ComponentColor.setDefaultColor(
                findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
                findViewById<TextInputLayout>(R.id.til_account_deletion_password), "Password"
            )
            isPasswordValidation = true
        }
    }

    /**
     * Tried in order: blank text, then a format check through VaildationManager, then success.
     * Only the last branch sets the flag, and each failure resets it, so a once-valid email that
     * is later cleared blocks the next step again.
     */
    private fun checkEmailValidation() {
        if (findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                findViewById<TextInputLayout>(R.id.til_account_deletion_email),
                "Enter Email Address",
                "#ff0000"
            )
            isEmailValidation = false
        } else if (!VaildationManager.isEmailValid(findViewById<TextInputEditText>(R.id.ed_account_deletion_email).text.toString().trim())) {
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                findViewById<TextInputLayout>(R.id.til_account_deletion_email),
                "Enter Valid Email", "#ff0000"
            )
            isEmailValidation = false
        } else {
            ComponentColor.setDefaultColor(
                findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
                findViewById<TextInputLayout>(R.id.til_account_deletion_email), "Email"
            )
            isEmailValidation = true
        }


    }

    /**
     * Applies colours and borders from stored design keys to the header, texts, buttons, inputs
     * and radio buttons of all three panels. It also prefills the email field.
     */
    private fun setScreenTheme() {

        ComponentColor.setNavigationBarTheme(
            findViewById(R.id.nl_account_deletion),
            1,
            this,
            findViewById<ImageView>(R.id.iv_account_deletion_background_image)
        )

        val txtAddReferral =
            findViewById<View>(R.id.nl_account_deletion).findViewById<TextView>(R.id.ivAddReferral)
        AppConstants.addReferralFromAllScreen(txtAddReferral, this, mCustomDialog)
        findViewById<View>(R.id.nl_account_deletion).apply {
            findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("left_settings", mCompanyCode, "Setting")
        }

        // The email comes from the stored "email" preference and the field is then disabled, so
        // the user cannot edit it and validation checks the stored value.
        findViewById<TextInputEditText>(R.id.ed_account_deletion_email).setText(AdvocatePreference.getStringValue("email", ""))
        findViewById<TextInputEditText>(R.id.ed_account_deletion_email).isEnabled = false

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_title)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_info)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_next)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_email_info)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_30_day)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<Button>(R.id.btn_delete_account)
                .setCustomTextColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        }
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_delete_account))

        /*Email verify*/
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            findViewById<TextInputEditText>(R.id.ed_account_deletion_email),
            findViewById<TextInputLayout>(R.id.til_account_deletion_email)
        )

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_email_deletion_process)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<Button>(R.id.btn_delete_process)
                .setCustomTextColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        }
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_delete_process))

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_selection)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<RadioButton>(R.id.rb_immediate_deletion)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<RadioButton>(R.id.rb_days_delay)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        /*checkbox theme*/
        val themeColors = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")!!
        // Color.parseColor throws IllegalArgumentException when the stored checkbox colour string
        // cannot be parsed, and that would stop setScreenTheme here.
        CompoundButtonCompat.setButtonTintList(
            findViewById(R.id.rb_immediate_deletion),
            ColorStateList.valueOf(Color.parseColor(themeColors))
        )
        CompoundButtonCompat.setButtonTintList(
            findViewById(R.id.rb_days_delay),
            ColorStateList.valueOf(Color.parseColor(themeColors))
        )

        /*final steps*/
        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_password_confirm)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<TextView>(R.id.tv_account_deletion_deactivation)
                .setCustomTextColor(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<Button>(R.id.btn_deactivate_account)
                .setCustomTextColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        }

        with(ViewExtension) {
            findViewById<Button>(R.id.btn_go_back)
                .setCustomTextColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        }
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_go_back))
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_deactivate_account))


        //password

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            findViewById<TextInputEditText>(R.id.ed_account_deletion_password),
            findViewById<TextInputLayout>(R.id.til_account_deletion_password)
        )

    }

    /**
     * This is the only writer of deletionTime, and a click that leaves a button unchecked changes
     * nothing. For example, checking rb_days_delay after rb_immediate_deletion changes the value
     * from "1" to "0".
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {

            // Check which radio button was clicked
            when (view.getId()) {
                R.id.rb_immediate_deletion ->
                    if (view.isChecked) {
                        deletionTime = "1"
                    }
                R.id.rb_days_delay ->
                    if (view.isChecked) {
                        deletionTime = "0"

                    }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_account_deletion
    }

    /**
     * Clears the login markers and cached per-user values, removes the launcher badge count, then
     * starts the splash screen.
     */
    override fun onAdvocateDeletionSuccessful(successMessage: String) {
        this@AccountDeletionActivity.showToast(successMessage)
        WebKeys.WALLET_LOGIN = ""
        WebKeys.isRegularLogin = true
        AdvocatePreference.saveStringValue("user_id", "")
        AdvocatePreference.saveBooleanValue("reset_dealer_code", false)
        AdvocatePreference.saveStringValue(WebKeys.unreadCounterKey, "")
        AdvocatePreference.saveStringValue("unreadMessage", "")
        AdvocatePreference.saveStringValue("utility_image", "")
        AdvocatePreference.saveStringValue("qrCodeImage", "")
        AdvocatePreference.saveStringValue("qrCodeUrl", "")
        AdvocatePreference.saveStringValue("qr_code_link", "")
        ShortcutBadger.removeCount(this)
        val dashBoardScreen = Intent(this, SplashScreenActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the existing task, so back cannot return to this screen
        // or to any earlier one.
        dashBoardScreen.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(dashBoardScreen)
        this@AccountDeletionActivity.finish()
    }

    /**
     * Makes the first panel's texts and the delete button visible, then fills all three panels
     * with the returned text. text_1 and text_2 go through Html.fromHtml, so their markup is shown
     * as styled text.
     */
    override fun onAdvocateDeletionDetails(advocateDeletionResult: AdvocateDeletionDetailsResult) {
        findViewById<TextView>(R.id.tv_account_deletion_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_account_deletion_next).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_account_deletion_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_account_deletion_email_info).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_delete_account).visibility = View.VISIBLE


        findViewById<TextView>(R.id.tv_account_deletion_title).text = advocateDeletionResult.heading_1
        findViewById<TextView>(R.id.tv_account_deletion_next).text = advocateDeletionResult.heading_2

        findViewById<TextView>(R.id.tv_account_deletion_info).text =
            Html.fromHtml(advocateDeletionResult.text_1)

        findViewById<TextView>(R.id.tv_account_deletion_email_info).text =
            Html.fromHtml(advocateDeletionResult.text_2)

        findViewById<TextView>(R.id.tv_account_deletion_selection).text = advocateDeletionResult.form_heading
        findViewById<RadioButton>(R.id.rb_immediate_deletion).text = advocateDeletionResult.form_immediate_option
        findViewById<RadioButton>(R.id.rb_days_delay).text = advocateDeletionResult.form_delayed_option

        findViewById<TextView>(R.id.tv_account_deletion_password_confirm).text = advocateDeletionResult.password_heading

        findViewById<TextView>(R.id.tv_account_deletion_deactivation).text = advocateDeletionResult.password_text

    }


    /**
     * Only shows the message, with no change of panel, so the user stays where they are and can
     * try again.
     */
    override fun onFailure(errorMessage: String) {
        this@AccountDeletionActivity.showToast(errorMessage)
    }
}
