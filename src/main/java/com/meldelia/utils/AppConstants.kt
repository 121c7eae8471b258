/*
 * Shared helpers that screens call directly. Most state lives in AdvocatePreference and is read on
 * each call, and numeric text from it goes through cleanFloat so "12.0" and "12" compare equal.
 * The session helpers chain: logOutUser tells the server, clears the session whatever the answer,
 * and userLogOut then restarts from the launcher. The account-form checks share checkRequiredField
 * and record results in viewValidationAll through trackValidation. Follow-ups are one JSON array
 * in a preference, read and rewritten whole on each change.
 */
package com.meldelia.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.AdvocateUserCompaniesJson
import com.meldelia.model.FollowUps
import com.meldelia.model.LanguageModel
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.ReferralDetails
import com.meldelia.model.ReferralProductModel
import com.meldelia.model.ResultSaleReps
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.ui.product.ProductListActivity
import com.meldelia.web.WebApi
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide switches, session helpers and checks shared by the screens.
 */
object AppConstants {

    /**
     * Log tag used by the language and company failures below.
     */
    private const val TAG = "AppConstants"

    // Form ids of fieldsconfig/{company}/{form}
    const val ONE = 1
    const val TWO = 2

    /**
     * Button colors as "#RRGGBB" text: the sales-rep button's background and text, then the
     * disabled look's background and text.
     */
    const val salesRepBtnColor = "#152035"
    const val salesRepBtnTextColor = "#FFFFFF"
    const val disabledButtonBgColor = "#E0E0E0"
    const val disabledButtonTextColor = "#9E9E9E"

    // Package of the Meldelia app, where the company code is typed in
    private const val MELDELIA_APP_PACKAGE = "com.meldelia"
    private const val MHI_ROOFING_APP_PACKAGE = "com.MHIRoofing.mhiroofing"
    private const val ION_SOLAR_APP_PACKAGE = "com.IonSolar.ionsolar"
    private const val SS_AMBASSADOR_CONNECT_APP_PACKAGE = "com.SSAmbassadorConnect.ssambassadorconnect"

    // Companies with their own screens or rules, by company code
    private val ssAmbassadorConnectCompanies = listOf("13412")
    private val homeFranchiseConceptsCompanies = listOf("22548")
    private val greatSkySolarCompanies = listOf("18237")
    private val emailValidationCompanies = listOf("22548")
    private val inactiveCompanies = listOf("32421")

    // Preference keys of the session, cleared on logout
    private val sessionKeys = listOf(
        "user_id", "apiKey", "sales_rep_id", "role_id", "email", "companies", "switchers",
        WebKeys.FOLLOW_UP_LIST, WebKeys.YOUR_REFER_CODE, WebKeys.ADVOCATE_ID
    )

    /**
     * The company's sales reps; SalesRepActivity filters this list on every search change.
     */
    var companySaleRepsList: List<ResultSaleReps> = ArrayList()
    var currentTabSelectPosition = 0

    /**
     * Pass (true) or fail (false) of each tracked field of the account form.
     */
    val viewValidationAll = HashMap<String, Boolean>()

    /**
     * Companies that have their own launcher alias (com.referusnow.companycode_<code>), by code.
     */
    val referProCompanies = HashMap<String, String>()

    /**
     * TCPA consent version of the company: 2 shares as "Invite Advocates", 3 asks the referral's
     * own consent.
     */
    @get:JvmName("tcpaSelectedValue")
    val TCPASelected: Int
        get() = cleanFloat(AdvocatePreference.getStringValue("tcpa_version", "1")).toIntOrNull() ?: 1

    /**
     * Without the JvmName above, the property's getter would get the JVM name getTCPASelected, the
     * same as this function. Renaming the getter lets both exist. Example: tcpa_version "2.0"
     * reads as 2; a missing or non-numeric value reads as 1.
     */
    fun getTCPASelected(): Int = TCPASelected

    @get:JvmName("ionSolarApp")
    val isIonSolarApp: Boolean
        get() = AdvocateApp.meldeliaAppApplicationContext.packageName == ION_SOLAR_APP_PACKAGE

    /**
     * Same clash avoided as for TCPASelected: the property's getter is renamed so this function
     * can keep the name isIonSolarApp.
     */
    fun isIonSolarApp(): Boolean = isIonSolarApp

    /**
     * True for a stored "1" or "1.0"; an absent preference reads as "" and gives false.
     */
    val isSalesRepEnabled: Boolean
        get() = cleanFloat(AdvocatePreference.getStringValue(WebKeys.SALES_REP_APP_ENABLED, "")) == "1"

    // ---- App type ----

