/*
 * Drives a three-field password form in two modes chosen by the "passwordType" argument. In
 * "reset" or "walletReset" mode the first field takes a verification code and the request goes to
 * sendNewPasswordToServer. In any other mode it takes the current password, and
 * changePasswordToServer gets it along with the stored user id. Each field is checked when it
 * loses focus and again on submit, and each check writes its pass or fail result into the shared
 * validationPassword map; a request goes out only when no entry in that map is false. The
 * validators read lateinit messages set by init and applyScreenTheme, and server results come back
 * through onSuccessMessage and onErrorMessaage.
 */
package com.meldelia.ui.changepassword

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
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

class ChangePasswordFragment : BaseFragment(), View.OnFocusChangeListener,
    onForgotPasswordView, InternetConnection, View.OnClickListener {

    /**
     * Holds the three keys "current", "newPassword" and "confirmPassword", which init sets to
     * false. Only the three validators change the values, and changePasswordRequest sends nothing
     * while any value is false.
     */
    private val validationPassword = HashMap<String, Boolean>()
    private lateinit var changePasswordPresenter: ChangePasswordPresenter
    /**
     * Label for the first field: the verification code string in the reset modes and "Current
     * Password" otherwise. It is used both as the restored hint and inside the "Enter ..." error
     * text, so it has to be set in init before any validator runs.
     */
    private lateinit var hintMessage: String
    private lateinit var newPasswordMessage: String
    private lateinit var confirmPasswordMessage: String

    companion object {
        @JvmStatic
        fun newInstance(): ChangePasswordFragment = ChangePasswordFragment()
    }

    /**
     * Only the submit button is wired here. The rest of the setup lives in init and
     * applyScreenTheme, which look views up through requireView and so depend on the view returned
     * from this method.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.activity_chanage_password, container, false)

        val btnChangePasswordSub: Button = view.findViewById(R.id.btn_reset_password)
        btnChangePasswordSub.setOnClickListener(this)

        return view
    }

    /**
     * Handling retry operation.
     * @param pos It's an integer value, zero retries the change password request.
     */
    override fun Retry(pos: Int) {
        // Only pos 0 re-runs the request, and 0 is the position value changePasswordRequest passes
        // to AppConstants.isInternetConnected along with this fragment as its callback.
        if (pos == 0) {
            changePasswordRequest()
        }
    }

    /**
     * Handling response failure from server
     * @param errorMessage It's a string variable
     */
    override fun onErrorMessaage(errorMessage: String) {
        this.showToast(errorMessage)
    }

    /**
     * Handling response success from server
     * @param body body contain any data type
     */
    override fun onSuccessMessage(body: Any) {
        showToast(body.toString())
        // In "reset" mode the user goes back to the login screen, and the early return stops the
        // settings navigation below from running on an activity that is finishing. "walletReset"
        // falls through to the settings navigation.
        if (arguments?.getString("passwordType") == "reset") {
            val intent = Intent(mContext, LoginActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK. With both set, the existing
            // task is cleared, so Back cannot return to this screen after LoginActivity starts.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            mActivity.finish()
            return
        }
        // Runs after the success toast in every mode except "reset", which has already started the
        // login screen.
        findNavController().navigate(R.id.action_global_settingFragment)
    }

    /**
     * Handling onFocusChangeListener
     * @param view
     *            The view whose state has changed.
     * @param hasChecked
     *            The new focus state of view.
     */
    override fun onFocusChange(view: View?, hasChecked: Boolean) {
        // A field is validated only when it loses focus (hasChecked false), so no error appears
        // while the user is typing. Views with any other id, or a null view, are ignored.
        when (view?.id) {
            R.id.ed_change_password_current_password -> if (!hasChecked) {
                isCurrentPassword()
            }
            R.id.ed_change_password_new_password -> if (!hasChecked) {
                isNewPasswordValidation()
            }
            R.id.ed_change_password_confirm_password -> if (!hasChecked) {
                isConfirmPassword()
            }
        }
    }

    /**
     * Initializing UI components and variables
     */
    override fun init() {
        // Seeding all three entries with false means the map holds exactly these keys, and a field
        // counts as invalid until its validator has passed it.
        validationPassword["current"] = false
        validationPassword["newPassword"] = false
        validationPassword["confirmPassword"] = false
        changePasswordPresenter = ChangePasswordPresenter(this, mCustomDialog)
        applyScreenTheme()
        // The header's right-hand text is hidden, and the back image, when the header has one, is
        // shown and leads to the settings screen.
        requireView().findViewById<View>(R.id.nl_change_password).findViewById<TextView>(R.id.textRight).visibility = View.GONE
        if (requireView().findViewById<View>(R.id.nl_change_password).findViewById<ImageView>(R.id.imgBack) != null) {
            requireView().findViewById<View>(R.id.nl_change_password).findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        }
        if (requireView().findViewById<View>(R.id.nl_change_password).findViewById<ImageView>(R.id.imgBack) != null) {
            requireView().findViewById<View>(R.id.nl_change_password).findViewById<ImageView>(R.id.imgBack)
                .setOnClickListener {
                    findNavController().navigate(R.id.action_global_settingFragment)
                }
        }
        // Both reset modes relabel the title, the button and the first field for a verification
        // code. That field gets no password masking here, so the code stays readable.
        if (arguments?.getString("passwordType") == "reset" || arguments?.getString("passwordType") == "walletReset") {
            requireView().findViewById<View>(R.id.nl_change_password).findViewById<TextView>(R.id.textTitle).text = "Reset Password"
            requireView().findViewById<Button>(R.id.btn_reset_password).text = "Reset Password"
            requireView().findViewById<TextInputLayout>(R.id.til_change_password_current_password)
                .hint = resources.getText(R.string.verification_code)
            hintMessage = resources.getString(R.string.verification_code)
        } else {
            // In change mode the title comes from DBHelper, with "Change Password" passed as its
            // last argument. The first field is masked like a password, and the referral view in
            // the header is handed to AppConstants.
            requireView().findViewById<View>(R.id.nl_change_password).findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("scr_title_change_password", mCompanyCode, "Change Password")
            requireView().findViewById<TextInputLayout>(R.id.til_change_password_current_password)
                .hint = "Enter Current Password"
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password)
                .transformationMethod = PasswordTransformationMethod.getInstance()
            requireView().findViewById<Button>(R.id.btn_reset_password).text = "Submit"
            var addReferral = requireView().findViewById<View>(R.id.nl_change_password)
                .findViewById<TextView>(R.id.ivAddReferral)
            AppConstants.addReferralFromAllScreen(addReferral,mContext,mCustomDialog)
            hintMessage = "Current Password"

        }
        // All three fields share this fragment as their focus listener, and onFocusChange tells
        // them apart by view id.
        requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password)
            .onFocusChangeListener = this
    }

    /**
     * Besides colouring the header, button and inputs, this sets newPasswordMessage and
     * confirmPasswordMessage. isNewPasswordValidation and isConfirmPassword read these lateinit
     * fields, so this method must run before them.
     */
    private fun applyScreenTheme() {
        var navigationLayout = requireView().findViewById<View>(R.id.nl_change_password)
        ComponentColor.setNavigationBarTheme(navigationLayout,1,mContext,requireView().findViewById<ImageView>(R.id.img_reset_main))
        var resetButton = requireView().findViewById<Button>(R.id.btn_reset_password)
        ComponentColor.setButtonBorderDrawable(resetButton)
        var buttonTextColor = requireView().findViewById<TextView>(R.id.btn_reset_password)
        ComponentColor.setTextColor(
            buttonTextColor,
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )
        // These strings serve both as the visible hints and as the text that setDefaultColor
        // restores after an error clears.
        newPasswordMessage = getString(R.string.new_password)
        confirmPasswordMessage = getString(R.string.confirm_new_password)
        requireView().findViewById<TextInputLayout>(R.id.til_change_password_confirm_password).hint =
            confirmPasswordMessage
        requireView().findViewById<TextInputLayout>(R.id.til_change_password_new_password).hint =
            newPasswordMessage
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password),
            requireView().findViewById(R.id.til_change_password_current_password)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password),
            requireView().findViewById(R.id.til_change_password_new_password)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password),
            requireView().findViewById(R.id.til_change_password_confirm_password)
        )
        // The watermark is shown only when the LITE_VERSION preference equals "1". Any other
        // value, including the "" default for a missing entry, hides it.
        if (AdvocatePreference.getStringValue(
                WebKeys.LITE_VERSION,
                ""
            ) == "1"
        )
            requireView().findViewById<ImageView>(R.id.iv_change_watermark).visibility =
                View.VISIBLE
        else
            requireView().findViewById<ImageView>(R.id.iv_change_watermark).visibility =
                View.GONE
    }

    /**
     * Handle Click events.
     * @param view The view is an object.
     */
    fun onDoneMenuClicked(view: View) {
        // Performs the same request as onClick for the submit button. Any other view id does
        // nothing.
        when (view.id) {
            R.id.btn_reset_password -> {
                changePasswordRequest()
            }
        }
    }

    /**
     * Checks the internet connection, validates the fields and sends the request.
     */
    private fun changePasswordRequest() {
        // The connectivity check comes first; if it fails, no field is validated and nothing is
        // sent. The rel_change_password view and position 0 are handed to AppConstants together
        // with this fragment, which receives Retry.
        if (AppConstants.isInternetConnected(
                mContext, this,
                requireView().findViewById(R.id.rel_change_password), 0
            )
        ) {

            /**
             * This method to check current password, new password and confirm password
             * validation
             * */
            isCurrentPassword()
            // All three validators run without short-circuiting, so every invalid field shows its
            // error at the same time rather than one per tap.
            isNewPasswordValidation()
            isConfirmPassword()
            // Example: current "abc", new "x1", confirm "x2" gives current true, newPassword true
            // and confirmPassword false. containsValue(false) is then true, so no request is made.
            if (!validationPassword.containsValue(false)) {
                // call the change password api here..
                if (
                    arguments?.getString("passwordType") == "reset" ||
                    arguments?.getString("passwordType") == "walletReset"
                ) {
                    // The mode test repeats the one in init, so the parameter names sent
                    // (code/password versus user_id/oldPass/newPass) match the labels the user
                    // saw.
                    sendParams()
                } else {
                    changePasswordParams()
                }
            }
        }
    }

    private fun changePasswordParams() {
        val hashMap = HashMap<String, String>()
        // The user id is read from preferences, with "" used when it is absent. Both passwords are
        // trimmed, matching the trimmed text the validators checked, so surrounding spaces never
        // reach the server.
        hashMap["user_id"] = AdvocatePreference.getStringValue(
            "user_id", ""
        )!!
        hashMap["oldPass"] =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password)
                .text.toString().trim()
        hashMap["newPass"] =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password).text.toString()
                .trim()

        changePasswordPresenter.changePasswordToServer(hashMap)
    }

    private fun sendParams() {
        val hashMap = HashMap<String, String>()
        // In reset modes the first field holds the verification code, so its trimmed text is sent
        // as "code" and the new-password field's text as "password".
        hashMap["code"] =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password)
                .text.toString().trim()
        hashMap["password"] =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password).text.toString()
                .trim()
        changePasswordPresenter.sendNewPasswordToServer(hashMap)
    }

    /**
     * This method has been used for current password validation.
     */
    private fun isCurrentPassword() {
        // The check runs on trimmed text, so a field holding only spaces counts as empty and
        // fails.
        val isCurrentPassword =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password)
                .text.toString().trim().isEmpty()
        if (isCurrentPassword) {
            ComponentColor.setErrorMessages(
                requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password),
                requireView().findViewById(R.id.til_change_password_current_password),
                "Enter $hintMessage", "#ff0000"
            )
            // The error reads "Enter " plus hintMessage, for example "Enter Current Password" in
            // change mode.
            validationPassword["current"] = false
        } else {
            ComponentColor.setDefaultColor(
                requireView().findViewById<TextInputEditText>(R.id.ed_change_password_current_password),
                requireView().findViewById(R.id.til_change_password_current_password),
                hintMessage
            )
            // On success the field's look is reset and its hint restored before the flag is set to
            // true, so a field that failed earlier loses its red error once it is filled.
            validationPassword["current"] = true
        }
    }

    /**
     * This method has been used for new password validation.
     */
    private fun isNewPasswordValidation() {

        val isNewPasswordValidation =
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password).text.toString()
                .trim().isEmpty()
        // Only emptiness is checked; the new password has no length or content rule here.
        if (isNewPasswordValidation) {
            ComponentColor.setErrorMessages(
                requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password),
                requireView().findViewById(R.id.til_change_password_new_password),
                "Enter $newPasswordMessage", "#ff0000"
            )
            validationPassword["newPassword"] = false
        } else {
            ComponentColor.setDefaultColor(
                requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password),
                requireView().findViewById(R.id.til_change_password_new_password),
                newPasswordMessage
            )
            validationPassword["newPassword"] = true
        }
    }

    /**
     * This method has been used for confirm password validation.
     */
    private fun isConfirmPassword() {

        // The branches are tried in order, so an empty confirm field shows "Enter ..." rather than
        // the mismatch text. Both sides are trimmed before comparing, so "pass " and "pass" count
        // as equal.
        when {
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password)
                .text.toString().trim().isEmpty() -> {
                ComponentColor.setErrorMessages(
                    requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password),
                    requireView().findViewById(R.id.til_change_password_confirm_password),
                    "Enter $confirmPasswordMessage", "#ff0000"
                )
                validationPassword["confirmPassword"] = false
            }
            // This compares against the new-password field's current text, so editing the new
            // password after the confirm field passed makes the confirm field fail again on the
            // next submit or focus loss.
            requireView().findViewById<TextInputEditText>(R.id.ed_change_password_new_password).text.toString()
                .trim() != requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password).text.toString()
                .trim() -> {

                ComponentColor.setErrorMessages(
                    requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password),
                    requireView().findViewById(R.id.til_change_password_confirm_password),
                    "$confirmPasswordMessage Does Not Match", "#ff0000"
                )

                validationPassword["confirmPassword"] = false

            }
            else -> {

                ComponentColor.setDefaultColor(
                    requireView().findViewById<TextInputEditText>(R.id.ed_change_password_confirm_password),
                    requireView().findViewById(R.id.til_change_password_confirm_password),
                    confirmPasswordMessage
                )
                // The confirm flag becomes true only when the field is non-empty and equals the
                // new password; both of the other branches leave it false.
                validationPassword["confirmPassword"] = true

            }
        }
    }

    /**
     * Clicks from a null view or any view other than the submit button are ignored.
     */
    override fun onClick(v: View?) {
        if(v != null && v.id == R.id.btn_reset_password)
              changePasswordRequest()
    }


}
