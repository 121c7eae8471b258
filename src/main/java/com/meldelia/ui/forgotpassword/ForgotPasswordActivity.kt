/*
 * Screen where a user enters an email address to request a password reset. Submitting, or a retry
 * at position 0, checks connectivity and validates the email, then builds a request map from the
 * field and stored preferences and hands it to ForgotPasswordPresenter. On success a
 * ConfirmationDialog shows the server message, and its yes button opens ChangePasswordActivity in
 * reset or wallet-reset mode, depending on whether a user_id is stored, and closes this screen.
 * Theme colours, logo and watermark are applied in init from stored design preferences.
 */
package com.meldelia.ui.forgotpassword

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.InternetConnection
import com.meldelia.ui.changepassword.ChangePasswordActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.utils.VaildationManager
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : BaseActivity(), onForgotPasswordView, InternetConnection,
    IDialogInterface {

    // Set in init and used by callForgotService; reading it before init throws
    // UninitializedPropertyAccessException.
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter
    // Code 1 only dismisses the dialog, while 2 and 3 match the codes chosen in onSuccessMessage.
    // After starting ChangePasswordActivity the activity finishes, so going back does not return
    // to this form.
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        when (passType) {
            1 -> {
                mDialog.dismiss()
            }

            2 -> {
                val i = Intent(this, ChangePasswordActivity::class.java).putExtra(
                    "passwordType",
                    "reset"
                )
                startActivity(i)
                mDialog.dismiss()
                finish()
            }
            3 -> {
                val i = Intent(this, ChangePasswordActivity::class.java).putExtra(
                    "passwordType",
                    "walletReset"
                )
                startActivity(i)
                mDialog.dismiss()
                finish()

            }
        }
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    override fun getLayout(): Int {
        return R.layout.activity_forgot_password
    }

    // Position 0 is the value sendRequestToForgot passes to isInternetConnected, so only that
    // request is retried and other positions are ignored.
    override fun Retry(pos: Int) {
        if (pos == 0) {
            sendRequestToForgot()
        }
    }

    private fun sendRequestToForgot() {
        // Because && short-circuits, validation and its error styling run only when a connection
        // is present.
        if (AppConstants.isInternetConnected(
                this,
                this,
                rel_forgot_main,
                0
            ) && isValidateRequired()
        ) {
            callForgotService()
        }
    }


    override fun onErrorMessaage(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun onSuccessMessage(body: Any) {
        val userID = AdvocatePreference.getStringValue("user_id", "")!!
        // 2 leads to a password reset, 3 to a wallet reset for a logged-in user
        val sendTo = if (userID.isEmpty()) {
            2
        } else {
            3
        }
        // The sendTo code goes to ConfirmationDialog with this activity as its IDialogInterface.
        // The server body's toString() is the message, "OK" is the only button label, and the
        // second label is empty.
        ConfirmationDialog(this, sendTo, this)
            .openDialogForConfirmation(body.toString(), "OK", "")
    }

    override fun init() {
        // Uses the mCustomDialog inherited from BaseActivity, so the presenter's loading dialog
        // belongs to this screen.
        forgotPasswordPresenter = ForgotPasswordPresenter(this, mCustomDialog)
        ComponentColor.setNavigationBarTheme(nl_forgot_password, 1, this, img_forgot_main)
        ComponentColor.setNavigationRightSideView(nl_forgot_password, true)

        nl_forgot_password.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        nl_forgot_password.findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName(
                "scr_title_forgot_password",
                mCompanyCode, "Forgot Password"
            )

        val mContext = this
        nl_forgot_password.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            mContext.finish()
        }
        applyScreenTheme()

        // The listener repeats the isValidateRequired checks in the same order (empty, then
        // format, else default styling), but only when focus leaves the field, and it blocks
        // nothing.
        ed_new_login_UserName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (ed_new_login_UserName.text.toString().trim().isEmpty()) {
                        ComponentColor.setErrorMessages(
                            ed_new_login_UserName,
                            til_login_userName,
                            "Enter Email Address", "#ff0000"
                        )
                    } else if (!VaildationManager.isEmailValid(
                            ed_new_login_UserName.text.toString().trim()
                        )
                    ) {
                        ComponentColor.setErrorMessages(
                            ed_new_login_UserName,
                            til_login_userName,
                            "Enter Valid Email", "#ff0000"
                        )
                    } else {
                        ComponentColor.setDefaultColor(
                            ed_new_login_UserName,
                            til_login_userName,
                            "Email Address"
                        )
                    }
                }
            }

        // A logged-in user, marked by a non-empty stored user_id, gets the stored email prefilled.
        // This is the same test that onSuccessMessage uses to choose wallet reset.
        val userID = AdvocatePreference.getStringValue("user_id", "")!!
        if (userID.isNotEmpty()) {

            ed_new_login_UserName.setText(
                AdvocatePreference.getStringValue(
                    "email",
                    ""
                )!!
            )
        }

    }

    private fun applyScreenTheme() {

        ComponentColor.setEditTextTintLineColor(ed_new_login_UserName)
        ComponentColor.setTextInputLayoutTintLineColor(ed_new_login_UserName)
        ComponentColor.setTextInputLayoutDefaulHintTextColor(til_login_userName)
        ComponentColor.setEditTextColor(ed_new_login_UserName)

        ComponentColor.setTextColor(
            label_forgot, AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,
                ""
            )!!
        )


        ComponentColor.setBackgroundColor(
            left_line, AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )!!
        )
        ComponentColor.setBackgroundColor(
            right_line, AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )!!
        )

        ComponentColor.setButtonBorderDrawable(btn_forgot_password_submit)
        ComponentColor.setTextColor(
            btn_forgot_password_submit, AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""
            )!!
        )

        Glide.with(this)
            .load(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""))
            .into(img_logo)
        AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")

        // The watermark shows only when LITE_VERSION is exactly "1"; a missing key reads as "" and
        // hides it.
        if (AdvocatePreference.getStringValue(WebKeys.LITE_VERSION, "") == "1") {
            iv_forgotpassword_watermark.visibility = View.VISIBLE
        } else {
            iv_forgotpassword_watermark.visibility = View.GONE
        }
    }


    fun onForgotPassword(view: View) {
        // Only the submit button's id starts the request; any other view id does nothing.
        when (view.id) {
            R.id.btn_forgot_password_submit ->
                sendRequestToForgot()
        }
    }

    private fun callForgotService() {
        val loginMap = HashMap<String, String>()
        // The email is trimmed here exactly as it was when validated, so the value sent matches
        // the one checked.
        loginMap["email"] = ed_new_login_UserName.text.toString().trim()
        loginMap[WebKeys.LoginAPIKeys.PROVIDER.key] = WebKeys.provider
        loginMap[WebKeys.LoginAPIKeys.PROVIDE_ID.key] = WebKeys.provider_id
        loginMap[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
        // The device token and company code fall back to "" when they are not stored, so the key
        // is still sent.
        loginMap[WebKeys.LoginAPIKeys.DEVICETOKEN.key] =
            AdvocatePreference.getStringValue("token", "")!!
        loginMap[WebKeys.GetDesignAPIKeys.COMPANY_CODE.key] =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")!!
        forgotPasswordPresenter.sendDatatoServer(loginMap)
    }

    // Returns true only for a non-empty email that passes isEmailValid. As a side effect it sets
    // the field's error styling, or resets it to the default "Email Address" hint when the email
    // is valid.
    private fun isValidateRequired(): Boolean {
        if (ed_new_login_UserName.text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(
                ed_new_login_UserName,
                til_login_userName,
                "Enter Email Address", "#ff0000"
            )
            return false
        } else if (!VaildationManager.isEmailValid(
                ed_new_login_UserName.text.toString().trim()
            )
        ) {
            ComponentColor.setErrorMessages(
                ed_new_login_UserName,
                til_login_userName,
                "Enter Valid Email", "#ff0000"
            )
            return false
        } else {
            ComponentColor.setDefaultColor(
                ed_new_login_UserName,
                til_login_userName,
                "Email Address"
            )
            return true
        }
    }
}