    fun isApplicationMeldeliaApp(context: Context): Boolean =
        context.packageName == MELDELIA_APP_PACKAGE

    /**
     * Decided only by AdvocateApp.getReSellerAppType being non-empty.
     */
    fun isReSellerCompanyApp(context: Context): Boolean = AdvocateApp.getReSellerAppType.isNotEmpty()

    /**
     * A company's own app, which carries its company code (R.string.c_code).
     */
    fun isCheetahAppType(context: Context): Boolean =
        !isApplicationMeldeliaApp(context) && !isReSellerCompanyApp(context)

    /**
     * The app_type sent with companyCode/{code}.
     */
    fun selectAppType(context: Context): String = when {
        // Reseller is checked first, so a reseller build reports its own type before the package
        // name is looked at.
        isReSellerCompanyApp(context) -> AdvocateApp.getReSellerAppType
        isApplicationMeldeliaApp(context) -> "Meldelia"
        else -> "Cheetah"
    }

    fun isAppMHIRoofingCompany(context: Context): Boolean =
        context.packageName == MHI_ROOFING_APP_PACKAGE

    /**
     * True for the dedicated package or a listed company code. cleanFloat lets a code stored as
     * "N.0" match a listed "N"; the other company-list checks below match the same way.
     */
    fun isAppSSAmbassadorConnect(context: Context, companyCode: String): Boolean =
        context.packageName == SS_AMBASSADOR_CONNECT_APP_PACKAGE
                || ssAmbassadorConnectCompanies.contains(cleanFloat(companyCode))

    fun isAppHomeFranchiseConcepts(companyCode: String): Boolean =
        homeFranchiseConceptsCompanies.contains(cleanFloat(companyCode))

    fun isGreatSkySolarCompany(context: Context, companyCode: String): Boolean =
        greatSkySolarCompanies.contains(cleanFloat(companyCode))

    fun isEmailValidationCompany(companyCode: String): Boolean =
        emailValidationCompanies.contains(cleanFloat(companyCode))

    fun isInactiveCompany(companyCode: String): Boolean =
        inactiveCompanies.contains(cleanFloat(companyCode))

    /**
     * Case-insensitive substring test, e.g. both "Company is Inactive" and "account not active"
     * give true.
     */
    fun isInactiveMessage(message: String): Boolean =
        message.contains("not active", true) || message.contains("inactive", true)

    /**
     * On only for a stored "1" or "1.0"; absent means "0", so letters are refused by default.
     */
    fun isAllowLetterInZipCode(): Boolean =
        cleanFloat(AdvocatePreference.getStringValue("allow_letter_in_zip_code", "0")) == "1"

    /**
     * Same rule: only "1" or "1.0" enables it, and an absent setting is off.
     */
    fun advocateRegistrationEnabled(): Boolean =
        cleanFloat(AdvocatePreference.getStringValue(WebKeys.ADVOCATE_REGISTRATION_ENABLED, "0")) == "1"

    /**
     * Unlike the two above, an absent setting defaults to "1", so contacting referrals is allowed
     * unless the company stores another value.
     */
    fun canContactReferrals(): Boolean =
        cleanFloat(AdvocatePreference.getStringValue(WebKeys.SALES_REP_REFERRAL_CONTACT, "1")) == "1"

