/*
 * Runs the login screen. It inflates the layout, themes it from stored design preferences, checks
 * the email and password as the user types, and sends the login request through LoginPresenter.
 * init uses WebKeys.isRegularLogin to choose regular mode or wallet mode. Wallet mode locks the
 * username to the stored email and sends the submit to a different presenter call. The presenter,
 * built with this fragment as its view, reports back through the overridden callbacks, which open
 * the next screen, navigate to the wallet fragment or show a toast. Network checks go through
 * AppConstants.isInternetConnected, which can call Retry with the index each caller passed.
 */
package com.meldelia.ui.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.AdvocateDatabaseAdapter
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
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.salesRep.SalesRepActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.VaildationManager
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.activity_login.*

class LoginFragment : BaseFragment(), LoginView, InternetConnection, IDialogInterface, View.OnClickListener {

    // Created in init, not in onCreateView, so it is only ready after the base class has called
    // init. Every loginCall path depends on it.
    lateinit var loginPresenter : LoginPresenter

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment = LoginFragment()
    }

    // Only the sign-in button gets a click listener here, and it routes to onClick. The other
    // views are reached later through the synthetic layout properties in init and the methods it
    // calls.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_login, container, false)
        val signInButton: Button =view.findViewById(R.id.btn_sign_in)
        signInButton.setOnClickListener(this)
        return view
    }

    // pos is the retry index given to AppConstants.isInternetConnected: loginCall passes 0,
    // getSaleReps and preSelectSalesRep pass 1, so a retry repeats the sales rep lookup. Any other
    // index is ignored.
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> loginCall()
            1 -> getSaleReps()
        }
    }

    // Wallet-mode success stays inside this navigation graph instead of starting a new activity as
    // onLoginSuccessFully does.
    override fun onWalletLoginResponse() {
        findNavController().navigate(R.id.action_global_advocateWalletFragment)
    }

    // Clears the reset_dealer_code flag that onCompanyCodeClicked sets to true. isTablet then
    // picks the landing screen: FragmentViewActivity on tablets and DashBoardActivity on phones.
    override fun onLoginSuccessFully() {
        AdvocatePreference.saveBooleanValue("reset_dealer_code", false)
        if(isTablet()) {
            startActivity(Intent(mContext, FragmentViewActivity::class.java))
        }else{
            startActivity(Intent(mContext, DashBoardActivity::class.java))
        }

    }

    override fun onFailure(errorMessage: String) {
        showToast(errorMessage)
    }

    // The two database singletons are created first, because setWalletSettings later reads a title
    // through DBHelper.getTitleName.
    override fun init() {
        DBHelper.getInstance(mContext)
        AdvocateDatabaseAdapter.getInstance(mContext)
        loginPresenter= LoginPresenter(this, mCustomDialog)
        // The default is true, so if the key was never saved the privacy policy screen opens, with
        // request code 4.
        if (AdvocatePreference.getBooleanValue("is_allow_privacy", true)) {
            startActivityForResult(
            Intent(mContext, PrivacyPolicyActivity::class.java)
                        .putExtra("is_privacy_policy_value", "yes").putExtra("is_terms_and_condition_pop", false).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK),4
            )
        }
        if (AppConstants.isApplicationMeldeliaApp(mContext)) {
            tv_reset_company_code.visibility = View.VISIBLE
        } else if (AppConstants.isReSellerCompanyApp(mContext)) {
            tv_reset_company_code.visibility = View.VISIBLE
            tv_reset_company_code.text = AdvocatePreference.getStringValue("dealer_screen_title", "")!!
                .replace("Select", "Change").replace("select", "Change").replace("SELECT", "Change")
        }
        setLoginTheme()
        setOnListenerEdit()

        // Tablets show the text-style create-account link and phones show the button. Both are
        // hidden for the SSAmbassadorConnect, HomeFranchiseConcepts and IonSolar variants.
        val isAppHomeFranchiseConcepts = AppConstants.isAppHomeFranchiseConcepts(mCompanyCode)
        if (isTablet()) {
            tv_Login_CreateAccount?.visibility =
                if (AppConstants.isAppSSAmbassadorConnect(mContext, mCompanyCode) || isAppHomeFranchiseConcepts || AppConstants.isIonSolarApp) View.GONE else View.VISIBLE
        } else {
            btn_Login_CreateAccount?.visibility =
                if (AppConstants.isAppSSAmbassadorConnect(mContext, mCompanyCode) || isAppHomeFranchiseConcepts || AppConstants.isIonSolarApp) View.GONE else View.VISIBLE
        }

        // Regular mode hides the create-account widget that the block above did not handle. Wallet
        // mode hides both widgets inside setWalletSettings.
        if (WebKeys.isRegularLogin) {
            if (isTablet()) {
                btn_Login_CreateAccount?.visibility = View.GONE
            } else {
                tv_Login_CreateAccount?.visibility = View.GONE
            }
        }else{
            setWalletSettings()
        }
    }

    // The username is prefilled from the saved email and disabled, so the user only types the
    // password. The company-code link and create-account options are removed, and the wallet
    // navigation bar is shown with its title.
    private fun setWalletSettings(){
        ed_new_login_UserName.setText(AdvocatePreference.getStringValue("email", ""))
        ed_new_login_UserName.isEnabled = false
        label_signIn.text = resources.getText(R.string.re_enter_your_username_and_password)
        label_signIn.textSize = 17f
        label_signIn.setAllCaps(false)
        tv_login_wallet_username_message.visibility = View.GONE
        tv_forget_password.visibility = View.VISIBLE
        tv_reset_company_code.visibility = View.GONE
        btn_Login_CreateAccount?.visibility = View.GONE
        tv_Login_CreateAccount?.visibility = View.GONE
        AppConstants.addReferralFromAllScreen(il_login_navigation_bra.findViewById<TextView>(R.id.ivAddReferral),mContext, mCustomDialog)
        il_login_navigation_bra?.visibility = View.VISIBLE
        // The title falls back to "Meldelia Wallet" when DBHelper has no entry for this company
        // code.
        il_login_navigation_bra?.findViewById<TextView>(R.id.textTitle)?.text = DBHelper.getTitleName("left_meldelia_wallet",mCompanyCode,"Meldelia Wallet")

        // Divider and title weights depend on the screen width
        val display = mActivity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val lineweight = resources.getDimensionPixelOffset(R.dimen._1sdp)
        // Worked example: with a width of 1000 px, the first test (<= 720) fails and the second
        // (<= 1080) passes, so the dividers get weight 0.4 and the title gets 1.2. With a width of
        // 1440 px, the values are 0.3 and 1.0. With a width of 720 px or less, they are 0.3 and
        // 1.5.
        val verticalLineParams1 = if(width <= 720) LinearLayout.LayoutParams(0, lineweight, 0.3f) else if(width <= 1080) LinearLayout.LayoutParams(0, lineweight, 0.4f) else LinearLayout.LayoutParams(0, lineweight, 0.3f)
        val horizontalLineParams1 = if(width <= 720) LinearLayout.LayoutParams(0, WindowManager.LayoutParams.WRAP_CONTENT, 1.5f) else if(width <= 1080) LinearLayout.LayoutParams(0, WindowManager.LayoutParams.WRAP_CONTENT, 1.2f) else LinearLayout.LayoutParams(0, WindowManager.LayoutParams.WRAP_CONTENT, 1f)

        verticalLineParams1.gravity = Gravity.CENTER
        horizontalLineParams1.gravity = Gravity.CENTER

        // Both dividers share one LayoutParams instance, so they always get the same weight.
        left_line.layoutParams = verticalLineParams1
        right_line.layoutParams = verticalLineParams1
        label_signIn.layoutParams = horizontalLineParams1

    }

    // Gives inline feedback only; loginCall checks both fields again through isValidateRequired
    // before any request is sent.
    private fun setOnListenerEdit() {
        ed_new_login_UserName.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN) {
                if (textView.text.isNullOrEmpty()) {
                    ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Email", "#ff0000")
                    return@setOnEditorActionListener false
                } else {
                    if (VaildationManager.isEmailValid(textView.text.toString().trim())) {
                        setDefaultColor(ed_new_login_UserName, til_login_userName, "Email")
                    } else {
                        ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Valid Email", "#ff0000")
                        return@setOnEditorActionListener false
                    }
                }
            }
            false
        }

        ed_new_login_password.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (textView?.text.isNullOrEmpty()) {
                    ComponentColor.setErrorMessages(ed_new_login_password, til_login_userPassword, "Enter Password", "#ff0000")
                    return@setOnEditorActionListener false
                } else {
                    setDefaultColor(ed_new_login_password, til_login_userPassword, "Password")
                }
                AppConstants.hideSoftKeyboard(mContext, mActivity.currentFocus)
                loginCall()
            }
            false
        }

        // Checks the email only when the field loses focus: empty gives "Enter Email", a malformed
        // address gives "Enter Valid Email", and a valid one restores the normal style.
        ed_new_login_UserName.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                if (ed_new_login_UserName.text.toString().trim().isEmpty()) {
                    ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Email", "#ff0000")
                } else {
                    if (VaildationManager.isEmailValid(ed_new_login_UserName.text.toString().trim())) {
                        setDefaultColor(ed_new_login_UserName, til_login_userName, "Email")
                    } else {
                        ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Valid Email", "#ff0000")
                    }
                }
            }
        }

        ed_new_login_password.onFocusChangeListener = OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                // Here a password of only spaces counts as empty, because the text is trimmed
                // before the blank check.
                if (ed_new_login_password.text.toString().trim().isBlank()) {
                    ComponentColor.setErrorMessages(ed_new_login_password, til_login_userPassword, "Enter Password", "#ff0000")
                } else {
                    setDefaultColor(ed_new_login_password, til_login_userPassword, "Password")
                }
            }
        }

    }

    private fun setLoginTheme() {
        // Every color below is read from AdvocatePreference. The !! calls throw if getStringValue
        // returns null for a key.
        ComponentColor.setNavigationBarTheme(il_login_navigation_bra, 1, mContext, img_login_main)
        il_login_navigation_bra?.findViewById<TextView>(R.id.textRight)?.visibility = View.GONE
        // The logo value is saved under the APP_LOGO design key, and Glide loads it into the
        // header image.
        Glide.with(this).load(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, "")).into(img_logo)
        ComponentColor.setButtonBorderDrawable(btn_sign_in)

        // Colors are applied to whichever create-account widget this device shows: the text link
        // on tablets, or the bordered button on phones.
        if (isTablet()) {
            ComponentColor.setTextColor(tv_Login_CreateAccount, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
        } else {
            ComponentColor.setButtonBorderDrawable(btn_Login_CreateAccount)
            ComponentColor.setTextColor(btn_Login_CreateAccount, AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!)
        }

        ComponentColor.setTextColor(btn_sign_in, AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!)
        ComponentColor.setEditTextColor(ed_new_login_password)
        ComponentColor.setEditTextColor(ed_new_login_UserName)

        ComponentColor.setTextColor(tv_forget_password, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
        ComponentColor.setTextColor(tv_login_wallet_username_message, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
        ComponentColor.setTextColor(label_signIn, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
        ComponentColor.setTextColor(tv_reset_company_code, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)

        ComponentColor.setEditTextTintLineColor(ed_new_login_UserName)
        ComponentColor.setTextInputLayoutTintLineColor(ed_new_login_UserName)
        ComponentColor.setTextInputLayoutDefaulHintTextColor(til_login_userName)

        ComponentColor.setEditTextTintLineColor(ed_new_login_password)
        ComponentColor.setTextInputLayoutTintLineColor(ed_new_login_password)
        ComponentColor.setTextInputLayoutDefaulHintTextColor(til_login_userPassword)

        ComponentColor.setBackgroundColor(left_line, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, "")!!)
        ComponentColor.setBackgroundColor(right_line, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, "")!!)

        // The watermark appears only when the stored LITE_VERSION value is exactly "1". Any other
        // value, including a missing one, hides it.
        if (AdvocatePreference.getStringValue(WebKeys.LITE_VERSION, "") == "1") {
            iv_login_watermark.visibility = View.VISIBLE
        } else {
            iv_login_watermark.visibility = View.GONE
        }
    }

    // Only the reset-company-code view id is handled, and other ids do nothing. Both reset flags
    // are set before CompanyCodeActivity opens. A later successful login clears only the dealer
    // flag.
    fun onCompanyCodeClicked(view : View) {
        when(view.id) {
            R.id.tv_reset_company_code -> {
                AdvocatePreference.saveBooleanValue("reset_company_code", true)
                AdvocatePreference.saveBooleanValue("reset_dealer_code", true)
                startActivity(Intent(mContext, CompanyCodeActivity::class.java))
            }
        }
    }

    // The network check comes first; when offline nothing is requested and the check may later
    // call Retry(1). The progress dialog is hidden on both success and failure.
    private fun getSaleReps() {
        if (AppConstants.isInternetConnected(mContext, this, rel_login_main, 1)) {
            mCustomDialog.setDialogTitle("Getting Sales Rep Information...")
            mCustomDialog.show()
            val webApi: WebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
            WebCalls().getAllCompanySaleRep(webApi, AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")!!, object : IWebserviceResponse {
                override fun onSuccessResponse(obj: Any) {
                    val salesRepModel: SalesRepModel = obj as SalesRepModel
                    if (salesRepModel.success == "1") {
                        // Exactly one rep is selected automatically and account creation opens.
                        // Two or more, or an empty list, go to preSelectSalesRep. If that finds no
                        // match, SalesRepActivity opens and the full list is stored in
                        // AppConstants.companySaleRepsList.
                        if (salesRepModel.result.size == 1) {
                            startActivity(Intent(mContext, CreateAccountActivity::class.java)
                                    .putExtra("accountType", "create"))
                            WebKeys.selectedSales = salesRepModel.result.get(0)
                        } else {
                            if (!preSelectSalesRep(salesRepModel.result)) {
                                startActivity(Intent(mContext, SalesRepActivity::class.java))
                                AppConstants.companySaleRepsList = salesRepModel.result
                            }
                        }
                    } else {
                        showToast(salesRepModel.message)
                    }
                    mCustomDialog.hide()
                }

                override fun onFailureResponse(errorMessage: String) {
                    mCustomDialog.hide()
                    showToast(errorMessage)
                }
            })
        }
    }

    // Returns true only when a stored rep id matches a user_id in the list. In that case it opens
    // account creation and stores the match in WebKeys.selectedSales.
    private fun preSelectSalesRep(salesRepResponse: List<ResultSaleReps>): Boolean {
        if (AppConstants.isInternetConnected(mContext, this, rel_login_main, 1)) {
            // sales_rep_dynamic_id takes priority, and default_sales_rep is used only when it is
            // empty. For example, with "" and "12" stored, the rep whose user_id is "12" is
            // chosen.
            var id = AdvocatePreference.getStringValue("sales_rep_dynamic_id", "")
            if (id == "") {
                id = AdvocatePreference.getStringValue("default_sales_rep", "")
            }
            if (id != "") {
                for (item in salesRepResponse) {
                    if (id.equals(item.user_id)) {
                        startActivity(Intent(mContext, CreateAccountActivity::class.java)
                                .putExtra("accountType", "create"))
                        WebKeys.selectedSales = item
                        return true
                    }
                }
                // Reached only when an id is set but no rep matched. If both preferences are
                // empty, false is returned with no toast.
                showToast("Provided Sales Rep ID '" + id + "' not found")
            }
            // A false return from either exit makes getSaleReps open the manual SalesRepActivity
            // picker.
            return false
        }
        return false
    }

    // Validation runs only when the connection check passes, because && stops at the first false.
    // Offline, no field errors are shown.
    private fun loginCall() {
        if (AppConstants.isInternetConnected(mContext,this ,rel_login_main,0) && isValidateRequired()) {
            // When isRegularLogin is true, the request goes to onLoginServerCall with an integer
            // company code and the device token. Otherwise it goes to onAdvocateWalletLogin with
            // type "wallet" and the company code as a string. Keep these key sets matched to the
            // presenter call they are passed to.
            if (WebKeys.isRegularLogin) {
                val jsonObject = HashMap<String, Any>()
                jsonObject[WebKeys.LoginAPIKeys.EMAIL.key] =
                    ed_new_login_UserName.text.toString().trim()
                jsonObject[WebKeys.LoginAPIKeys.PASSWORD.key] =
                    ed_new_login_password.text.toString().trim()
                jsonObject[WebKeys.LoginAPIKeys.COMPANY_CODE.key] =
                    AdvocatePreference.getStringValue(
                        WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "0"
                    )!!.toInt()
                jsonObject[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
                jsonObject[WebKeys.LoginAPIKeys.DEVICETOKEN.key] =
                    AdvocatePreference.getStringValue("token", "")!!
                loginPresenter.onLoginServerCall(jsonObject)
            }else{
                val loginMap = HashMap<String, String>()
                loginMap[WebKeys.LoginAPIKeys.EMAIL.key] = ed_new_login_UserName.text.toString().trim()
                loginMap[WebKeys.LoginAPIKeys.PASSWORD.key] = ed_new_login_password.text.toString().trim()
                loginMap[WebKeys.LoginAPIKeys.TYPE.key] = "wallet"
                loginMap[WebKeys.LoginAPIKeys.COMPANY_CODE.key] = mCompanyCode
                loginMap[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
                loginPresenter.onAdvocateWalletLogin(loginMap)
            }
        }
    }

    // Checks in this order: an empty email, then the email format, then an empty password. Each
    // passing field is restored to its default style, so errors that were fixed disappear on the
    // next submit.
    private fun isValidateRequired():Boolean {
        if (ed_new_login_UserName.text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Email", "#ff0000")
            return false
        } else {
            if (VaildationManager.isEmailValid(ed_new_login_UserName.text.toString().trim())) {
                // Unlike the focus listener, this check does not trim, so a password of only
                // spaces passes here. loginCall then trims it to an empty string.
                if (ed_new_login_password.text.toString().isEmpty()) {
                    setDefaultColor(ed_new_login_UserName, til_login_userName, "Email")
                    ComponentColor.setErrorMessages(ed_new_login_password, til_login_userPassword, "Enter Password", "#ff0000")
                    return false
                } else {
                    setDefaultColor(ed_new_login_UserName, til_login_userName, "Email")
                    setDefaultColor(ed_new_login_password, til_login_userPassword, "Password")
                    return true
                }
            } else {
                ComponentColor.setErrorMessages(ed_new_login_UserName, til_login_userName, "Enter Valid Email", "#ff0000")
                return false
            }
        }
    }

    // Called when a field passes a check, to apply the theme tint and the given hint again.
    // editText must not be null, because the !! throws otherwise.
    private fun setDefaultColor(editText: TextInputEditText?, textInputLayout: TextInputLayout, hintStr: String?) {
        ComponentColor.setEditTextTintLineColor(editText!!)
        ComponentColor.setTextInputLayoutTintLineColor(editText)
        ComponentColor.setTextInputLayoutDefaulHintTextColor(textInputLayout)
        textInputLayout.hint = hintStr
    }

    // Only dialogs raised with passType 1 are dismissed on Yes. With any other type the dialog
    // stays open.
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            mDialog.dismiss()
        }
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    // The isTablet resource alone is not enough: WebKeys.disableTablet forces phone behavior,
    // which chooses both the create-account widget and the landing activity.
    private fun isTablet(): Boolean {
        return (resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet)
    }

    // Only btn_sign_in is registered with this listener in onCreateView, so every click that
    // reaches here submits the login.
    override fun onClick(p0: View?) {
        when(p0?.id) {
            R.id.btn_sign_in -> {
                loginCall()
            }
        }
    }

}
