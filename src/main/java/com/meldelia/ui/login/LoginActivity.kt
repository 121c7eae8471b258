/*
 * Runs the sign-in screen: it checks the email and password fields, sends them to LoginPresenter,
 * and opens the next screen when the presenter reports back through the LoginView callbacks.
 * WebKeys.isRegularLogin chooses between two flows: a regular login with the device token, or a
 * wallet re-login that locks the email field and sends a "wallet" typed request. The
 * create-account path fetches the company's sales reps. It then either picks one directly or opens
 * a picker, and leaves the choice in WebKeys.selectedSales. The InternetConnection callback Retry
 * reruns whichever action failed its connectivity check. Shared state lives in AdvocatePreference
 * and in static WebKeys and AppConstants fields.
 */
package com.meldelia.ui.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.ResultSaleReps
import com.meldelia.model.SalesRepModel
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.forgotpassword.ForgotPasswordActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.salesRep.SalesRepActivity
import com.meldelia.ui.wallet.AdvocateWalletActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.utils.VaildationManager
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * LoginActivity is Activity for Login Account of User
 */

class LoginActivity : BaseActivity(), LoginView, InternetConnection, IDialogInterface {

    /**
     * Assigned in init(), so loginCall must not run before init(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginPresenter: LoginPresenter

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * pos is the last argument this class passes to AppConstants.isInternetConnected: loginCall
     * passes 0, while getSaleReps and preSelectSalesRep pass 1. A retry therefore repeats the
     * action that found no connection. Any other value does nothing.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> loginCall()
            1 -> getSaleReps()
        }
    }

    /**
     * Wallet re-login succeeded. The login screen is finished, so Back from the wallet does not
     * return here.
     */
    override fun onWalletLoginResponse() {
        startActivity(Intent(this, AdvocateWalletActivity::class.java))
        finish()
    }

    /**
     * Clears the reset_dealer_code flag that onCompanyCodeClicked sets to true, because a
     * completed login means the dealer selection is settled.
     */
    override fun onLoginSuccessFully() {
        AdvocatePreference.saveBooleanValue("reset_dealer_code", false)
        // finish() only marks this activity for closing, so the startActivity calls below still
        // run with this context.
        finish()
        // The stored flag is true only when sales-rep mode is enabled and
        // AppConstants.isSalesRepUserLogged(true) also returns true.
        AdvocatePreference.saveBooleanValue("isSalesRepUser", AppConstants.isSalesRepEnabled && AppConstants.isSalesRepUserLogged(true))
        // Tablets open the fragment-based host, reset the add_lead_from_menu flag and the local
        // stack. Phones open DashBoardActivity with no extra setup.
        if (isTablet() && !WebKeys.disableTablet) {
            startActivity(Intent(this, FragmentViewActivity::class.java))

            AdvocatePreference.saveBooleanValue("add_lead_from_menu", false)
            AppConstants.initializeLocalStack()
        } else {
            startActivity(Intent(this, DashBoardActivity::class.java))

        }

        // Replaces the static follow-up and lead lists with fresh empty ones, so nothing from an
        // earlier session carries into the new login.
        WebKeys.addedFollowUps = arrayListOf()
        WebKeys.addedLeads = arrayListOf()
    }