    /**
     * True when some installed app can handle the intent, so a caller can start it without hitting
     * ActivityNotFoundException.
     */
    fun canExecuteCallsValidation(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null

    /**
     * A large or extra-large screen.
     */
    fun checkAppScreenSize(): Boolean {
        // Reads the system configuration, not the app's resources; large and extra-large pass,
        // while small, normal and undefined fail.
        val size = Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    // ---- Session ----

    private fun isUserLogged(): Boolean = AdvocatePreference.getStringValue("user_id", "") != ""

    /**
     * Without an argument: the stored answer of the login, which also needs the company's sales-rep
     * app. With true: whether the signed-in user is a sales rep, whose login carries its own user
     * id as sales_rep_id.
     */
    fun isSalesRepUserLogged(isSalesRepLogin: Boolean = false): Boolean {
        // A blank user_id means no session; clearSession writes "" rather than removing keys, so
        // this also covers a logged-out device.
        if (!isUserLogged()) return false
        if (!isSalesRepLogin) return AdvocatePreference.getBooleanValue(WebKeys.IS_SALES_REP_USER, false)
        // Example: sales_rep_id "45.0" and user_id "45" both clean to "45", so the user is a sales
        // rep. An empty sales_rep_id never equals the non-empty user_id.
        return cleanFloat(AdvocatePreference.getStringValue("sales_rep_id", "")) ==
                cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
    }

    /**
     * The flag may be stored as "1", "1.0" or "true"; any other value, or none, is false.
     */
    fun isAdvocateSalesRepLogged(): Boolean = isUserLogged() &&
            AdvocatePreference.getStringValue(WebKeys.AdvocateSalesRep, "") in listOf("1", "1.0", "true")

    /**
     * Uses the id comparison rather than the stored login flag, so a sales rep is excluded here
     * whatever that flag holds.
     */
    fun isNormalAdvocateLogged(): Boolean =
        isUserLogged() && !isSalesRepUserLogged(true) && !isAdvocateSalesRepLogged()

    /**
     * Ends the session on the server, then forgets it here; the listener hears either way.
     */
    fun logOutUser(listener: IWebserviceResponse, context: Context) {
        // The parameters are read before the request goes out, because clearSession in the
        // callback blanks user_id.
        val params = HashMap<String, String>()
        params["user_id"] = cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
        params["deviceToken"] = AdvocatePreference.getStringValue(WebKeys.TOKEN_KEY, "")
        params["deviceType"] = WebKeys.DEVICE_TYPE
        val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        // enqueue runs the call in the background and reports through exactly one of the two
        // callbacks below.
        webApi.userLogout(params, authorization()).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The local session is cleared before the listener hears anything, even on an HTTP
                // error, so a failed logout still leaves the device signed out.
                clearSession()
                // A successful status with a null body is still reported as a failure, with the
                // HTTP status message.
                if (response.isSuccessful && response.body() != null) {
                    listener.onSuccessResponse(response.body())
                } else {
                    listener.onFailureResponse(response.message())
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // A network failure also clears the session, then reports the throwable's message.
                clearSession()
                listener.onFailureResponse(t.message.toString())
            }
        })
    }

    /**
     * Logs out and starts the app again from its entry screen, which leads to the login.
     */
    fun userLogOut(context: Context, dialog: LoadingDialog) {
        // The logout title stays up until the server answers or the call fails.
        dialog.setDialogTitle(WebKeys.LODDER_LOGOUT)
        dialog.show()
        // Both outcomes close the dialog and restart, since logOutUser has already cleared the
        // session either way.
        logOutUser(object : IWebserviceResponse {
            override fun onSuccessResponse(body: Any?) {
                dialog.dismiss()
                restartApp(context)
            }

            override fun onFailureResponse(errorMessage: String) {
                dialog.dismiss()
                restartApp(context)
            }
        }, context)
    }

    private fun restartApp(context: Context) {
        // If the package has no launcher intent, the app is not restarted.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot reach screens of the
        // ended session; NEW_TASK also lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    private fun clearSession() {
        // Each session key is set to "" rather than removed; isUserLogged treats "" as signed out.
        for (key in sessionKeys) {
            AdvocatePreference.saveStringValue(key, "")
        }
        // Both counters are reset to "0", so getNotificationBadgeCount gives 0 after logout.
        AdvocatePreference.saveStringValue(WebKeys.UNREADCOUNTER, "0")
        AdvocatePreference.saveStringValue(WebKeys.UNREADMESSAGE, "0")
        AdvocatePreference.saveBooleanValue(WebKeys.IS_SALES_REP_USER, false)
        // The in-memory follow-up and lead lists are replaced by empty ones, so the next user does
        // not see them.
        WebKeys.addedFollowUps = arrayListOf()
        WebKeys.addedLeads = arrayListOf()
        // A wallet visit left the login in wallet mode.
        WebKeys.WALLET_LOGIN = ""
        // The next login starts in regular mode.
        WebKeys.isRegularLogin = true
    }

    /**
     * Forgets the company and the session, keeping only this device's push token.
     */
    fun cleanPreferenceData() {
        // The token is read before clear(), which would otherwise wipe it, and is then written
        // back under the same key.
        val token = AdvocatePreference.getStringValue(WebKeys.TOKEN_KEY, "")
        AdvocatePreference.clear()
        AdvocatePreference.saveStringValue(WebKeys.TOKEN_KEY, token)
    }

    fun initializeLocalStack() {
        // A fresh empty stack; screens such as the advocates tree push their names on entry and
        // remove them on back.
        WebKeys.localNavStack = ArrayList()
    }

    /**
     * Header value for the requests below, read on each call so a new login's value is used.
     */
    private fun authorization(): String =
        AdvocatePreference.getStringValue(WebKeys.AUTHORIZATION_KEY, "")

    // ---- Connectivity and keyboard ----

