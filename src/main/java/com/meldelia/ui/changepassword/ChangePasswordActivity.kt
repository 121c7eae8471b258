/*
 * Validates three password fields when one loses focus and again on every submit, storing each
 * outcome in validationPassword, and sends a request only when no entry is false. Reset mode sends
 * the code and new password through sendNewPasswordToServer; change mode sends the stored user_id
 * with oldPass and newPass through changePasswordToServer. The presenter answers through
 * onSuccessMessage or onErrorMessaage.
 */
package com.meldelia.ui.changepassword

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.ui.forgotpassword.onForgotPasswordView
import com.meldelia.ui.login.LoginActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The phone's change password screen (ChangePasswordFragment on the tablet). The extra passwordType
 * "reset" or "walletReset" turns the first field into the e-mailed verification code; without it the
 * signed-in user changes the password with the current one.
 */
class ChangePasswordActivity : BaseActivity(), View.OnFocusChangeListener,
    onForgotPasswordView, InternetConnection {

    /**
     * Keyed by current, newPassword and confirmPassword; an entry is true only when its field last
     * passed validate.
     */
    private val validationPassword = HashMap<String, Boolean>()
    private lateinit var changePasswordPresenter: ChangePasswordPresenter
    /**
     * Label for the first field's messages; both branches of init set it before the focus
     * listeners are attached at its end, so isCurrentPassword never reads it uninitialized.
     */
    private lateinit var hintMessage: String
    private lateinit var newPasswordMessage: String
    private lateinit var confirmPasswordMessage: String
    /**
     * Re-reads the intent extra on every access and is null when the extra is missing, which
     * counts as change mode.
     */
    private val passwordType get() = intent.getStringExtra("passwordType")
    /**
     * "walletReset" behaves like "reset" for the fields and the request, but onSuccessMessage
     * sends only "reset" on to the login.
     */
    private val isResetPassword get() = passwordType == "reset" || passwordType == "walletReset"

    /** The three fields: the current password (or the code), the new one and its confirmation. */
    private val fields = listOf(
        R.id.ed_change_password_current_password to R.id.til_change_password_current_password,
        R.id.ed_change_password_new_password to R.id.til_change_password_new_password,
        R.id.ed_change_password_confirm_password to R.id.til_change_password_confirm_password
    )

    override fun getLayout(): Int = R.layout.activity_chanage_password

    override fun init() {
        validationPassword["current"] = false
        validationPassword["newPassword"] = false
        validationPassword["confirmPassword"] = false
        // The presenter reports back through this activity's onForgotPasswordView methods and
        // shows and hides the shared mCustomDialog.
        changePasswordPresenter = ChangePasswordPresenter(this, mCustomDialog)
        val navigationLayout = findViewById<View>(R.id.nl_change_password)
        ComponentColor.setNavigationBarTheme(navigationLayout, 1, this, findViewById<ImageView>(R.id.img_reset_main))
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_reset_password))
        ComponentColor.setTextColor(
            findViewById<Button>(R.id.btn_reset_password),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )
        navigationLayout.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        navigationLayout.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        newPasswordMessage = getString(R.string.new_password)
        confirmPasswordMessage = getString(R.string.confirm_new_password)
        findViewById<TextInputLayout>(R.id.til_change_password_new_password).hint = newPasswordMessage
        findViewById<TextInputLayout>(R.id.til_change_password_confirm_password).hint = confirmPasswordMessage
        for ((edit, layout) in fields) {
            ComponentColor.setInputTextLayoutAndInputEditLayout(findViewById(edit), findViewById(layout))
        }
        // The watermark shows only when LITE_VERSION is exactly "1"; any other stored value hides
        // it.
        findViewById<ImageView>(R.id.iv_change_watermark).visibility =
            if (AdvocatePreference.getStringValue(WebKeys.LITE_VERSION, "") == "1") View.VISIBLE else View.GONE

        // Only the change branch sets PasswordTransformationMethod on the first field; reset mode
        // leaves it as the layout defines it and hints it as the verification code.
        if (isResetPassword) {
            navigationLayout.findViewById<TextView>(R.id.textTitle).text = "Reset Password"
            findViewById<Button>(R.id.btn_reset_password).text = "Reset Password"
            findViewById<TextInputLayout>(R.id.til_change_password_current_password).hint =
                resources.getText(R.string.verification_code)
            hintMessage = resources.getString(R.string.verification_code)
        } else {
            // Looks up the company's title under scr_title_change_password for mCompanyCode,
            // giving "Change Password" as the default.
            navigationLayout.findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("scr_title_change_password", mCompanyCode, "Change Password")
            findViewById<TextInputLayout>(R.id.til_change_password_current_password).hint = "Enter Current Password"
            findViewById<TextInputEditText>(R.id.ed_change_password_current_password).transformationMethod =
                PasswordTransformationMethod.getInstance()
            findViewById<Button>(R.id.btn_reset_password).text = "Submit"
            AppConstants.addReferralFromAllScreen(navigationLayout.findViewById(R.id.ivAddReferral), this, mCustomDialog)
            hintMessage = "Current Password"
        }
        // Attached last, after hintMessage is set, because onFocusChange can call
        // isCurrentPassword, which reads it.
        for ((edit, _) in fields) {
            findViewById<TextInputEditText>(edit).onFocusChangeListener = this
        }
    }

    /**
     * Trims the text, so a field of only spaces counts as empty, the match check compares trimmed
     * values, and the trimmed values are what gets sent.
     */
    private fun text(edit: Int) = findViewById<TextInputEditText>(edit).text.toString().trim()

    /**
     * Position 0 is the value this screen passes to isInternetConnected, and retrying repeats the
     * full submit.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            changePasswordRequest()
        }
    }

    override fun onErrorMessaage(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * "reset" goes on to the login with the new password; the other modes return to where they
     * came from.
     */
    override fun onSuccessMessage(body: Any) {
        showToast(body.toString())
        if (passwordType == "reset") {
            val intent = Intent(this, LoginActivity::class.java)
            // Clearing the task makes LoginActivity the only screen, so back cannot return to the
            // reset form.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    /**
     * Fields are checked only when they lose focus, so an error appears on leaving a field rather
     * than while typing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            when (view?.id) {
                R.id.ed_change_password_current_password -> isCurrentPassword()
                R.id.ed_change_password_new_password -> isNewPasswordValidation()
                R.id.ed_change_password_confirm_password -> isConfirmPassword()
            }
        }
    }

    /**
     * android:onClick of btn_reset_password.
     */
    fun onDoneMenuClicked(view: View) {
        when (view.id) {
            R.id.btn_reset_password -> changePasswordRequest()
        }
    }

    private fun changePasswordRequest() {
        // Without a connection nothing is validated or sent.
        if (AppConstants.isInternetConnected(this, this, findViewById(R.id.rel_change_password), 0)) {
            // All three checks run without short-circuiting, so every field shows its own error at
            // once and a stale confirmation result is refreshed after the new password changed.
            isCurrentPassword()
            isNewPasswordValidation()
            isConfirmPassword()
            if (!validationPassword.containsValue(false)) {
                val hashMap = HashMap<String, String>()
                if (isResetPassword) {
                    // Reset sends only code and password; the confirmation is checked here and
                    // never sent.
                    hashMap["code"] = text(R.id.ed_change_password_current_password)
                    hashMap["password"] = text(R.id.ed_change_password_new_password)
                    changePasswordPresenter.sendNewPasswordToServer(hashMap)
                } else {
                    hashMap["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
                    hashMap["oldPass"] = text(R.id.ed_change_password_current_password)
                    hashMap["newPass"] = text(R.id.ed_change_password_new_password)
                    changePasswordPresenter.changePasswordToServer(hashMap)
                }
            }
        }
    }

    /**
     * An empty field asks to "Enter" its label, else the given error shows; with neither the label
     * comes back as the hint.
     */
    private fun validate(edit: Int, layout: Int, key: String, label: String, error: String? = null) {
        // Emptiness wins over the given error: with hintMessage "Current Password" an empty field
        // shows "Enter Current Password", and an empty confirmation asks to enter it even though
        // the texts differ.
        val message = if (text(edit).isEmpty()) "Enter $label" else error
        if (message != null) {
            // Any message turns the field red (#ff0000), and the key below becomes false.
            ComponentColor.setErrorMessages(findViewById(edit), findViewById(layout), message, "#ff0000")
        } else {
            ComponentColor.setDefaultColor(findViewById(edit), findViewById(layout), label)
        }
        validationPassword[key] = message == null
    }

    private fun isCurrentPassword() = validate(
        R.id.ed_change_password_current_password, R.id.til_change_password_current_password, "current", hintMessage
    )

    private fun isNewPasswordValidation() = validate(
        R.id.ed_change_password_new_password, R.id.til_change_password_new_password, "newPassword", newPasswordMessage
    )

    /**
     * Example: new "abc12" and confirm "abc13" give "<confirm label> Does Not Match"; the
     * confirmation is rechecked only when it loses focus or on submit, so editing the new password
     * alone leaves its state unchanged.
     */
    private fun isConfirmPassword() = validate(
        R.id.ed_change_password_confirm_password, R.id.til_change_password_confirm_password, "confirmPassword",
        confirmPasswordMessage,
        if (text(R.id.ed_change_password_new_password) != text(R.id.ed_change_password_confirm_password))
            "$confirmPasswordMessage Does Not Match" else null
    )
}
