/*
 * Works out which company the app belongs to, asks CompanyCodePresenter to load that company's
 * settings, and then hands off to SplashScreenActivity. Start-up runs onCreate, then the
 * notification permission check, then loadCompanyCode. That method looks for a code in the install
 * referrer (first run only), the launching intent's data, a Firebase dynamic link, a reseller
 * dealer list, or the typed or bundled code. The presenter answers through the CompanyCodeView
 * callbacks, which draw the dealer picker, show an error or the inactive screen, or settle the
 * launcher icon and leave. AdvocatePreference flags such as reset_company_code,
 * ischange_icon_final_screen_done and has_default_icon are written by one method and read by a
 * later launch to skip this screen. loadCompanyCode must run before any presenter call, because it
 * creates companyCodePresenter and mCustomDialog.
 */
package com.meldelia.ui.companycode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.AdvocateDatabaseAdapter
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.ReSellerCompany
import com.meldelia.model.ReSellerDesign
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ChangeLauncherIcon
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebKeys
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class CompanyCodeActivity : AppCompatActivity(), CompanyCodeView, InternetConnection {
    /**
     * Created in loadCompanyCode. Every path that loads a company (referrer, intent data, dynamic
     * link, dealer pick, typed code) goes through its getFireBaseSetting.
     */
    internal lateinit var companyCodePresenter: CompanyCodePresenter
    /**
     * The dealer picker's placeholder text, which setReSellerDesign also puts at spinner position
     * 0. onButtonClick compares the selection against it to tell "nothing chosen" from a real
     * dealer.
     */
    private lateinit var selectTitleName: String
    /**
     * Set by the spinner listener on each selection. It holds the visible text of the chosen row,
     * not its index.
     */
    lateinit var selectDealerName: String
    lateinit var dealerDesign: ReSellerDesign
    /**
     * The dealers from the last setReSellerDesign call. It maps the chosen display name back to a
     * company code on submit.
     */
    private lateinit var dealerList: List<ReSellerCompany>
    /**
     * Shared with the presenter and with AppConstants.callMutilLanguage, so one dialog instance
     * serves all loading steps.
     */
    lateinit var mCustomDialog: LoadingDialog
    /**
     * Assigned in renderView and in each path that receives a company code. setCompanyCodeData
     * reads it later to decide on the launcher icon.
     */
    private lateinit var changeLauncherIcon: ChangeLauncherIcon
    private lateinit var launcherMap: HashMap<String, String>

    /**
     * Built and connected only on the first app run. It is ended inside its own setup callback.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Request code for the POST_NOTIFICATIONS prompt. onRequestPermissionsResult matches it to
     * resume start-up.
     */
    private val permissionCodeForPushNotification = 142
    /**
     * The index passed to AppConstants.isInternetConnected comes back here. 0 is used by
     * loadingCompanyDetails and 1 by getDealerLocationAccessing, so the same request is repeated;
     * any other index does nothing.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> {
                loadingCompanyDetails()
            }
            1 -> {
                getDealerLocationAccessing()
            }
        }
    }

    override fun onErrorMessage(errorMessage: String) {
        // Before setContentView runs, findViewById returns null, so the check is also true then.
        // renderView then inflates the form, which leaves the user a screen to act on behind the
        // toast.
        if (findViewById<Button>(R.id.btn_company_code_next)?.visibility != View.VISIBLE)
            renderView()
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onPassSkipCompanyCode() {
        Log.e("CompanyCodeActivity", "Skip")
        val intent = Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this activity and anything below it, so Back from the
        // splash cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun setReSellerDesign(designValue: ReSellerDesign, companyNameAndLocation: List<ReSellerCompany>) {
        // Both fields must be set before the spinner gets its adapter below. Selection callbacks
        // and submit read them.
        dealerList = companyNameAndLocation
        dealerDesign = designValue
        findViewById<View>(R.id.nl_company_code)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgBack)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.textRight)?.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_company_dealer_layout)?.visibility = View.VISIBLE
        if (findViewById<ImageView>(R.id.iv_dealer_logo) != null)
            Glide.with(this).load(designValue.reseller_logo).into(findViewById<ImageView>(R.id.iv_dealer_logo))
        // Only the build with this exact package name gets the fixed background drawable; every
        // other package keeps the layout default.
        if (packageName == "com.example.dealerapp") {
            findViewById<ConstraintLayout>(R.id.cl_company_dealer_layout)?.setBackgroundResource(R.drawable.mightydogbackgroundimage)
        }
        findViewById<TextView>(R.id.tv_dealership_message)?.text = designValue.body_text
        findViewById<Button>(R.id.btn_submit_location)?.text = designValue.button_text
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // toolbar_color must be a valid colour string.
        window.statusBarColor = Color.parseColor(designValue.toolbar_color)
        window.navigationBarColor = Color.parseColor(designValue.toolbar_color)
        setAutoCompleteTextViewComponentColor(designValue)
        val companyNameLocation = ArrayList<String>()
        companyNameLocation.clear()
        // The title is kept in a field for the submit check and saved as dealer_screen_title in
        // preferences.
        selectTitleName = designValue.title_text
        AdvocatePreference.saveStringValue("dealer_screen_title", designValue.title_text)
        // The placeholder goes first and dealers follow in list order. For example, title "Select"
        // with dealers A and B gives rows ["Select", "A", "B"], so position 0 never maps to a
        // dealer.
        companyNameLocation.add(designValue.title_text)
        for (i in companyNameAndLocation)
            companyNameLocation.add(i.name_in_app)
        val dataAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, companyNameLocation)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        // Setting the adapter makes the spinner report a selection, which reaches the listener
        // from setOnClickListener. dealerDesign is already assigned by then.
        findViewById<Spinner>(R.id.sp_select_dealer_location).adapter = dataAdapter

        findViewById<View>(R.id.nl_company_code)
            ?.findViewById<TextView>(R.id.textTitle)?.text=designValue.title_text
        if (findViewById<TextView>(R.id.tv_dealership_message) != null)
            ComponentColor.setTextColorReSeller(findViewById(R.id.tv_dealership_message), designValue.body_text_color)
        if (findViewById<View>(R.id.nl_company_code)
            ?.findViewById<TextView>(R.id.textTitle) != null) {
            ComponentColor.setTextColorReSeller(
                findViewById<View>(R.id.nl_company_code)
                    ?.findViewById<TextView>(R.id.textTitle)!!, designValue.title_text_color
            )
        }
        if (findViewById<View>(R.id.nl_company_code) != null)
            ComponentColor.setToolbarBackGroundColor(
                findViewById<View>(R.id.nl_company_code)
                    .findViewById<ConstraintLayout>(R.id.relBackground), designValue.toolbar_color
            )
        if (findViewById<View>(R.id.nl_company_code)?.findViewById<AppBarLayout>(R.id.appBarLayout) != null)
            // The app bar takes the fixed colorPrimary resource, not a design colour, while
            // relBackground inside it takes toolbar_color.
            findViewById<View>(R.id.nl_company_code)
                ?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        if (findViewById<RelativeLayout>(R.id.rel_main) != null)
            ComponentColor.setBackgroundColor(findViewById<RelativeLayout>(R.id.rel_main)!!, designValue.background_color)
        if (findViewById<Button>(R.id.btn_submit_location) != null)
            // The button colour is stringified and trimmed before use, so surrounding spaces in
            // the design value are dropped.
            ComponentColor.setDialogButtonRoundedBorderDrawable(
                findViewById<Button>(R.id.btn_submit_location)!!,
                this,
                designValue.button_color.toString().trim()
            )
        if (findViewById<Button>(R.id.btn_submit_location) != null)
            ComponentColor.setTextColorReSeller(findViewById<Button>(R.id.btn_submit_location)!!, designValue.button_text_color)
        if (findViewById<Spinner>(R.id.sp_select_dealer_location) != null)
            ComponentColor.setSpinnerBackgroundColor(
                findViewById<Spinner>(R.id.sp_select_dealer_location)!!,
                designValue.body_text_color
            )
    }

    /**
     * Only the Meldelia app type runs the launcher-icon logic; every other type, and any
     * Throwable, goes straight to SplashScreenActivity. Branches that call showMessage and change
     * the icon do not start the splash from here.
     */
    override fun setCompanyCodeData() {
        // Any Throwable in the branches below is shown through onErrorMessage and still ends in
        // SplashScreenActivity, so this callback always leaves the screen or changes the icon.
        try {
            // Set Language Dynamic
            AppConstants.callMutilLanguage(
                "Updating Language...",
                mCustomDialog,
                false
            )
            if (AppConstants.isApplicationMeldeliaApp(this)) {
                // These two flags are saved before the icon decision, so they persist even when an
                // icon change follows.
                AdvocatePreference.saveBooleanValue("show_inactive_company", false)
                AdvocatePreference.saveBooleanValue("is_company_code_screen_done", true)
                val changeAppIconEnable =
                    AdvocatePreference.getStringValue("is_app_icon_change_enabled", "2")
                // The value is a string. Only "1" enables icon switching; the default "2" when
                // unset, or any other value, takes the else branch.
                if (changeAppIconEnable == "1") {
                    // The saved company code is looked up as a key. An empty string is used when
                    // no code is saved.
                    if (launcherMap.containsKey(
                            AdvocatePreference.getStringValue(
                                WebKeys.GetDesignAPIKeys.COMPANY_CODE.key,
                                ""
                            )
                        )
                    ) {
                        if (changeLauncherIcon.companyHasLogo()) {
                            companyCodePresenter.showMessage()
                            changeLauncherIcon.changeLogo()
                        } else {
                            val intent = Intent(this, SplashScreenActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        // has_default_icon is written by validateIcons: true when no entry in
                        // WebKeys.appIconList contains "companycode_" plus the saved code.
                        if (AdvocatePreference.getBooleanValue(
                                "has_default_icon",
                                false
                            )
                        ) {
                            // When is_change_app_icon is set, the icon is switched back with
                            // changeToDefaultIcon instead of going to the splash.
                            if (AdvocatePreference.getBooleanValue(
                                    "is_change_app_icon",
                                    false
                                )
                            ) {
                                companyCodePresenter.showMessage()
                                changeLauncherIcon.changeToDefaultIcon()
                            } else {
                                // Marking the icon step done and clearing reset_company_code lets
                                // loadCompanyFromReferrer and checkIntentCompanyLoad send the next
                                // launch straight to the splash, as long as a company code is
                                // saved.
                                AdvocatePreference.saveBooleanValue(
                                    "ischange_icon_final_screen_done",
                                    true
                                )
                                AdvocatePreference.saveBooleanValue(
                                    "reset_company_code",
                                    false
                                )
                                val intent = Intent(this, SplashScreenActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            // Both flags are saved before the logo check, so they hold whether or
                            // not an icon change follows.
                            AdvocatePreference.saveBooleanValue(
                                "ischange_icon_final_screen_done",
                                true
                            )
                            AdvocatePreference.saveBooleanValue(
                                "reset_company_code",
                                false
                            )
                            if (changeLauncherIcon.companyHasLogo()) {
                                companyCodePresenter.showMessage()
                                changeLauncherIcon.changeLogo()
                            } else {
                                val intent = Intent(this, SplashScreenActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                } else {
                    // Icon switching is off. This branch applies the same has_default_icon and
                    // is_change_app_icon rules as the branch for a code missing from launcherMap.
                    if (AdvocatePreference.getBooleanValue("has_default_icon", false)) {
                        if (AdvocatePreference.getBooleanValue(
                                "is_change_app_icon",
                                false
                            )
                        ) {
                            companyCodePresenter.showMessage()
                            changeLauncherIcon.changeToDefaultIcon()
                        } else {
                            AdvocatePreference.saveBooleanValue(
                                "ischange_icon_final_screen_done",
                                true
                            )
                            AdvocatePreference.saveBooleanValue(
                                "reset_company_code",
                                false
                            )
                            val intent = Intent(this, SplashScreenActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        AdvocatePreference.saveBooleanValue(
                            "ischange_icon_final_screen_done",
                            true
                        )
                        AdvocatePreference.saveBooleanValue("reset_company_code", false)
                        if (changeLauncherIcon.companyHasLogo()) {
                            companyCodePresenter.showMessage()
                            changeLauncherIcon.changeLogo()
                        } else {
                            val intent = Intent(this, SplashScreenActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            } else {
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        } catch (e: Throwable) {
            onErrorMessage(e.message.toString())
            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Runs callback only after any existing session is closed, so a new company never loads on top
     * of a signed-in user.
     */
    private fun verifySession(callback: (() -> Unit)) {
        // An empty user_id means no one is signed in, and the callback runs at once without a
        // logout call.
        if (AdvocatePreference.getStringValue("user_id", "") == "") {
            // Verification for session finished
            callback()
        } else {
            // The callback runs on both success and failure, so the company load continues even
            // when logout fails; failure only adds a toast.
            AppConstants.logOutUser(object : IWebserviceResponse {
                override fun onSuccessResponse(body: Any?) {
                    // Verification for session finished
                    callback()
                }

                override fun onFailureResponse(errorMessage: String) {
                    // Show current error
                    Toast.makeText(
                        applicationContext,
                        "Error on trigger logout for current session",
                        Toast.LENGTH_LONG
                    ).show()
                    // Verification for session finished
                    callback()
                }
            }, applicationContext)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout or presenter is set up here. Everything waits until the notification
        // permission step has resolved and called loadCompanyCode.
        checkPushNotificationPermission()
    }

    /**
     * Parses an install referrer query such as "utm_term=AB12&utm_content=7" into company_code
     * "AB12" and sales_rep_id "7".
     */
    private fun loadCompanyFromReferrer(referrer: String) {
        var company_code: String = ""
        var sales_rep_id: String = ""
        val data = referrer.split("&")
        for (item in data) {
            // A pair with no "=" has size 1 and is skipped. "utm_term=a=b" splits into three parts
            // and keeps "a". When a key repeats, the later pair wins.
            val item_data = item.split("=")
            if (item_data.size > 1 && item_data[0] == "utm_term") {
                company_code = item_data[1]
            }
            if (item_data.size > 1 && item_data[0] == "utm_content") {
                sales_rep_id = item_data[1]
            }
        }
        // A missing utm_content clears any earlier sales_rep_dynamic_id, so the rep id always
        // matches this referrer.
        if (sales_rep_id != "") {
            AdvocatePreference.saveStringValue("sales_rep_dynamic_id", sales_rep_id)
        } else {
            AdvocatePreference.saveStringValue("sales_rep_dynamic_id", "")
        }
        if (company_code != "") {
            // Created here because setCompanyCodeData reads it once the presenter reports the
            // company. validateIcons runs first so has_default_icon is current for that decision.
            changeLauncherIcon = ChangeLauncherIcon(applicationContext, this)
            validateIcons()
            verifySession {
                companyCodePresenter.getFireBaseSetting(company_code, true, true)
            }
        } else {
            // A returning install with the icon step done, no reset requested, a saved company
            // code and no inactive flag goes straight to the splash.
            if (AdvocatePreference.getBooleanValue("ischange_icon_final_screen_done", false)
                && !AdvocatePreference.getBooleanValue("reset_company_code", false)
                && AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "") != ""
                && !intent.getBooleanExtra("companyInactive", false)
            ) {
                Log.e("CompanyCodeActivity", "Checking")
                startActivity(Intent(this, SplashScreenActivity::class.java))
                finish()
            } else {
                // will check whenever cheetah has null dynamic link and if reseted company code
                if (AppConstants.isCheetahAppType(this)
                    && !AdvocatePreference.getBooleanValue("reset_company_code", false)
                ) {
                    val companyCode = getString(R.string.c_code)
                    companyCodePresenter.getFireBaseSetting(companyCode)
                } else {
                    if (intent.getBooleanExtra("companyInactive", false)) {
                        showInactiveScreen()
                    } else {
                        renderView()
                    }
                }
            }
        }
    }

    private fun loadCompanyCode() {
        // Both getInstance calls are made for their side effect of creating the database
        // singletons before the presenter uses them.
        DBHelper.getInstance(this)
        AdvocateDatabaseAdapter.getInstance(this)
        mCustomDialog = LoadingDialog(this, 0)
        companyCodePresenter = CompanyCodePresenter(
            this, mCustomDialog, true,
            false, AppConstants.selectAppType(this)
        )

        // The flag is cleared before connecting, so the referrer is queried at most once per
        // install, even when the connection fails.
        if (AdvocatePreference.getBooleanValue("is_app_first_time_running", true)) {
            AdvocatePreference.saveBooleanValue("is_app_first_time_running", false)
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails =
                                    referrerClient.installReferrer
                                Log.d("CompanyCodeActivity", "referrerClient: $referrerClient")
                                Log.d("CompanyCodeActivity", "referrerUrl: ${response.installReferrer}")
                                // Check this url to get all the attributes
                                if (response.installReferrer != null) {
                                    // Referrers containing utm_source=google-play are treated as
                                    // carrying no company code, and the intent data is checked
                                    // instead.
                                    if (!response.installReferrer.contains("utm_source=google-play")) {
                                        loadCompanyFromReferrer(response.installReferrer)
                                    } else {
                                        checkIntentCompanyLoad()
                                    }
                                } else {
                                    checkIntentCompanyLoad()
                                }
                            } catch (e: Throwable) {
                                Log.d("CompanyCodeActivity", e.message.toString())
                                checkIntentCompanyLoad()
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            try {
                                checkIntentCompanyLoad()
                            } catch (e: Throwable) {
                                Log.d("CompanyCodeActivity", e.message.toString())
                                checkIntentCompanyLoad()
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            try {
                                checkIntentCompanyLoad()
                            } catch (e: Throwable) {
                                Log.d("CompanyCodeActivity", e.message.toString())
                                checkIntentCompanyLoad()
                            }
                        }
                    }
                    // The connection is ended after any response code. A code other than the three
                    // handled here runs no loader at all.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        } else {
            checkIntentCompanyLoad()
        }

        // This lookup runs on every start, separately from the referrer and intent checks above,
        // and its listener fires asynchronously after this method returns.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                    // Dynamic links use camelCase keys (companyCode, salesRepId), while intent
                    // data in checkIntentCompanyLoad uses company_code and sales_rep_id.
                    val companyCode = deepLink?.getQueryParameter("companyCode")
                    val sales_rep_id_deep_link = deepLink?.getQueryParameter("salesRepId")
                    // Any dynamic link without salesRepId clears the stored rep id, even when it
                    // also has no companyCode.
                    if (sales_rep_id_deep_link != null) {
                        AdvocatePreference.saveStringValue("sales_rep_dynamic_id", sales_rep_id_deep_link.toString())
                    } else {
                        Log.d("CompanyCodeActivity", "RESET 2")
                        AdvocatePreference.saveStringValue("sales_rep_dynamic_id", "")
                    }
                    if (companyCode != null) {
                        changeLauncherIcon = ChangeLauncherIcon(applicationContext, this)
                        validateIcons()
                        verifySession {
                            companyCodePresenter.getFireBaseSetting(companyCode, true, true)
                        }
                    }
                }
            }
            .addOnFailureListener { e -> Log.w("CompanyCodeActivity", "getDynamicLink:onFailure", e) }

        // The layout must exist before setOnClickListener, which looks up the spinner without a
        // null check.
        loadActivityContent()
        setOnClickListener()
        if (AppConstants.isReSellerCompanyApp(this)) {
            Log.e("CompanyCodeActivity", "Company code: ${AdvocatePreference.getBooleanValue(
                "is_dealer_selected", false
            )} Reset Dealer Code: ${
            AdvocatePreference.getBooleanValue(
                "reset_dealer_code",
                false
            )}")
            findViewById<TextView>(R.id.txtSecondDialogText).movementMethod =
                LinkMovementMethod.getInstance()
            // A reseller app shows the dealer picker when no dealer has been chosen yet or a
            // dealer reset was requested; otherwise it goes to the splash.
            if (!AdvocatePreference.getBooleanValue(
                    "is_dealer_selected",
                    false
                ) || AdvocatePreference.getBooleanValue("reset_dealer_code", false)
            ) {
                // A signed-in user skips dealer choice even when a reset was requested.
                if (AdvocatePreference.getStringValue("user_id", "") != "") {
                    val intent = Intent(this, SplashScreenActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    // The company-code form is hidden so that only the dealer picker, drawn later
                    // by setReSellerDesign, is visible.
                    findViewById<EditText>(R.id.ed_company_code)?.visibility = View.GONE
                    findViewById<View>(R.id.nl_company_code)?.visibility = View.GONE
                    findViewById<Button>(R.id.btn_company_code_next)?.visibility = View.GONE
                    findViewById<Button>(R.id.btn_company_code_cancel)?.visibility = View.GONE
                    findViewById<TextView>(R.id.txtFirstDialogTextColor)?.visibility = View.GONE
                    findViewById<TextView>(R.id.txtSecondDialogText)?.visibility = View.GONE
                    getDealerLocationAccessing()
                }
            } else {
                val intent = Intent(this, SplashScreenActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            // The toolbar and main form stay hidden while loadingCompanyDetails fetches.
            // renderView or showInactiveScreen shows them again if needed.
            findViewById<View>(R.id.nl_company_code)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_companyCode_main)?.visibility = View.GONE
            loadingCompanyDetails()
        }
    }

    /**
     * Reads company_code and sales_rep_id from the launching intent's data URI, for example
     * ...?company_code=AB12&sales_rep_id=7, and loads that company after closing any session.
     */
    private fun checkIntentCompanyLoad() {
        var company_code = ""
        var sales_rep_id = ""
        // Any exception while reading the URI is only logged, and both values stay empty.
        try {
            if (intent.data != null) {
                Log.d("CompanyCodeActivity", "intent.data ${intent.data}")
                if (intent.data?.getQueryParameter("company_code") != null) {
                    Log.d(
                        "CompanyCodeActivity",
                        "intent.data company_code ${intent.data?.getQueryParameter("company_code")}"
                    )
                    company_code = intent.data?.getQueryParameter("company_code")!!
                }
                if (intent.data?.getQueryParameter("sales_rep_id") != null) {
                    Log.d(
                        "CompanyCodeActivity",
                        "intent.data sales_rep_id ${intent.data?.getQueryParameter("sales_rep_id")}"
                    )
                    sales_rep_id = intent.data?.getQueryParameter("sales_rep_id")!!
                }
            }
        } catch (e: Throwable) {
            Log.e("CompanyCodeActivity", "Error: ${e.message}")
        }
        // The stored rep id is cleared only when a company code arrived without a rep id. With
        // neither present, an earlier id stays.
        if (sales_rep_id != "") {
            AdvocatePreference.saveStringValue("sales_rep_dynamic_id", sales_rep_id)
        } else {
            if (company_code != "") {
                AdvocatePreference.saveStringValue("sales_rep_dynamic_id", "")
            }
        }
        if (company_code != "") {
            changeLauncherIcon = ChangeLauncherIcon(applicationContext, this)
            validateIcons()
            verifySession {
                // Verification for session finished
                companyCodePresenter.getFireBaseSetting(company_code, true, true)
            }
        } else {
            // Same returning-install shortcut as in loadCompanyFromReferrer, but a companyInactive
            // extra is checked next and shows the inactive screen.
            if (AdvocatePreference.getBooleanValue("ischange_icon_final_screen_done", false)
                && !AdvocatePreference.getBooleanValue("reset_company_code", false)
                && AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "") != ""
                && !intent.getBooleanExtra("companyInactive", false)
            ) {
                Log.e("CompanyCodeActivity", "Checking intent")
                startActivity(Intent(this, SplashScreenActivity::class.java))
                finish()
            } else if (intent.getBooleanExtra("companyInactive", false)) {
                showInactiveScreen()
            } else {
                // will check whenever cheetah has null dynamic link and if reseted company code
                if (AppConstants.isCheetahAppType(this)
                    && !AdvocatePreference.getBooleanValue("reset_company_code", false)
                ) {
                    val companyCode = getString(R.string.c_code)
                    companyCodePresenter.getFireBaseSetting(companyCode)
                }
            }
        }
    }

    override fun lookDefaultCompanyLogo() {
        // Recomputes has_default_icon from the currently saved company code.
        validateIcons()
    }

    override fun showInactiveScreen() {
        // This can be reached before any layout is set, so the layout is inflated first.
        loadActivityContent()
        // Stored company data is cleared before the inactive message shows, so the user must enter
        // a code again.
        AppConstants.cleanPreferenceData()
        findViewById<RelativeLayout>(R.id.rel_top)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.rl_companyCode_main)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.rl_companyCode_inactive)?.visibility = View.VISIBLE
        // Reset returns to the company-code form. The cancel button is hidden even when
        // reset_company_code would show it, since there is no previous company to return to.
        findViewById<Button>(R.id.btn_companyCode_inactive_reset)?.setOnClickListener {
            findViewById<LinearLayout>(R.id.rl_companyCode_inactive)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_companyCode_main)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rel_top)?.visibility = View.VISIBLE
            renderView()
            findViewById<Button>(R.id.btn_company_code_cancel)?.visibility = View.GONE
        }
        // Hiding the keyboard waits 200 ms so it runs after the visibility changes above. A
        // failure is only logged.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val inputMethodManager = this.getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    this.window.decorView.windowToken,
                    0
                )
            } catch (e: Throwable) {
                Log.e("Hide Keyboard", e.message.toString())
            }
        }, 200)
    }

    private fun validateIcons() {
        // With no saved code, "null" is used, giving the icon name "companycode_null".
        val code = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "null")!!
        val companyIconName = "companycode_${code}"
        var hasDefaultIcon = true
        // hasDefaultIcon becomes false when any entry of WebKeys.appIconList contains the name.
        // For code "AB12", any entry containing "companycode_AB12" counts.
        for (i in 0 until WebKeys.appIconList.size) {
            if (WebKeys.appIconList[i].contains(companyIconName)) {
                hasDefaultIcon = false
            }
        }
        AdvocatePreference.saveBooleanValue("has_default_icon", hasDefaultIcon)
    }

    private fun renderView() {
        // loadActivityContent inflates only once, so repeated calls keep the existing views and
        // what the user has typed.
        loadActivityContent()
        setOnClickListener()
        findViewById<TextView>(R.id.txtSecondDialogText)?.movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<View>(R.id.nl_company_code)?.findViewById<ImageView>(R.id.imgBack)?.visibility = View.GONE
        findViewById<View>(R.id.nl_company_code)?.findViewById<ConstraintLayout>(R.id.rel_right)?.visibility = View.GONE
        findViewById<View>(R.id.nl_company_code)?.findViewById<TextView>(R.id.textTitle)?.text =
            "Company Code"
        // Cancel is shown only when the user came here to change the code, so there is a screen to
        // return to. INVISIBLE keeps the button's space in the layout.
        if (AdvocatePreference.getBooleanValue("reset_company_code", false)) {
            findViewById<Button>(R.id.btn_company_code_cancel)?.visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_company_code_cancel)?.visibility = View.INVISIBLE
        }
        changeLauncherIcon = ChangeLauncherIcon(applicationContext, this)
    }

    /*Dealer List*/
    private fun getDealerLocationAccessing() {
        // The 1 passed here makes a retry come back through Retry to this method. Offline, nothing
        // is requested here.
        if (AppConstants.isInternetConnected(
                this, this,
                findViewById<RelativeLayout>(R.id.rel_main), 1
            )
        )
            // An empty company code with a fourth flag is how the dealer list is requested. The
            // presenter answers through setReSellerDesign.
            companyCodePresenter.getFireBaseSetting("", true, true, true)
    }

    private fun setAutoCompleteTextViewComponentColor(component: ReSellerDesign) {
    }

    private fun setOnClickListener() {
        // The spinner must be in the inflated layout, since its listener is assigned without a
        // null check.
        findViewById<Spinner>(R.id.sp_select_dealer_location).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (adapterView != null) {
                    // Child 0 is the view of the selected row shown in the closed spinner, so only
                    // that view is recoloured, with the design's body text colour.
                    ComponentColor.setTextColorReSeller(
                        adapterView.getChildAt(0) as TextView,
                        dealerDesign.body_text_color
                    )
                }
                if (adapterView != null) {
                    // The row text is stored, so onButtonClick matches dealers by name_in_app and
                    // not by position.
                    selectDealerName = adapterView.getItemAtPosition(i).toString()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    fun onButtonClick(view: View) {
        // Buttons are told apart by comparing the clicked view with each looked-up button.
        if (view == findViewById<Button>(R.id.btn_company_code_next)) {
            if (findViewById<EditText>(R.id.ed_company_code) != null) {
                // The text is trimmed first, so a field of only spaces counts as empty, and focus
                // moves back to it.
                if (findViewById<EditText>(R.id.ed_company_code)?.text!!.trim().isBlank()
                    || findViewById<EditText>(R.id.ed_company_code).text.trim().length == 0
                ) {
                    Toast.makeText(this, "Enter Company Code", Toast.LENGTH_SHORT).show()
                    findViewById<EditText>(R.id.ed_company_code).requestFocus()
                    return
                }
            }
            loadingCompanyDetails()
        } else if (view == findViewById<Button>(R.id.btn_company_code_cancel)) {
            // Cancelling drops the reset request before going to login, so the next launch does
            // not reopen this form.
            AdvocatePreference.saveBooleanValue("reset_company_code", false)
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
            finish()
        } else if (view == findViewById<Button>(R.id.btn_submit_location)) {
            // Position 0 holds the title, so selecting it shows the title as a toast instead of
            // loading a dealer.
            if (selectDealerName == selectTitleName) {
                Toast.makeText(this, selectTitleName, Toast.LENGTH_SHORT).show()
            } else {
                companyCodePresenter.getFireBaseSetting(
                    dealerList.filter {
                        it.name_in_app == selectDealerName
                    }[0].company_code.toString(), true, true
                )
                // With is_dealer_selected true and reset_dealer_code false, loadCompanyCode sends
                // a later launch straight to the splash.
                AdvocatePreference.saveBooleanValue("is_dealer_selected", true)
                AdvocatePreference.saveBooleanValue("reset_dealer_code", false)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates. newBase!! throws if the framework passes null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    /**
     * Index 0 makes Retry call this method again. Only the Meldelia app uses the typed, trimmed
     * code; an empty field or any other app type uses the bundled R.string.c_code.
     */
    private fun loadingCompanyDetails() {
        if (AppConstants.isInternetConnected(
                this, this,
                findViewById<RelativeLayout>(R.id.rel_main), 0
            )
        ) {
            if (AppConstants.isApplicationMeldeliaApp(this)) {
                if (findViewById<EditText>(R.id.ed_company_code) != null
                    && findViewById<EditText>(R.id.ed_company_code).text.trim().length > 0
                ) {
                    // For example, a typed " AB12 " is sent as "AB12". The three-argument call is
                    // used only for a typed code, and the bundled code uses the one-argument form.
                    companyCodePresenter.getFireBaseSetting(
                        findViewById<EditText>(R.id.ed_company_code).text.trim().toString(), true, true
                    )
                } else {
                    val companyCode = getString(R.string.c_code)
                    companyCodePresenter.getFireBaseSetting(companyCode)
                }
            } else {
                val companyCode = getString(R.string.c_code)
                companyCodePresenter.getFireBaseSetting(companyCode)
            }
        }
    }

    /**
     * Android 13 and later need a runtime grant for POST_NOTIFICATIONS. Older versions skip the
     * prompt. Each path ends in loadCompanyCode, either directly or through
     * onRequestPermissionsResult.
     */
    private fun checkPushNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The preference makes the prompt appear at most once. After it is set, start-up goes
            // straight to loadCompanyCode.
            if (!AdvocatePreference.getBooleanValue("check_push_notification_permission", false)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                    // The request is asynchronous, so loading is not started here. It resumes in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        permissionCodeForPushNotification
                    )
                else {
                    // An already granted permission is recorded so later starts skip the check.
                    AdvocatePreference.saveBooleanValue("check_push_notification_permission", true)
                    loadCompanyCode()
                }
            } else
                loadCompanyCode()
        } else
            loadCompanyCode()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionCodeForPushNotification -> {
                // The flag is saved whether the user granted or denied, so this screen asks only
                // once and start-up goes on either way.
                AdvocatePreference.saveBooleanValue(
                    "check_push_notification_permission",
                    true
                )
                loadCompanyCode()
            }
        }
    }

    private fun loadActivityContent() {
        // rel_main marks the layout as already set. Calling setContentView again would replace the
        // views and drop their listeners and typed text.
        if (findViewById<RelativeLayout>(R.id.rel_main) == null) {
            setContentView(R.layout.activity_company_code)
        }
    }
}