    /**
     * Offline, tells so on view with a Retry that calls listener.Retry(retryPos).
     */
    fun isInternetConnected(
        context: Context?,
        listener: InternetConnection,
        view: View?,
        retryPos: Int
    ): Boolean {
        // A null context gives a null manager, which counts as offline.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
        // Offline with a view: an indefinite Snackbar whose Retry returns retryPos, so the caller
        // knows which action to repeat. With no view but a context: a long Toast. With neither:
        // only the false result.
        if (!isConnected) {
            if (view != null) {
                Snackbar.make(view, "No internet connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry") { listener.Retry(retryPos) }
                    .show()
            } else if (context != null) {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show()
            }
        }
        return isConnected
    }

    fun hideSoftKeyboard(context: Context, view: View?) {
        // A null view is ignored, since there is no window token to hide the keyboard from.
        if (view == null) return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the empty view (layout empty_view) with the message.
     */
    fun setErrorLayoutVisible(emptyView: View, message: String) {
        emptyView.visibility = View.VISIBLE
        // If the view has no tv_error_message child, only its visibility changes.
        emptyView.findViewById<TextView>(R.id.tv_error_message)?.text = message
    }

    // ---- Texts, numbers and dates ----

    /**
     * Numbers that went through Gson come back as "12.0"; this gives "12".
     */
    fun cleanFloat(value: String): String =
        if (value.endsWith(".0")) value.substring(0, value.length - 2) else value

    /**
     * The share text with the link in it.
     */
    fun cleanUrl(url: String, text: String): String = when {
        // Blank text gives the bare link; text already holding the link is kept as it is;
        // otherwise the link follows the trimmed text after one space, e.g. "Join me " and link L
        // give "Join me L".
        text.isBlank() -> url
        text.contains(url) -> text
        else -> text.trim() + " " + url
    }

    fun copyStream(input: InputStream, output: OutputStream) {
        // Copies until the input ends; neither stream is closed here.
        input.copyTo(output)
    }

    /**
     * The referral tab's name, by tab number, from DBHelper.getTabData.
     */
    fun getTabMenuText(tabMenuMap: HashMap<String, String>, tab: Int): String =
        tabMenuMap[tab.toString()].orEmpty()

    /**
     * Tried in this order. SimpleDateFormat.parse(String) ignores trailing text, so the date-only
     * pattern comes last; placed first, it would accept full timestamps and drop their time.
     */
    private val serverDateFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    private fun parseServerDate(date: String) = serverDateFormats.firstNotNullOfOrNull {
        try {
            // Locale.US keeps parsing independent of the device language. Parsing and the
            // formatting below both use the default time zone, so the shown day and time equal the
            // server's text.
            SimpleDateFormat(it, Locale.US).parse(date)
        } catch (e: Exception) {
            // A pattern that does not fit gives null, and firstNotNullOfOrNull moves on to the
            // next; null overall when none fits.
            null
        }
    }

    /**
     * A referral's date as shown in the lists, e.g. "May 23, 2023".
     */
    fun getFormattedDate(date: String): String {
        // Text that no pattern parses comes back unchanged, so lists show the raw server value.
        val parsed = parseServerDate(date) ?: return date
        return SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed)
    }

    /**
     * "simple" gives the date alone (05/23/2023); otherwise the time follows.
     */
    fun getStringFormattedDate(date: String, type: String): String {
        val parsed = parseServerDate(date) ?: return date
        // Example: "2023-05-23T14:05:00" with any type other than "simple" gives "05/23/2023 02:05
        // PM".
        val pattern = if (type == "simple") "MM/dd/yyyy" else "MM/dd/yyyy hh:mm a"
        return SimpleDateFormat(pattern, Locale.US).format(parsed)
    }

    /**
     * The share message with its link made clickable, for e-mail.
     */
    fun getHtmlMessage(message: String): String {
        // The link is everything from the last "http" to the end. Without "http", lastIndexOf
        // gives -1, which is coerced to 0, and the result is unused by the branch below.
        val link = message.substring(message.lastIndexOf("http").coerceAtLeast(0)).trim()
        // For "Join us " followed by link L, the two-argument overload builds the paragraph with
        // an anchor for L; text without "http" becomes one encoded paragraph with no anchor.
        return if (message.contains("http")) getHtmlMessage(link, message) else "<p>" + TextUtils.htmlEncode(message) + "</p>"
    }

    fun getHtmlMessage(link: String, subject: String): String {
        // substringBeforeLast drops the last occurrence of the link and everything after it; a
        // link not found in the subject leaves the whole subject.
        val text = subject.substringBeforeLast(link)
        // The text and the visible link are HTML-encoded; the href gets the link as it is.
        return "<p>" + TextUtils.htmlEncode(text) + "<a href=\"" + link + "\">" +
                TextUtils.htmlEncode(link) + "</a></p>"
    }

