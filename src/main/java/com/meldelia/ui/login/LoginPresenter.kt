/*
 * Handles the server replies for two login flows by implementing IWebResponse, with the request
 * type code deciding how each reply is handled. onLoginServerCall sends its request with code 1
 * and onAdvocateWalletLogin with code 2, and each shows the shared loading dialog first. For code
 * 1, every top-level field of the reply is written to AdvocatePreference. A background thread then
 * builds an Advocate row from the reply and those saved preferences, while the view is told at
 * once that login succeeded. For code 2, the fields of "result" are saved only when "success" is
 * "1". Both reply paths hide the dialog when they finish.
 */
package com.meldelia.ui.login

import android.util.Log
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.AdvocateDatabaseAdapter
import com.meldelia.entity.Advocate
import com.meldelia.interfaces.IWebResponse
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import org.json.JSONObject

class LoginPresenter(private val mLoginView: LoginView, var mCustomDialog: LoadingDialog?) :
    IWebResponse {

    /**
     * The type is the number passed to WebCalls by the two call methods: 1 for user login and 2
     * for wallet login. Any other code is reported to the view as a failure.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        Log.e("LoginPresenter", "onSuccess Response: $body")
        when (type) {
            1 -> {   //User Login
                // Serializing the reply back through Gson gives a JSONObject whose keys can be
                // walked generically, whatever object type Retrofit produced.
                val userLoginResponse = JSONObject(Gson().toJson(body))
                if (userLoginResponse.has("apiKey")) {
                    for (i in 0 until userLoginResponse.length()) {
                        val key = userLoginResponse.names()[i].toString()
                        // "companies" and "switchers" hold nested structures, so they are stored
                        // as JSON text. Every other value is stored through toString.
                        val value: String = if (key == "companies" || key == "switchers") {
                            Gson().toJson(userLoginResponse[userLoginResponse.names()[i].toString()])
                        } else {
                            userLoginResponse[userLoginResponse.names()[i].toString()].toString()
                        }
                        // These ids can arrive as doubles, so they are normalized to whole-number
                        // text. For example, "42.0" becomes 42.0, then 42, then "42".
                        AdvocatePreference.saveStringValue(key, if (key == "sales_rep_id" || key == "user_id" || key == "role_id") value.toDouble()
                            .toInt().toString() else value
                        )
                    }

                    // This has to start after the loop above, because saveDBRecords reads
                    // "company_code", "name_in_app" and "app_logo" from the preferences that loop
                    // just wrote. The view is notified without waiting for the insert.
                    Thread {
                        saveDBRecords(userLoginResponse)
                    }.start()

                    mLoginView.onLoginSuccessFully()

                } else {
                    mLoginView.onFailure("Login has no correct values(API Key)")
                }
            }
            2 -> {   //Wallet Login
                val walletLoginServerResponse = JSONObject(Gson().toJson(body))
                // The flag is compared as the string "1". Any other value sends the server's
                // "message" to the view.
                if (walletLoginServerResponse.getString("success") == "1") {
                    val result = walletLoginServerResponse.getJSONObject("result")
                    for (i in 0 until result.length()) {
                        AdvocatePreference.saveStringValue(
                            result.names()[i].toString(),
                            result.get(result.names()[i].toString()).toString()
                        )
                    }
                    WebKeys.WALLET_LOGIN = "Wallet"
                    mLoginView.onWalletLoginResponse()
                } else {
                    val message = walletLoginServerResponse.getString("message")
                    mLoginView.onFailure(message)
                }
            }
            else -> {
                mLoginView.onFailure("Went Something Wrong")
            }
        }
        mCustomDialog?.hide()
    }


    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog?.hide()
        mLoginView.onFailure(errorMessage)
        Log.e("LoginPresenter", "On Failure Response: $errorMessage")
    }

    /*
    * Sales Meldelia Login Call
    * */
    fun onLoginServerCall(params: Map<String, Any>) {
        // The title is set and the dialog shown only if it is not already visible, so repeated
        // calls do not show it twice.
        if (!mCustomDialog?.isShowing!!) {
            mCustomDialog?.setDialogTitle("Signing in...")
            mCustomDialog?.show()
        }
        // A null API means no Retrofit client could be built, so the dialog is closed and the
        // failure reported instead of making a request.
        val api: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        if (api == null) {
            mCustomDialog?.hide()
            mLoginView.onFailure("There was a issue with Login call")
        } else {
            WebCalls().getUserLoginDetailsV2(api, params, 1, this)
        }
    }

    /*
    * Meldelia Wallet Login Call
    * */
    fun onAdvocateWalletLogin(params: Map<String,String>) {
        if (!mCustomDialog?.isShowing!!) {
            mCustomDialog?.setDialogTitle("Verifying Token...")
            mCustomDialog?.show()
        }
        // Wallet login uses the non-V2 Retrofit instance, unlike onLoginServerCall.
        val api: WebApi = WebRetroFitHelper.getRetrofitInstance()!!.create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.getUserLoginDetails(api, params, 2, this)
    }

    /**
     * "company_code" must be stored as an integer string, or toInt throws. Any error here is
     * caught and only logged, so a failed insert does not undo the login already reported to the
     * view.
     */
    private fun saveDBRecords(userLoginResponse: JSONObject) {
        try {
            val meldelia = Advocate(
                userLoginResponse["user_id"].toString().toDouble().toInt(),
                AdvocatePreference.getStringValue("company_code", "").toString().toInt(),
                AdvocatePreference.getStringValue("name_in_app", "").toString(),
                AdvocatePreference.getStringValue("app_logo", "").toString(),
                userLoginResponse["email"].toString(), userLoginResponse["apiKey"].toString()
            )
            AdvocateDatabaseAdapter.getInstance(null)?.advocateDao()?.insert(meldelia)
        }catch (e:Throwable){
            Log.e("saveDBRecords",e.toString())
        }
    }
}