    /**
     * Presenter failures reach the user only as a toast; the form fields keep their text.
     */
    override fun onFailure(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * validateCreateAccountBtn() hides the CreateAccount Button when advocate registration is disabled
     */
    private fun validateCreateAccountBtn(){
        // Only ever hides the control and never makes it visible. Callers therefore run it after
        // they set visibility themselves, so that a disabled registration wins over their choice.
        // The tablet layout uses a TextView and the phone layout uses a Button, and the safe calls
        // tolerate the one the current layout lacks.
        if (!AppConstants.advocateRegistrationEnabled()) {
            if(isTablet() && !WebKeys.disableTablet){
                findViewById<TextView>(R.id.tv_Login_CreateAccount)?.visibility =
                    View.GONE
            }else {
                findViewById<Button>(R.id.btn_Login_CreateAccount)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     *init() is used to initialize the LoginPresenter , set app's theme and color setting
     */
    override fun init() {
        AppConstants.callMutilLanguage("Updating Language...",mCustomDialog, false)
        // The returned instance is discarded. The call comes before setWalletSettings, which reads
        // titles through DBHelper.getTitleName.
        DBHelper.getInstance(this)
        // The presenter receives this activity as its view and shares the base class progress
        // dialog.
        loginPresenter = LoginPresenter(this,mCustomDialog)
        // is_allow_privacy defaults to true, so the privacy policy screen opens on top unless the
        // preference has been saved as false. It is started with request code 4.
        if (AdvocatePreference.getBooleanValue("is_allow_privacy", true)) {
            startActivityForResult(
                Intent(this, PrivacyPolicyActivity::class.java).putExtra(
                    "is_privacy_policy_value", "yes"
                ).putExtra("is_terms_and_condition_pop", false)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                4
            )
        }
        // The reset-company-code link is shown only for the two app kinds checked here, and stays
        // hidden otherwise. The reseller app also relabels it from dealer_screen_title, turning
        // any casing of "Select" into "Change". For example, "Select Dealer" becomes "Change
        // Dealer".
        if (AppConstants.isApplicationMeldeliaApp(this)) {
            findViewById<TextView>(R.id.tv_reset_company_code).visibility = View.VISIBLE
        } else if (AppConstants.isReSellerCompanyApp(this)) {
            findViewById<TextView>(R.id.tv_reset_company_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reset_company_code).apply {
                val text = AdvocatePreference.getStringValue("dealer_screen_title", "")!!
                this.text = text.replace("Select", "Change").replace("select", "Change")
                    .replace("SELECT", "Change")
            }
        }
        // Theming runs before the listeners are attached and before the visibility rules below,
        // which may hide views that were just styled.
        setLoginTheme()
        setOnListenerEdit()
        val isHomeFranchiseConcepts = AppConstants.isAppHomeFranchiseConcepts(mCompanyCode)
        // Of the two create-account controls, only the one for the current form factor can be
        // shown. It stays hidden for the SS Ambassador Connect, Home Franchise Concepts and Ion
        // Solar apps. The other control is always hidden.
        if(isTablet() && !WebKeys.disableTablet){
            findViewById<TextView>(R.id.tv_Login_CreateAccount)?.visibility =
                if (AppConstants.isAppSSAmbassadorConnect(this, mCompanyCode)
                    || isHomeFranchiseConcepts
                    ||  AppConstants.isIonSolarApp
                ) View.GONE else View.VISIBLE
            findViewById<Button>(R.id.btn_Login_CreateAccount)?.visibility =
                View.GONE
        }else{
            findViewById<Button>(R.id.btn_Login_CreateAccount)?.visibility =
                if (AppConstants.isAppSSAmbassadorConnect(this, mCompanyCode)
                    || isHomeFranchiseConcepts
                    ||  AppConstants.isIonSolarApp
                ) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_Login_CreateAccount)?.visibility =
                View.GONE
        }
        // Must follow the visibility assignments above, because it can only hide the control when
        // advocate registration is disabled.
        validateCreateAccountBtn()
        // When WebKeys.isRegularLogin is false, the screen is laid out for re-entering credentials.
        // loginCall then sends a request typed "wallet" through onAdvocateWalletLogin.
        if (!WebKeys.isRegularLogin) setWalletSettings()
    }

    /**
     * setWalletSettings() prefills the stored email, asks the user to re-enter the credentials and lays out the sign-in header.
     */
    private fun setWalletSettings() {
        // The stored email is prefilled, and the field is disabled on the next line, so a wallet
        // re-login always uses the saved account.
        findViewById<TextInputEditText>(R.id.ed_new_login_UserName).setText(
            AdvocatePreference.getStringValue(
                "email", ""
            )
        )
        findViewById<TextInputEditText>(R.id.ed_new_login_UserName).isEnabled = false
        findViewById<TextView>(R.id.label_signIn).text =
            resources.getText(R.string.re_enter_your_username_and_password)
        findViewById<TextView>(R.id.label_signIn).textSize = 17f
        findViewById<TextView>(R.id.label_signIn).isAllCaps = false
        findViewById<TextView>(R.id.tv_login_wallet_username_message).visibility =
            View.GONE
        // Both create-account controls end up hidden in wallet mode, so the call to
        // validateCreateAccountBtn after this changes nothing further here.
        if(isTablet() && !WebKeys.disableTablet){
            findViewById<TextView>(R.id.tv_Login_CreateAccount)?.visibility =
                View.GONE
        }else{
            findViewById<Button>(R.id.btn_Login_CreateAccount)?.visibility =
                View.GONE
        }
        validateCreateAccountBtn()
        findViewById<TextView>(R.id.tv_forget_password).visibility = View.VISIBLE
        // Wallet mode shows forgot-password and hides the company-code reset, so the company
        // cannot be switched while re-entering credentials.
        findViewById<TextView>(R.id.tv_reset_company_code).visibility = View.GONE
        AppConstants.addReferralFromAllScreen(
            findViewById<View>(R.id.il_login_navigation_bra).findViewById<TextView>(R.id.ivAddReferral),
            this,
            mCustomDialog
        )
        findViewById<View>(R.id.il_login_navigation_bra).visibility = View.VISIBLE
        findViewById<View>(R.id.il_login_navigation_bra).findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("left_meldelia_wallet", mCompanyCode, "Meldelia Wallet")
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val _1dp = resources.getDimensionPixelOffset(R.dimen._1sdp)
        var leftLine: LinearLayout.LayoutParams? = null
        var textParms: LinearLayout.LayoutParams? = null
        when {
            width <= 720 -> {
                // Every branch of this when assigns both parameter objects, so the !! calls after
                // it never meet null.
                leftLine = LinearLayout.LayoutParams(0, _1dp, 0.3f)
                textParms = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f)
            }
            width <= 1080 -> {
                leftLine = LinearLayout.LayoutParams(0, _1dp, 0.4f)
                textParms = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.2f)
            }
            else -> {
                leftLine = LinearLayout.LayoutParams(0, _1dp, 0.3f)
                textParms = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            }
        }
        leftLine!!.gravity = Gravity.CENTER
        textParms!!.gravity = Gravity.CENTER
        // The same LayoutParams object is set on both lines, so the two lines always share the
        // same weight and height.
        findViewById<View>(R.id.left_line).layoutParams = leftLine
        findViewById<View>(R.id.right_line).layoutParams = leftLine
        findViewById<TextView>(R.id.label_signIn).layoutParams = textParms
    }

    /**
     *setOnListenerEdit() is used to validate method when UserName and Password should not empty and also should be a correct email
     */
    private fun setOnListenerEdit() {
        // Fires on the IME Next action or on any key-down event, such as a hardware Enter. The
        // handler returns false on every path, so the default editor action, like moving focus to
        // the password field, still happens.
        findViewById<TextInputEditText>(R.id.ed_new_login_UserName)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT
                    || event?.action == KeyEvent.ACTION_DOWN
                ) {
                    // An empty field and a badly formed address get different error texts. Only a
                    // valid address restores the normal hint "Email".
                    if (v.text.isNullOrEmpty()) {
                        ComponentColor.setErrorMessages(
                            findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                                R.id.til_login_userName
                            ), "Enter Email", "#ff0000"
                        )
                        return@setOnEditorActionListener false
                    }
                    if (!VaildationManager.isEmailValid(v.text.toString().trim())) {
                        ComponentColor.setErrorMessages(
                            findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                                R.id.til_login_userName
                            ), "Enter Valid Email", "#ff0000"
                        )
                        return@setOnEditorActionListener false
                    }
                    setDefaultColor(
                        findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                            R.id.til_login_userName
                        ), "Email"
                    )
                }
                return@setOnEditorActionListener false
            }
        findViewById<TextInputEditText>(R.id.ed_new_login_password)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (v.text.isNullOrEmpty()) {
                        ComponentColor.setErrorMessages(
                            findViewById<TextInputEditText>(R.id.ed_new_login_password), findViewById<TextInputLayout>(
                                R.id.til_login_userPassword
                            ), "Enter Password", "#ff0000"
                        )
                        return@setOnEditorActionListener false
                    }
                    setDefaultColor(
                        findViewById<TextInputEditText>(R.id.ed_new_login_password), findViewById<TextInputLayout>(
                            R.id.til_login_userPassword
                        ), "Password"
                    )
                    AppConstants.hideSoftKeyboard(this, currentFocus)
                    loginCall()
                }
                return@setOnEditorActionListener false
            }
        // Focus loss repeats the same empty and format checks as the editor action, so errors show
        // as soon as the user leaves the field.
        findViewById<TextInputEditText>(R.id.ed_new_login_UserName).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString()
                        .trim().isEmpty()
                ) {
                    ComponentColor.setErrorMessages(
                        findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                        findViewById<TextInputLayout>(R.id.til_login_userName),
                        "Enter Email",
                        "#ff0000"
                    )
                } else if (!VaildationManager.isEmailValid(
                        findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString()
                            .trim()
                    )
                ) {
                    ComponentColor.setErrorMessages(
                        findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                        findViewById<TextInputLayout>(R.id.til_login_userName),
                        "Enter Valid Email",
                        "#ff0000"
                    )
                } else {
                    setDefaultColor(
                        findViewById<TextInputEditText>(R.id.ed_new_login_UserName),
                        findViewById<TextInputLayout>(R.id.til_login_userName),
                        "Email"
                    )
                }

            }
        }
        // On focus loss, a password that is empty or only whitespace shows the error, and any
        // other value restores the "Password" hint.
        findViewById<TextInputEditText>(R.id.ed_new_login_password).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (findViewById<TextInputEditText>(R.id.ed_new_login_password).text.toString()
                        .trim().isBlank()
                ) {
                    ComponentColor.setErrorMessages(
                        findViewById<TextInputEditText>(R.id.ed_new_login_password),
                        findViewById<TextInputLayout>(R.id.til_login_userPassword),
                        "Enter Password",
                        "#ff0000"
                    )
                }
                else {
                    setDefaultColor(
                        findViewById<TextInputEditText>(R.id.ed_new_login_password),
                        findViewById<TextInputLayout>(R.id.til_login_userPassword),
                        "Password"
                    )
                }

            }
        }

    }

    /**
     * setLoginTheme() is used to set the theme and color to the view present in LoginPage
     */
    private fun setLoginTheme() {
        // Styles the shared navigation bar with the second argument 1 and the main login image.
        // The bar's back arrow goes through onBackPressed, so it gets the same confirmation or
        // direct close as the system Back.
        ComponentColor.setNavigationBarTheme(
            findViewById<View>(R.id.il_login_navigation_bra),
            1,
            this,
            findViewById(R.id.img_login_main)
        )
        findViewById<View>(R.id.il_login_navigation_bra).findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener {
                onBackPressed()
            }
        findViewById<View>(R.id.il_login_navigation_bra).findViewById<TextView>(R.id.textRight).visibility =
            View.GONE
        // The logo URL comes from a stored design key with "" as the default. Glide loads it into
        // the logo view.
        Glide.with(this)
            .load(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""))
            .into(findViewById<ImageView>(R.id.img_logo))
        ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_sign_in))

        // On tablets the create-account control is a text link and takes only the app text color.
        // On phones it is a bordered button and takes the button text color.
        if(isTablet() && !WebKeys.disableTablet){
            ComponentColor.setTextColor(
                findViewById<TextView>(R.id.tv_Login_CreateAccount),
                AdvocatePreference.getStringValue(
                    WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
                )!!
            )
        } else{
            ComponentColor.setButtonBorderDrawable(findViewById<Button>(R.id.btn_Login_CreateAccount))
            ComponentColor.setTextColor(
                findViewById<Button>(R.id.btn_Login_CreateAccount),
                AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""
                )!!
            )
        }
        // Runs after the styling above, so a hidden create-account control still gets its colors
        // but stays hidden.
        validateCreateAccountBtn()
        ComponentColor.setTextColor(
            findViewById<Button>(R.id.btn_sign_in),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""
            )!!
        )
        ComponentColor.setEditTextColor(findViewById<TextInputEditText>(R.id.ed_new_login_password))
        ComponentColor.setEditTextColor(findViewById<TextInputEditText>(R.id.ed_new_login_UserName))
        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.tv_forget_password),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.tv_login_wallet_username_message),
            AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
            )!!
        )
        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.label_signIn),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            findViewById<TextView>(R.id.tv_reset_company_code),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setEditTextTintLineColor(
            findViewById<TextInputEditText>(R.id.ed_new_login_UserName)
        )
        ComponentColor.setTextInputLayoutTintLineColor(findViewById<TextInputEditText>(R.id.ed_new_login_UserName))
        ComponentColor.setTextInputLayoutDefaulHintTextColor(findViewById<TextInputLayout>(R.id.til_login_userName))
        ComponentColor.setEditTextTintLineColor(
            findViewById<TextInputEditText>(R.id.ed_new_login_password)
        )
        ComponentColor.setTextInputLayoutTintLineColor(findViewById<TextInputEditText>(R.id.ed_new_login_password))
        ComponentColor.setTextInputLayoutDefaulHintTextColor(findViewById<TextInputLayout>(R.id.til_login_userPassword))
        // The header divider lines use the text box background color, not the text color.
        ComponentColor.setBackgroundColor(
            findViewById<View>(R.id.left_line),
            AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )!!
        )
        ComponentColor.setBackgroundColor(
            findViewById<View>(R.id.right_line),
            AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )!!
        )
        // The watermark is shown only when the stored lite-version value equals the string "1".
        // Any other value, including the default "", hides it.
        if (AdvocatePreference.getStringValue(WebKeys.LITE_VERSION, "") == "1") {
            findViewById<ImageView>(R.id.iv_login_watermark).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_login_watermark).visibility = View.GONE
        }

    }

    /**
     * onCompanyCodeClicked() is called to change the "CompanyCode"
     */

    fun onCompanyCodeClicked(view: View) {
        // Acts only for the reset link. Both reset flags are saved as true before
        // CompanyCodeActivity opens, and login is closed. onLoginSuccessFully later sets
        // reset_dealer_code back to false.
        if (view.id == R.id.tv_reset_company_code) {
            AdvocatePreference.saveBooleanValue("reset_company_code", true)
            AdvocatePreference.saveBooleanValue("reset_dealer_code", true)
            startActivity(Intent(this, CompanyCodeActivity::class.java))
            finish()
        }
    }

    fun onClickServerCall(view: View) {
        // Both create-account controls lead to the same sales-rep lookup. Forgot-password opens on
        // top without finishing this screen, so Back returns to the login form.
        when (view.id) {
            R.id.btn_Login_CreateAccount -> {
                getSaleReps()
            }
            R.id.tv_Login_CreateAccount -> {
                getSaleReps()
            }
            R.id.btn_sign_in -> {
                loginCall()
            }
            R.id.tv_forget_password ->
                startActivity(
                    Intent(
                        this,
                        ForgotPasswordActivity::class.java
                    )
                )
        }
    }

    private fun getSaleReps() {
        // Retry code 1 makes Retry call this method again once the connection returns. Without a
        // connection, nothing further runs here.
        if (AppConstants.isInternetConnected(
                this,
                this@LoginActivity,
                findViewById<RelativeLayout>(R.id.rel_login_main),
                1
            )
        ) {
            mCustomDialog.setDialogTitle("Getting Sales Rep Information...")
            mCustomDialog.show()
            val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
            val webCall = WebCalls()
            webCall.getAllCompanySaleRep(
                webApi,
                AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")!!,
                object : IWebserviceResponse {
                    override fun onSuccessResponse(response: Any?) {
                        // The cast expects a SalesRepModel and throws ClassCastException for any
                        // other response type. success is compared as the string "1".
                        val salesRepResponse = response as SalesRepModel
                        if (salesRepResponse.success == "1") {
                            // With exactly one rep, there is nothing to choose: account creation
                            // opens in "create" mode and that rep is stored as
                            // WebKeys.selectedSales.
                            if (salesRepResponse.result.size == 1) {
                                startActivity(
                                    Intent(
                                        this@LoginActivity,
                                        CreateAccountActivity::class.java
                                    ).putExtra(
                                        "accountType", "create"
                                    )
                                )
                                WebKeys.selectedSales = salesRepResponse.result[0]
                            } else {
                                // With zero reps or two or more, a stored rep ID is tried first.
                                // If none matches, SalesRepActivity opens and the full list is
                                // left in AppConstants.companySaleRepsList for it.
                                if (!preSelectSalesRep(salesRepResponse.result)) {
                                    startActivity(
                                        Intent(
                                            this@LoginActivity,
                                            SalesRepActivity::class.java
                                        )
                                    )
                                    AppConstants.companySaleRepsList =
                                        salesRepResponse.result
                                }
                            }
                        } else {
                            showToast(salesRepResponse.message)
                        }
                        // The progress dialog is hidden on every success-callback path, including
                        // a server response whose success is not "1".
                        mCustomDialog.hide()
                    }

                    override fun onFailureResponse(message: String) {
                        mCustomDialog.hide()
                        showToast(message)
                    }
                }
            )
        }
    }

    /**
     * Returns true only after it has opened account creation for a matching rep. When the
     * connectivity check fails, it returns false without opening anything, and the caller then
     * opens the sales-rep picker.
     */
    private fun preSelectSalesRep(salesRepResponse: List<ResultSaleReps>): Boolean {
        if (AppConstants.isInternetConnected(
                this, this@LoginActivity, findViewById(R.id.rel_login_main), 1
            )
        ) {
            // sales_rep_dynamic_id takes priority, and default_sales_rep is read only when the
            // cleaned first value is empty. Each value goes through AppConstants.cleanFloat before
            // it is compared.
            var user_id_string =
                AdvocatePreference.getStringValue("sales_rep_dynamic_id", "").toString()
            user_id_string = AppConstants.cleanFloat(user_id_string)
            if (user_id_string == "") {
                user_id_string =
                    AdvocatePreference.getStringValue("default_sales_rep", "").toString()
                user_id_string = AppConstants.cleanFloat(user_id_string)
            }
            if (user_id_string != "") {
                // Matches against each rep's user_id by exact string comparison, and the first
                // match wins. An ID that matches no rep produces a toast, and the method still
                // returns false, so the picker opens as well.
                for (repResult in salesRepResponse) {
                    if (user_id_string == repResult.user_id) {
                        startActivity(
                            Intent(this, CreateAccountActivity::class.java).putExtra(
                                "accountType", "create"
                            )
                        )
                        WebKeys.selectedSales = repResult
                        return true
                    }
                }
                showToast("Provided Sales Rep ID '$user_id_string' not found")
            }
        }
        return false
    }

    private fun loginCall() {
        // The && short-circuits, so the fields are validated only when a connection is present.
        // Retry code 0 brings a failed check back here through Retry.
        if (AppConstants.isInternetConnected(
                this,
                this@LoginActivity,
                findViewById<RelativeLayout>(R.id.rel_login_main), 0
            ) && isValidateRequired()
        ) {
            // The regular request carries the company code as an Int parsed from the stored
            // string, with "0" as the default. A non-numeric stored value would throw
            // NumberFormatException. It also sends empty provider fields and the saved device
            // token.
            if (WebKeys.isRegularLogin) {
                var loginregParam = HashMap<String, Any>()
                loginregParam[WebKeys.LoginAPIKeys.EMAIL.key] =
                    findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString()
                        .trim()
                loginregParam[WebKeys.LoginAPIKeys.PASSWORD.key] =
                    findViewById<TextInputEditText>(R.id.ed_new_login_password).text.toString()
                        .trim()
                loginregParam[WebKeys.LoginAPIKeys.PROVIDER.key] = ""
                loginregParam[WebKeys.LoginAPIKeys.PROVIDE_ID.key] = ""
                loginregParam[WebKeys.LoginAPIKeys.COMPANY_CODE.key] =
                    AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "0")!!.toInt()
                loginregParam[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
                loginregParam[WebKeys.LoginAPIKeys.DEVICETOKEN.key] =
                    AdvocatePreference.getStringValue("token", "")!!
                loginPresenter.onLoginServerCall(loginregParam)
            } else {
                // The wallet request uses only String values: the "wallet" type, mCompanyCode as
                // stored in the base class, and no device token.
                var loginregParam = HashMap<String, String>()
                loginregParam[WebKeys.LoginAPIKeys.EMAIL.key] =
                    findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString()
                        .trim()
                loginregParam[WebKeys.LoginAPIKeys.PASSWORD.key] =
                    findViewById<TextInputEditText>(R.id.ed_new_login_password).text.toString()
                        .trim()
                loginregParam[WebKeys.LoginAPIKeys.TYPE.key] = "wallet"
                loginregParam[WebKeys.LoginAPIKeys.COMPANY_CODE.key] = mCompanyCode
                loginregParam[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
                loginPresenter.onAdvocateWalletLogin(loginregParam)
            }
        }
    }

    /**
     * Checks in a fixed order (email present, email well formed, password present) and stops at
     * the first failure, so only one field shows an error at a time. The email is trimmed before
     * both checks, while the password is tested without trimming.
     */
    private fun isValidateRequired(): Boolean {
        if (findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim()
                .isEmpty()
        ) {
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                    R.id.til_login_userName
                ), "Enter Email", "#ff0000"
            )
            return false
        }
        if (!VaildationManager.isEmailValid(
                findViewById<TextInputEditText>(R.id.ed_new_login_UserName).text.toString().trim()
            )
        ) {
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                    R.id.til_login_userName
                ), "Enter Valid Email", "#ff0000"
            )
            return false
        }
        // Reaching this check means the email passed, so its error state is cleared before the
        // password error is shown.
        if (findViewById<TextInputEditText>(R.id.ed_new_login_password).text.toString().isEmpty()) {
            setDefaultColor(
                findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                    R.id.til_login_userName
                ), "Email"
            )
            ComponentColor.setErrorMessages(
                findViewById<TextInputEditText>(R.id.ed_new_login_password), findViewById<TextInputLayout>(
                    R.id.til_login_userPassword
                ), "Enter Password", "#ff0000"
            )
            return false
        }

        // When both fields pass, both return to their normal tint and hint before the method
        // returns true.
        setDefaultColor(
            findViewById<TextInputEditText>(R.id.ed_new_login_UserName), findViewById<TextInputLayout>(
                R.id.til_login_userName
            ), "Email"
        )
        setDefaultColor(
            findViewById<TextInputEditText>(R.id.ed_new_login_password), findViewById<TextInputLayout>(
                R.id.til_login_userPassword
            ), "Password"
        )
        return true
    }

    /**
     * Resets a field pair to the theme tint and hint colors and sets the hint text back to
     * message. The parameters are nullable, but the !! calls make a null view throw.
     */
    private fun setDefaultColor(
        edNewLoginUsername: TextInputEditText?,
        tilLoginUsername: TextInputLayout?,
        message: String
    ) {
        ComponentColor.setEditTextTintLineColor(edNewLoginUsername!!)
        ComponentColor.setTextInputLayoutTintLineColor(edNewLoginUsername)

        ComponentColor.setTextInputLayoutDefaulHintTextColor(tilLoginUsername!!)
        tilLoginUsername.hint = message
    }

    override fun onBackPressed() {
        // Back closes the screen directly only when WebKeys.isRegularLogin is false. Otherwise, a
        // confirmation with passType 1 is shown first.
        if (!WebKeys.isRegularLogin) finish()
        else ConfirmationDialog(this, 1, this).openDialogForConfirmation(
            "Are you sure you want to exit?",
            "Yes",
            "No"
        )
    }

    /**
     * Only confirmation type 1, the exit prompt from onBackPressed, closes the screen. For any
     * other type the dialog stays open.
     */
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            mDialog.dismiss()
            finish()
        }
    }

    /**
     * No dismisses the dialog whatever passType it carries, and the screen stays open.
     */
    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    private fun isTablet(): Boolean {
        // True only when the resource qualifier marks the device as a tablet and
        // WebKeys.disableTablet is false. The extra disableTablet checks elsewhere in this class
        // therefore give the same result as this method alone.
        return (resources.getBoolean(R.bool.isTablet))&& !WebKeys.disableTablet
    }
}