    /**
     * The share sheet for a message: text, e-mail, WhatsApp, clipboard, or a text to one of the
     * referrals (the referral history in its share mode: ReferralHistoryActivity on the phone, its
     * destination in the tablet's host through navController).
     */
    fun showBottomDialog(
        context: Context,
        inflater: LayoutInflater,
        subject: String,
        htmlMessage: String,
        isFragment: Boolean,
        navController: NavController?,
        isTablet: Boolean = false
    ) {
        // A new sheet on each call; every option dismisses it before acting.
        val dialog = BottomSheetDialog(context)
        val view = inflater.inflate(R.layout.bottom_menu_qr_code, null)
        dialog.setContentView(view)
        view.findViewById<View>(R.id.ll_qrcode_share_sms).setOnClickListener {
            dialog.dismiss()
            ShareFeature.sharePostOnSMS(context, subject)
        }
        view.findViewById<View>(R.id.ll_qrcode_share_whatsapp).setOnClickListener {
            dialog.dismiss()
            ShareFeature.sharePostOnWhatsApp(context, subject)
        }
        view.findViewById<View>(R.id.ll_qrcode_share_clipboard).setOnClickListener {
            dialog.dismiss()
            ShareFeature.setClipboardText(subject, context)
        }
        view.findViewById<View>(R.id.ll_qrcode_share_email).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_SEND)
            // Sent as text/html with both the plain message and its HTML form, so mail apps that
            // read EXTRA_HTML_TEXT show a clickable link.
            intent.type = "text/html"
            intent.putExtra(Intent.EXTRA_TEXT, subject)
            intent.putExtra(Intent.EXTRA_HTML_TEXT, htmlMessage)
            // The chooser gets NEW_TASK so that a non-Activity context can start it.
            context.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        view.findViewById<View>(R.id.ll_qrcode_share_referral).setOnClickListener {
            dialog.dismiss()
            // On a tablet with a controller, navigate with isShareReferral true and stop;
            // otherwise the phone activity gets the same flag as an extra.
            if (isTablet && navController != null) {
                navController.navigate(R.id.action_global_referralHistoryFragment, Bundle().apply { putBoolean("isShareReferral", true) })
                return@setOnClickListener
            }
            val intent = Intent(context, ReferralHistoryActivity::class.java)
            intent.putExtra("isShareReferral", true)
            // NEW_TASK only when the context cannot start the activity in its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        dialog.show()
    }

    // ---- Add referral ----

