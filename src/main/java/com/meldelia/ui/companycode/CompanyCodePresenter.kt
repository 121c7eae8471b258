/*
 * Turns a company code into stored settings and design data for the company-code and splash
 * screens. getFireBaseSetting is the entry point: when the cached Firebase Remote Config is stale
 * it fetches it, stores a Basic Authorization value built from its credentials, and then requests
 * either one company's design or the reseller company list. responseType records which request was
 * sent, so the shared onSuccessResponse callback knows how to read the body. Successful results
 * are written to AdvocatePreference before the view is told to render. The loading dialog is shown
 * before each request and hidden in the callback.
 */
package com.meldelia.ui.companycode

import android.util.Base64
import android.util.Log
import com.meldelia.application.AdvocateApp
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.ReSellerCompanyModel
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.HashMap

/**
 * isShowLoading gates every dialog show and hide, and mCustomDialog may be null because each use
 * goes through a safe call. isShowingLoaderTitle picks the design-request title, and appType is
 * passed along with the design request.
 */
class CompanyCodePresenter(
    var companyCodeView: CompanyCodeView,
    var mCustomDialog: LoadingDialog?,
    var isShowLoading: Boolean,
    var isShowingLoaderTitle: Boolean,
    var appType: String
) : IWebserviceResponse {
    /**
     * 0 means a company design request and 1 means a reseller list request. It is set just before
     * each request, so a second request sent before the first answers changes how the first body
     * is parsed.
     */
    private var responseType = 0
    private val tAG = "CompanyCodePresenter"
    /**
     * Only showMessage sets this, and nothing here resets it; once true, successful responses
     * leave the dialog showing.
     */
    private var isChangingIcon = false

    override fun onSuccessResponse(body: Any?) {
        // When the stored sales-rep flag reads "1", "1.0" or "true", the QR and sharing
        // preferences are cleared on every successful response of either type, before the body is
        // read. A null or other value skips this.
        val enabledSalesRep = AdvocatePreference.getStringValue("advocate_salesrep", "false")
        if (enabledSalesRep != null) {
            when (enabledSalesRep) {
                "1", "1.0", "true" -> {
                    resetQRCodeData()
                }
            }
        }

        when (responseType) {
            0 -> {
                // The body is round-tripped through Gson into a JSONObject so keys can be read
                // whatever its class is. getString throws JSONException if "success" or "message"
                // is missing.
                val jsonResponse = JSONObject(Gson().toJson(body))
                if (jsonResponse.getString("success") == "0") {
                    val mMessage = jsonResponse.getString("message")
                    // An inactive message stores a flag and shows the inactive screen instead of
                    // an error.
                    if (AppConstants.isInactiveMessage(mMessage)) {
                        AdvocatePreference.saveBooleanValue("show_inactive_company", true)
                        companyCodeView.showInactiveScreen()
                    } else {
                        companyCodeView.onErrorMessage(mMessage)
                    }
                } else {
                    AdvocatePreference.saveBooleanValue("show_inactive_company", false)
                    val jsonObject = jsonResponse.getJSONObject("result")
                    // Every key of "result" except the three named ones is saved under its own
                    // name as a string. For example, {"theme":"dark"} stores "theme" = "dark", and
                    // a nested object is stored as its JSON text.
                    for (i in 0 until jsonObject.length()) {
                        if (jsonObject.names()!!.getString(i) != "company_id" && jsonObject.names()!!.getString(i) != "company_code" && jsonObject.names()!!.getString(
                                i
                            ) != "companyData"
                        ) {
                            AdvocatePreference.saveStringValue(
                                jsonObject.names()!!.get(i).toString(),
                                jsonObject.get(jsonObject.names()!!.get(i).toString()).toString()
                            )
                        }
                    }
                    // getJSONObject throws if "companyData" is absent, which skips the view calls
                    // below.
                    val companyObject = jsonObject.getJSONObject("companyData")
                    for (i in 0 until companyObject.length()) {

                        // Email, address and phone from companyData are never saved; the other
                        // keys are stored like the result keys above.
                        if (companyObject.names()!!.getString(i) != "email" && companyObject.names()!!.getString(
                                i
                            ) != "address" && companyObject.names()!!.getString(i) != "phone"
                        ) {
                            if (companyObject.names()!!.getString(i) == "sales_rep_app_enabled") {

                                val userId =
                                    AdvocatePreference.getStringValue("user_id", "")
                                val newValue = companyObject.get(companyObject.names()!!.get(i).toString()).toString()

                                // A logged-in user gets flagged when the sales rep setting changed
                                if (!userId.isNullOrEmpty()) {
                                    val oldValue =
                                        AdvocatePreference.getStringValue(
                                            "sales_rep_app_enabled",
                                            ""
                                        ).toString()

                                    // Both values have ".0" removed first, so "1.0" against "1"
                                    // counts as unchanged, while "1" against "0" sets the flag. An
                                    // empty stored value, meaning the first save, never sets it.
                                    if (oldValue != "" && oldValue.replace(
                                            ".0",
                                            ""
                                        ) != newValue.replace(".0", "")
                                    ) {
                                        AdvocatePreference.saveBooleanValue(
                                            "sales_rep_toggle_changed",
                                            true
                                        )
                                    }

                                } else {
                                    // With no stored user id, the flag is cleared.
                                    AdvocatePreference.saveBooleanValue(
                                        "sales_rep_toggle_changed",
                                        false
                                    )
                                }

                                // The new value is saved after the comparison, so the next
                                // response compares against it.
                                AdvocatePreference.saveStringValue(
                                    "sales_rep_app_enabled",
                                    newValue
                                )

                            } else {
                                AdvocatePreference.saveStringValue(
                                    companyObject.names()!!.get(i).toString(),
                                    companyObject.get(companyObject.names()!!.get(i).toString())
                                        .toString()
                                )
                            }
                        }
                    }
                    // These run only after every preference is saved, so the view reads the new
                    // values.
                    companyCodeView.lookDefaultCompanyLogo()
                    companyCodeView.setCompanyCodeData()
                }
            }
            1 -> {
                // This cast throws ClassCastException unless the reseller call delivers a
                // ReSellerCompanyModel.
                val mCompanyResponse = body as ReSellerCompanyModel
                if (mCompanyResponse.success == "1") {
                    companyCodeView.setReSellerDesign(
                        mCompanyResponse.result.design,
                        mCompanyResponse.result.companies
                    )
                } else {
                    companyCodeView.onErrorMessage(mCompanyResponse.message)
                }
            }
        }
        // While isChangingIcon is true, the dialog stays up so the restart message from
        // showMessage remains visible.
        if (isShowLoading && !isChangingIcon) {
            mCustomDialog?.hide()
        }
    }

    /**
     * Unlike the success path, this hides the dialog even after showMessage.
     */
    override fun onFailureResponse(errorMessage: String) {
        if (isShowLoading) {
            mCustomDialog?.hide()
        }
        companyCodeView.onErrorMessage(errorMessage)
    }

    /**
     * With isSplashScreen true, a stale cache refreshes the config first, a fresh cache with a new
     * code goes straight to the matching request, and otherwise the view is told to skip. With it
     * false, the design request is sent without any config check. With a stale cache and an empty
     * code, no request is made at all.
     */
    fun getFireBaseSetting(
        companyCode: String,
        isSplashScreen: Boolean = true,
        isNewCompanyCode: Boolean = false,
        isReSellerCompany: Boolean = false
    ) {
        if (isSplashScreen) {
            Log.e(tAG, "is Company Code Screen $companyCode")
            // When nothing is stored, getLongValueAndParse gives 0, which counts as stale.
            if (checkFBCacheStatus(getLongValueAndParse())) {
                if (isShowLoading && companyCode != "") {
                    mCustomDialog?.setDialogTitle("Loading...")
                    mCustomDialog?.show()
                }

                if (companyCode != "") {
                    callFireBaseRemoteConfig(companyCode, isReSellerCompany)
                }
            } else {
                if (isNewCompanyCode) {
                    if (isReSellerCompany) {
                        getSellerCompanyLocation()
                    } else {
                        getCompanyCodeDesignDetails(companyCode)
                    }
                    // Returning here keeps onPassSkipCompanyCode from also running.
                    return
                }
                companyCodeView.onPassSkipCompanyCode()
            }
        } else {
            Log.e(tAG, "is Splash Screen $companyCode")
            getCompanyCodeDesignDetails(companyCode)
        }
    }

    private fun callFireBaseRemoteConfig(mCompanyCode: String, isResellerCompany: Boolean) {
        // fetchAndActivate completes asynchronously, so this method returns before the listener
        // sends any request.
        val updateTask = AdvocateApp.mFireBaseRemoteConfig.fetchAndActivate()
        updateTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Log.e(tAG, "Config params updated: $updated")
                // The timestamp is stored only on success, so after a failed fetch the cache stays
                // stale and the next call tries again. firebase_setting marks that config has been
                // activated at least once.
                AdvocatePreference.saveStringValue("last_cached_data", System.currentTimeMillis().toString())
                AdvocatePreference.saveBooleanValue("firebase_setting", true)
                // Remote "email" and "password" are joined as "email:password" and Base64 encoded;
                // for example, "a:b" becomes "Basic YTpi".
                val jsonCredentials =
                    AdvocateApp.mFireBaseRemoteConfig.getString("email") + ":" + AdvocateApp.mFireBaseRemoteConfig.getString(
                        "password"
                    )
                AdvocatePreference.saveStringValue(
                    "Authorization",
                    "Basic " + encodeAuth(jsonCredentials)
                )
                // The dialog is hidden here because the next request shows its own dialog with its
                // own title.
                if (isShowLoading) {
                    mCustomDialog?.hide()
                }
                if (isResellerCompany) {
                    getSellerCompanyLocation()
                } else {
                    if (mCompanyCode != "") {
                        getCompanyCodeDesignDetails(mCompanyCode)
                    }
                }
            } else {
                if (isShowLoading) {
                    mCustomDialog?.hide()
                }
                Log.e(tAG, "Config params updated: false")
                // Values activated by an earlier fetch stay in use. With none, no request can be
                // made, so the view gets the error.
                if (!AdvocatePreference.getBooleanValue(WebKeys.FIREBASE_SETTING, false)) {
                    companyCodeView.onErrorMessage(task.exception?.message ?: "Oops! something went wrong")
                } else if (isResellerCompany) {
                    getSellerCompanyLocation()
                } else if (mCompanyCode != "") {
                    getCompanyCodeDesignDetails(mCompanyCode)
                }
            }
        }
    }

    /**
     * NO_WRAP keeps line breaks out of the encoded text, so it can sit on one header line.
     */
    private fun encodeAuth(value: String): String {
        var data = ByteArray(0)
        try {
            data = value.toByteArray(Charsets.UTF_8)
        } catch (exp: UnsupportedEncodingException) {
            exp.printStackTrace()
        }
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun getCompanyCodeDesignDetails(mCompanyCode: String) {
        // Codes that AppConstants marks inactive are rejected locally with no request. The
        // comparison drops ".0" so that a code stored as a decimal still matches.
        val constantCompanyCode = AppConstants.isInactiveCompany(mCompanyCode)
        if (constantCompanyCode) {
            var companyName = ""
            if (mCompanyCode.replace(".0", "") == "32421") {
                companyName =
                    "This company is not active. Please contact Acme Roofing for assistance at support@roofing.example or 5550100100."
            } else {
                companyName = "This company is not active."
            }
            companyCodeView.onErrorMessage(companyName)
            return
        }
        // This is set before the request so the callback parses the body as a company design.
        responseType = 0
        val mTitle: String
        // When isShowingLoaderTitle is true, the stored NAME_IN_APP value is placed inside the
        // title.
        if (!isShowingLoaderTitle) {
            mTitle = "Getting Company Information..."
        } else {
            mTitle = "Getting " + AdvocatePreference.getStringValue(
                WebKeys.NAME_IN_APP,
                ""
            ) + " Information..."
        }
        if (isShowLoading) {
            mCustomDialog?.setDialogTitle(mTitle)
            mCustomDialog?.show()
        }
        val mWebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val mWebCalls = WebCalls()
        // The request is sent only for a non-empty code.
        if (mCompanyCode != "") {
            mWebCalls.getCompanyDesign(mWebApi, mCompanyCode, this, appType)
        }
    }

    // True when no cache time is stored or the cached remote config is older than two hours
    private fun checkFBCacheStatus(mDate: Long): Boolean {
        var hours = 24L
        if (mDate == 0L) return true
        try {
            val date = Date(System.currentTimeMillis())
            val mConvertedDate = Date(mDate)
            val difference = date.time - mConvertedDate.time
            // Integer division truncates to whole hours. For example, 10,000,000 ms gives 2 and
            // returns false, while 10,800,000 ms gives 3 and returns true; a negative difference
            // also returns false.
            hours = difference / (60 * 60 * 1000)
            Log.e(tAG, "checkFBCacheStatus: $hours")
        } catch (mException: Exception) {
            mException.printStackTrace()
            return true
        }
        return hours > 2
    }

    /**
     * A missing or non-numeric value, including a null that makes the !! throw, is caught and
     * returns 0.
     */
    private fun getLongValueAndParse(): Long {
        val mValue = AdvocatePreference.getStringValue("last_cached_data", "")
        return try {
            mValue!!.toLong()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The reseller list is requested by reseller app name, so no company code is sent.
     */
    private fun getSellerCompanyLocation() {
        responseType = 1
        if (isShowLoading) {
            mCustomDialog?.setDialogTitle("Loading...")
            mCustomDialog?.show()
        }
        val mWebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val requestMap = HashMap<String, Any?>()
        requestMap.put("resellerAppName", AdvocateApp.getReSellerAppType)
        val mWebCalls = WebCalls()
        mWebCalls.getReSellerCompanyCodeAndLocationDesign(mWebApi, requestMap, this)
    }

    /**
     * This replaces the dialog title with a restart notice, and isChangingIcon keeps it showing
     * past the next successful response.
     */
    fun showMessage() {
        isChangingIcon = true
        if (isShowLoading) {
            mCustomDialog?.hide()
            mCustomDialog?.setDialogTitle("Switching Companies, restart is needed")
            mCustomDialog?.show()
        }
    }

    /**
     * All four values are overwritten with empty strings rather than removed.
     */
    private fun resetQRCodeData() {
        AdvocatePreference.saveStringValue("qrCodeUrl", "")
        AdvocatePreference.saveStringValue("qrCodeImage", "")
        AdvocatePreference.saveStringValue("qr_code_link", "")
        AdvocatePreference.saveStringValue("sharing_permission_ordered", "")
    }
}
