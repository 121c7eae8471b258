/*
 * Runs the forgot-password screen: the user enters an email, which is checked locally and then
 * sent with device and company details through ForgotPasswordPresenter. A tap on submit goes
 * through onClick, sendRequestToForgot, an internet check, isValidateRequired and
 * callForgotService, and the presenter answers through onSuccessMessage or onErrorMessaage. A
 * success opens a ConfirmationDialog. Its passType is 3 when a user_id is stored and 2 otherwise,
 * and onYesClick uses it to pick the passwordType that the change-password screen receives. init
 * must run after onCreateView, because it reads requireView() and assigns the lateinit presenter
 * that submitting depends on.
 */
package com.meldelia.ui.forgotpassword

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference.getStringValue
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.utils.VaildationManager
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ForgotPasswordFragment : BaseFragment(), onForgotPasswordView, InternetConnection, IDialogInterface, View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val  view = inflater.inflate(R.layout.activity_forgot_password, container, false)
        // The fragment itself is the click listener, so a tap on submit reaches onClick below.
        view.findViewById<Button>(R.id.btn_forgot_password_submit).setOnClickListener(this)
        return view
    }
    override fun onYesClick(mDialog: Dialog, passType: Int) {

        // passType comes from the ConfirmationDialog built in onSuccessMessage. 1 only closes the
        // dialog, while 2 and 3 both open the change-password screen and differ only in the
        // passwordType argument they pass.
        when (passType) {
            1 -> {
                mDialog.dismiss()
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("passwordType", "reset")
                findNavController().navigate(R.id.action_global_changePasswordFragment,bundle)
                mDialog.dismiss()
            }
            3 -> {

                val bundle = Bundle()
                bundle.putString("passwordType", "walletReset")
                findNavController().navigate(R.id.action_global_changePasswordFragment,bundle)
                mDialog.dismiss()

            }
        }
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

   

    /**
     * Only pos 0 sends the request again. 0 is also the value sendRequestToForgot passes to
     * AppConstants.isInternetConnected, along with this fragment as its InternetConnection.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            sendRequestToForgot()

        }
    }

    private fun sendRequestToForgot() {
        // The internet check comes first, so with no connection the email is not validated and no
        // request is built. rel_forgot_main is the layout handed to the check.
        if (AppConstants.isInternetConnected(
                mContext!!,
                this,
                requireView().findViewById<RelativeLayout>(R.id.rel_forgot_main),
                0
            )
        ) {
            if (isValidateRequired()) callForgotService()
        }
    }
    //********************************** web service ****************************************************

    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter

    override fun onErrorMessaage(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun onSuccessMessage(body: Any) {
        // The dialog type follows the login state. With a stored user_id such as "42", passType is
        // 3 and leads to walletReset. With an empty user_id it is 2 and leads to reset. The server
        // message becomes the dialog text.
        ConfirmationDialog(
            mContext!!,
            if ((!getStringValue("user_id", "")!!.isEmpty())) 3 else 2, this
        ).openDialogForConfirmation(body.toString(), "OK", "")


    }

    override fun init() {
        // mCustomDialog is the loading dialog that the presenter shows while the request runs and
        // hides on either reply.
        forgotPasswordPresenter = ForgotPasswordPresenter(this, mCustomDialog)
        ComponentColor.setNavigationBarTheme(requireView().findViewById(R.id.nl_forgot_password), 1, mContext!!,requireView().findViewById(R.id.img_forgot_main))
        ComponentColor.setNavigationRightSideView(requireView().findViewById(R.id.nl_forgot_password), true)
        requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<TextView>(R.id.textRight).visibility = View.GONE
        // findViewById returns null when the navigation layout has no imgBack, so the back arrow
        // is only shown and wired when it exists.
        if (requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<ImageView>(R.id.imgBack) != null) {
            requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        }

        if (requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<ImageView>(R.id.imgBack) != null) {
            requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<ImageView>(R.id.imgBack)
                .setOnClickListener {
                    // Back leads to the settings screen through a global navigation action.
                    findNavController().navigate(R.id.action_global_settingFragment)
                }
        }
        // The title is looked up in DBHelper for the current company code, with "Forgot Password"
        // as the fallback argument. mCompanyCode!! throws if the code is null.
        requireView().findViewById<View>(R.id.nl_forgot_password).findViewById<TextView>(R.id.textTitle)
            .text = DBHelper.getTitleName("scr_title_forgot_password", mCompanyCode!!, "Forgot Password")
        applyScreenTheme()
        // Validation runs when the field loses focus and uses the same trimmed-text rules as
        // isValidateRequired, so errors can show before submit. Gaining focus changes nothing.
        requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                when {
                    requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim().isEmpty() -> {
                        ComponentColor.setErrorMessages(
                            requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                            requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Enter Email Address", "#ff0000"
                        )
                    }
                    !VaildationManager.isEmailValid(requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim()) -> {
                        ComponentColor.setErrorMessages(
                            requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                            requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Enter Valid Email", "#ff0000"
                        )
                    }
                    else -> ComponentColor.setDefaultColor(
                        requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Email Address")
                }
        }
        // A logged-in user, marked by a non-empty user_id, gets the stored email filled in.
        // Otherwise the field keeps its inflated content.
        if (!getStringValue("user_id", "")!!.isEmpty())
            requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).setText(
                getStringValue("email", "")!!
            )
    }

    private fun applyScreenTheme() {
        ComponentColor.setEditTextTintLineColor(requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName))
        ComponentColor.setTextInputLayoutTintLineColor(requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName))

        ComponentColor.setTextInputLayoutDefaulHintTextColor(requireView().findViewById<TextInputLayout>(R.id.til_login_userName))
        ComponentColor.setEditTextColor(requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName))

        // Colours and the logo come from design values saved in preferences. Each !! throws if
        // getStringValue returns null.
        ComponentColor.setTextColor(requireView().findViewById<TextView>(R.id.label_forgot),getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,"")!!)
        ComponentColor.setBackgroundColor(requireView().findViewById<View>(R.id.left_line),getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key,"")!!)

        ComponentColor.setBackgroundColor(requireView().findViewById<View>(R.id.right_line),getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key,"")!!)
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btn_forgot_password_submit))
        ComponentColor.setTextColor(requireView().findViewById<TextView>(R.id.btn_forgot_password_submit),
            getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!)

        Glide.with(this)
            .load(getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""))
            .into(requireView().findViewById<ImageView>(R.id.img_logo))
        getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")

        // The watermark shows only when the stored LITE_VERSION value is exactly "1". Any other
        // value, including the empty default, hides it.
        if (getStringValue(
                WebKeys.LITE_VERSION,
                ""
            ) == "1" ){
            requireView().findViewById<ImageView>(R.id.iv_forgotpassword_watermark).visibility=View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.iv_forgotpassword_watermark).visibility=View.GONE
        }
    }

    fun onForgotPassword(view: View) {
        when (view.id) {
            R.id.btn_forgot_password_submit -> {
                sendRequestToForgot()
            }
        }
    }



    private fun callForgotService() {
        // The request sends the trimmed email with provider, provider id, device type, device
        // token and company code. The token and company code are read from preferences with an
        // empty-string default.
        val hashMap = HashMap<String, String>()
        hashMap["email"] = requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim()
        hashMap[WebKeys.LoginAPIKeys.PROVIDER.key] = WebKeys.provider
        hashMap[WebKeys.LoginAPIKeys.PROVIDE_ID.key] = WebKeys.provider_id

        hashMap[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
        hashMap[WebKeys.LoginAPIKeys.DEVICETOKEN.key] = getStringValue("token", "")!!
        hashMap[WebKeys.GetDesignAPIKeys.COMPANY_CODE.key] = getStringValue(
            WebKeys.GetDesignAPIKeys.COMPANY_CODE.key,
            ""
        )!!
        forgotPasswordPresenter.sendDatatoServer(hashMap)
    }

    private fun isValidateRequired(): Boolean {
        // The checks run in order and stop at the first failure. An email that is empty after
        // trimming, such as "   ", gives "Enter Email Address". A non-empty one that fails
        // isEmailValid gives "Enter Valid Email". Otherwise the field returns to its default look
        // and the method returns true.
        return when {
            requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim().isEmpty() -> {
                ComponentColor.setErrorMessages(
                    requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                    requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Enter Email Address", "#ff0000"
                )
                false
            }

            !VaildationManager.isEmailValid(requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim()) -> {
                ComponentColor.setErrorMessages(
                    requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                    requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Enter Valid Email", "#ff0000"
                )
                false
            }
            else -> {
                ComponentColor.setDefaultColor(
                    requireView().findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                    requireView().findViewById<TextInputLayout>(R.id.til_login_userName), "Email Address"
                )
                true
            }
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(
        ) =
            ForgotPasswordFragment()
    }

    /**
     * Only the submit button is given this listener in onCreateView, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        v?.let { v ->
            when (v.id) {
                R.id.btn_forgot_password_submit -> {
                    sendRequestToForgot()
                }
            }
        }
    }
}