    /**
     * The toolbar's add-referral button: loads the company's products and opens the product list
     * to pick one. type 1 opens it to browse (isProductListShow).
     */
    fun addReferralFromAllScreen(addReferral: TextView, context: Context, dialog: LoadingDialog, type: Int = 0) {
        // Only the click listener is set here; the product request runs again on each tap.
        addReferral.setOnClickListener {
            dialog.setDialogTitle(WebKeys.LODDER_PRODUCT_LIST)
            dialog.show()
            val params = HashMap<String, String>()
            // Both ids go through cleanFloat before being sent.
            params["company_code"] =
                cleanFloat(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, ""))
            params["user_id"] = cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
            val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
            // Type 1 uses the browse endpoint; any other type uses the pick endpoint.
            val call = if (type == 1) webApi.getProductTierListShow(params, authorization())
            else webApi.getProductTierList(params, authorization())
            call.enqueue(object : Callback<ReferralProductModel> {
                override fun onResponse(call: Call<ReferralProductModel>, response: Response<ReferralProductModel>) {
                    dialog.dismiss()
                    val body = response.body()
                    if (body != null && body.success == "1") {
                        // The products are stored in WebKeys before the list screen starts; a null
                        // result gives an empty list.
                        WebKeys.productTierList = body.result.orEmpty().toMutableList()
                        val intent = Intent(context, ProductListActivity::class.java)
                        // True only for type 1, which opens the list to browse.
                        intent.putExtra("isProductListShow", type == 1)
                        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        // Shows the server's message when a body came back, otherwise the HTTP
                        // status message.
                        Toast.makeText(context, body?.message ?: response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ReferralProductModel>, t: Throwable) {
                    dialog.dismiss()
                    Toast.makeText(context, t.message.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    // ---- Language ----

    /**
     * Fetches the company's words for titles, menus and tabs into DBHelper.
     */
    fun callMutilLanguage(title: String, dialog: LoadingDialog, isShowLoading: Boolean) {
        val companyCode =
            cleanFloat(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, ""))
        // With no company code stored, nothing is fetched and no dialog shows.
        if (companyCode == "") return
        if (isShowLoading) {
            dialog.setDialogTitle(title)
            dialog.show()
        }
        val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        webApi.getLanguageData(companyCode, DBHelper.DEFAULT_LANGUAGE, authorization())
            .enqueue(object : Callback<LanguageModel> {
                override fun onResponse(call: Call<LanguageModel>, response: Response<LanguageModel>) {
                    // Dismissed only if it was shown above.
                    if (isShowLoading) dialog.dismiss()
                    val body = response.body()
                    // Only a body with success "1" and a result is saved; missing labels or tabs
                    // are saved as empty lists.
                    if (body != null && body.success == "1" && body.result != null) {
                        DBHelper.getInstance(AdvocateApp.meldeliaAppApplicationContext).saveLanguage(
                            companyCode, DBHelper.DEFAULT_LANGUAGE,
                            body.result.labels.orEmpty(), body.result.tabs.orEmpty()
                        )
                    }
                }

                override fun onFailure(call: Call<LanguageModel>, t: Throwable) {
                    if (isShowLoading) dialog.dismiss()
                    // A failure is only logged, so words saved earlier stay in DBHelper.
                    Log.e(TAG, "Language: ${t.message}")
                }
            })
    }

    // ---- Follow-ups kept on the device (preference follow_up_list, a JSON array) ----

    private fun getLocalFollowUps(): MutableList<FollowUps> {
        val json = AdvocatePreference.getStringValue(WebKeys.FOLLOW_UP_LIST, "")
        // No stored follow-ups gives a new empty list that callers may add to.
        if (json == "") return ArrayList()
        return Gson().fromJson(json, Array<FollowUps>::class.java).toMutableList()
    }

    /**
     * leadId goes through cleanFloat, so "88.0" and "88" both find a stored lead whose lead_id
     * prints as "88".
     */
    fun isBeingFollowed(leadId: String): Boolean =
        getLocalFollowUps().any { it.lead_id.toString() == cleanFloat(leadId) }

    fun addFollowToLocalJson(followUp: FollowUps) {
        val followUps = getLocalFollowUps()
        // A lead already stored with the same lead_id is not added again, and nothing is written.
        if (followUps.none { it.lead_id == followUp.lead_id }) {
            followUps.add(followUp)
            AdvocatePreference.saveStringValue(WebKeys.FOLLOW_UP_LIST, Gson().toJson(followUps))
        }
    }

    fun removeFollowFromJSON(leadId: String) {
        // The whole list is rewritten even when no entry matched.
        val followUps = getLocalFollowUps().filterNot { it.lead_id.toString() == cleanFloat(leadId) }
        AdvocatePreference.saveStringValue(WebKeys.FOLLOW_UP_LIST, Gson().toJson(followUps))
    }

    // ---- Notifications ----

    /**
     * Unread notifications plus unread chat messages.
     */
    fun getNotificationBadgeCount(): Int {
        // Both counts are stored as text.
        val notifications = AdvocatePreference.getStringValue(WebKeys.UNREADCOUNTER, "0")
        val messages = AdvocatePreference.getStringValue(WebKeys.UNREADMESSAGE, "0")
        // Each goes through cleanFloat and toIntOrNull, and non-numeric text counts as 0: "3.0"
        // and "2" give 5.
        return (cleanFloat(notifications).toIntOrNull() ?: 0) + (cleanFloat(messages).toIntOrNull() ?: 0)
    }

    fun isAppInBackground(): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        // Fills processInfo with this process's current importance.
        ActivityManager.getMyMemoryState(processInfo)
        // Any importance other than foreground, visible included, counts as background.
        return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /**
     * The lead a push message tells of, from its data.
     */
    fun getDataAsLead(data: Map<String, String>): ReferralDetails {
        // A missing key becomes "", so every text field of the lead is non-null.
        fun value(key: String) = data[key] ?: ""
        // The positional arguments follow ReferralDetails' constructor order. consent is true only
        // for "1" or "true"; absent or any other value gives false.
        return ReferralDetails(
            value("added_on"), value("affiliate_id"), value("average_electricity_bill"),
            value("call_back_date"), value("city"), value("date"), value("device"), value("email"),
            value("firstname"), value("is_deleted"), value("lastname"), value("lead_id"),
            value("modified_on"), value("opt_date"), value("opt_ip_address"), value("opt_status"),
            value("phone"), value("product_id"), value("product_name"), value("share"),
            value("signImg"), value("state"), value("status_id"), value("street1"), value("street2"),
            value("time_to_contact"), value("amt"), value("zip"), value("utility_image"),
            consent = data["consent"] == "1" || data["consent"] == "true",
            adv_full_name = value("adv_full_name")
        )
    }

    // ---- Companies ----

    /**
     * The companies of the signed-in user (preference companies, Gson's dump of the login's
     * org.json array).
     */
    fun getCompanies(tag: String): List<AdvocateUserCompaniesJson> {
        val json = AdvocatePreference.getStringValue(WebKeys.COMPANIES_KEY, "")
        return try {
            // The preference is an object whose "values" array holds the companies; that array is
            // turned back into text and parsed by Gson.
            val values = JSONObject(json).getJSONArray("values").toString()
            Gson().fromJson(values, Array<AdvocateUserCompaniesJson>::class.java).toList()
        } catch (e: Exception) {
            Log.e(TAG, "$tag: no companies: ${e.message}")
            emptyList()
        }
    }

    fun setCompanies() {
        // Cleared first, so a second call leaves no stale entries.
        referProCompanies.clear()
        for (company in WebKeys.ChangeLogoCompanies.values()) {
            // The key is the text after the last "companycode_" in the enum's key, e.g.
            // "com.referusnow.companycode_123" gives "123", mapped to the constant's name. A key
            // without that marker is used whole.
            referProCompanies[company.key.substringAfterLast("companycode_")] = company.name
        }
    }

    fun setCompanyImage(imageView: ImageView) {
        // Loads the stored logo address with Glide, tied to the image view's context.
        Glide.with(imageView.context)
            .load(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""))
            .into(imageView)
    }

    /**
     * Keeps the share links and permissions of the company as preferences (e.g. referral_share).
     */
    fun saveLinksAndPermissions(links: Map<String, Any>?, permissions: Map<String, Any>?) {
        // Each entry is stored under its own key through toString(). A Double becomes text such as
        // "1.0", which the readers above pass through cleanFloat. A null map saves nothing.
        links?.forEach { (key, value) -> AdvocatePreference.saveStringValue(key, value.toString()) }
        permissions?.forEach { (key, value) -> AdvocatePreference.saveStringValue(key, value.toString()) }
    }

    fun saveOrderedLinks(orderedLinks: List<Any>?) {
        // Null stores "", otherwise the whole ordered list as JSON.
        AdvocatePreference.saveStringValue(
            WebKeys.SHARING_PERMISSION_ORDERED,
            if (orderedLinks == null) "" else Gson().toJson(orderedLinks)
        )
    }

    // ---- Account form ----

    private fun trackValidation(key: String, isValid: Boolean) {
        // Only keys the form already put in viewValidationAll are updated; other keys are ignored,
        // so a form must seed its tracked keys first.
        if (viewValidationAll.containsKey(key)) {
            viewValidationAll[key] = isValid
        }
    }

    private fun checkRequiredField(
        context: Context,
        key: String,
        editText: TextInputEditText,
        textInputLayout: TextInputLayout,
        fieldConfig: HashMap<String, MandatoryFieldSetting>,
        isValid: (String) -> Boolean
    ) {
        // A field hidden by the company's config is skipped and keeps its previous tracked result.
        if (!VaildationManager.isVisible(key, fieldConfig)) return
        val value = editText.text.toString().trim()
        val fieldName = VaildationManager.getFieldNameDynamic(fieldConfig, key)
        // Empty and mandatory gives the required error; filled but rejected by isValid gives the
        // invalid error; anything else passes, including an optional field left empty.
        if (value.isEmpty() && VaildationManager.isMandatory(key, fieldConfig)) {
            ComponentColor.setErrorMessages(
                editText, textInputLayout,
                String.format(context.resources.getString(R.string.userRequiredValue), fieldName), "#ff0000"
            )
            trackValidation(key, false)
        } else if (value.isNotEmpty() && !isValid(value)) {
            ComponentColor.setErrorMessages(
                editText, textInputLayout,
                String.format(context.resources.getString(R.string.stringInvalid), fieldName), "#ff0000"
            )
            trackValidation(key, false)
        } else {
            // Passing restores the normal look with the field's configured name.
            ComponentColor.setDefaultColor(
                editText, textInputLayout, VaildationManager.loadFieldNameDynamic(fieldConfig, key)
            )
            trackValidation(key, true)
        }
    }

    fun checkFirstLastNameValidation(
        context: Context, key: String, editText: TextInputEditText, textInputLayout: TextInputLayout,
        fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        // Letters, spaces, hyphens, apostrophes and dots only: "Mary-Ann O'Neil" passes, "J0hn"
        // fails. isLetter also accepts non-Latin letters.
        checkRequiredField(context, key, editText, textInputLayout, fieldConfig) { name ->
            name.all { it.isLetter() || it == ' ' || it == '-' || it == '\'' || it == '.' }
        }
    }

    fun checkEmailAddressFieldValidation(
        context: Context, key: String, editText: TextInputEditText, textInputLayout: TextInputLayout,
        fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        checkRequiredField(context, key, editText, textInputLayout, fieldConfig) {
            VaildationManager.isEmailValid(it)
        }
    }

    fun checkAllOtherFieldValidation(
        context: Context, key: String, editText: TextInputEditText, textInputLayout: TextInputLayout,
        fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        // Any non-empty value passes, so only the required check applies.
        checkRequiredField(context, key, editText, textInputLayout, fieldConfig) { true }
    }

    fun checkPasswordValidation(
        key: String, editText: TextInputEditText, textInputLayout: TextInputLayout,
        fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        // Visibility comes from the PASSWORD setting rather than key, and a visible password is
        // always required, mandatory or not.
        if (!VaildationManager.isVisible(WebKeys.PASSWORD, fieldConfig)) return
        if (editText.text.toString().trim().isEmpty()) {
            ComponentColor.setErrorMessages(editText, textInputLayout, "Enter Password", "#ff0000")
            trackValidation(key, false)
        } else {
            ComponentColor.setDefaultColor(
                editText, textInputLayout,
                "Enter " + VaildationManager.loadFieldNameDynamic(fieldConfig, WebKeys.PASSWORD)
            )
            trackValidation(key, true)
        }
    }

    fun checkConfirmPasswordValidation(
        key: String, confirmEditText: TextInputEditText, passwordEditText: TextInputEditText,
        textInputLayout: TextInputLayout, fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        // Skipped under the same PASSWORD visibility as the password field.
        if (!VaildationManager.isVisible(WebKeys.PASSWORD, fieldConfig)) return
        val confirmPassword = confirmEditText.text.toString().trim()
        if (confirmPassword.isEmpty()) {
            ComponentColor.setErrorMessages(confirmEditText, textInputLayout, "Confirm Password", "#ff0000")
            trackValidation(key, false)
        } else if (confirmPassword != passwordEditText.text.toString().trim()) {
            ComponentColor.setErrorMessages(confirmEditText, textInputLayout, "Passwords do not match", "#ff0000")
            trackValidation(key, false)
        } else {
            ComponentColor.setDefaultColor(
                confirmEditText, textInputLayout,
                "Confirm " + VaildationManager.loadFieldNameDynamic(fieldConfig, WebKeys.PASSWORD)
            )
            trackValidation(key, true)
        }
    }

    fun checkUploadDocumentValidation(
        key: String, bottomLine: TextView, addAttachment: TextView, attachmentMessage: TextView,
        isDocumentSelected: Boolean, fieldConfig: HashMap<String, MandatoryFieldSetting>
    ) {
        if (!VaildationManager.isVisible(key, fieldConfig)) return
        // Fails only when the document is mandatory and none is selected; the passing look is
        // asked for with the extra argument 1.
        if (!isDocumentSelected && VaildationManager.isMandatory(key, fieldConfig)) {
            ComponentColor.setUploadDocumentColor(addAttachment, attachmentMessage, bottomLine)
            trackValidation(key, false)
        } else {
            ComponentColor.setUploadDocumentColor(addAttachment, attachmentMessage, bottomLine, 1)
            trackValidation(key, true)
        }
    }

    /**
     * Postal codes of letters and digits, upper case.
     */
    fun addEditTextFiltering(editText: EditText) {
        // Filters run in order: AllCaps first, then the character filter. Example: pasting "ab#1
        // 2" becomes "AB#1 2" and then "AB1 2".
        editText.filters = arrayOf(InputFilter.AllCaps(), InputFilter { source, start, end, _, _, _ ->
            val allowed = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == ' ' || it == '-' }
            // null accepts the input as it is; otherwise only the letters, digits, spaces and
            // hyphens replace it.
            if (allowed.length == end - start) null else allowed
        })
    }

    fun setCountryCodeDesign(countryCodePicker: CountryCodePicker, title: TextView, line: View) {
        // One color from ComponentColor.getSalesRepTextColor is used for the picker's text and
        // arrow, the title and the underline.
        val textColor = Color.parseColor(ComponentColor.getSalesRepTextColor())
        countryCodePicker.setContentColor(textColor)
        countryCodePicker.setArrowColor(textColor)
        title.setTextColor(textColor)
        line.setBackgroundColor(textColor)
    }

    fun setCountryCodeDialogDesign(countryCodePicker: CountryCodePicker) {
        val textColor = Color.parseColor(ComponentColor.getSalesRepTextColor())
        // The dialog background is the stored toolbar color, white when none is stored.
        val backgroundColor = Color.parseColor(
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "#FFFFFF")
        )
        countryCodePicker.setDialogBackgroundColor(backgroundColor)
        countryCodePicker.setDialogTextColor(textColor)
        countryCodePicker.setDialogSearchEditTextTintColor(textColor)
    }
}
