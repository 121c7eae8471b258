/*
 * Sends account requests (sign-up, advocate creation, profile update, SMS code send and check,
 * user refresh, form field configuration) and turns each reply into calls on CreateAccountView.
 * Every request method stores a code in the mutable typeCount before calling WebCalls with this
 * presenter as callback, and the two success callbacks branch on that code to decide how to read
 * the body. A reply is therefore read according to whichever request set typeCount last. Parsed
 * values are written to AdvocatePreference, and a login-style reply is also inserted into the
 * local database on a background thread.
 */
package com.meldelia.ui.createaccount

import android.util.Log

import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.AdvocateDatabaseAdapter
import com.meldelia.entity.Advocate
import com.meldelia.interfaces.IWebServiceJSONResponse
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.FieldConfiguration
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.VerificationResponse
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson

import okhttp3.MultipartBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * typeCount defaults to 0, which onServerSuccessResponse treats like sign-up (the final else
 * branch) until a request method sets another value.
 */
class CreateAccountPresenter(
    val mCreateAccountView: CreateAccountView,
    val mLoadingDialog: LoadingDialog?,
    var typeCount: Int = 0
) : IWebserviceResponse, IWebServiceJSONResponse {
    val tAG = "CreateAccountPresenter"
    private var actionMutable: ItemViewModel? = null
    /**
     * Set by createAdvocate from the request's note field; when it is not empty, a successful
     * case-8 reply sends a follow-up note request.
     */
    private var advocateNote: String = ""
    /**
     * Assigned only in the field-configuration branch of onSuccessResponse; reading it before that
     * reply arrives throws UninitializedPropertyAccessException.
     */
    lateinit var hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>

    override fun onServerSuccessResponse(body: Any?) {

        // The dialog is hidden before any branch runs; case 8 may show it again for the note
        // request.
        mLoadingDialog?.hide()

        // Code 3 comes from sendCode; a body of any type other than VerificationResponse throws
        // ClassCastException here.
        if (typeCount == 3) {
            val verificationResponse = body as VerificationResponse
            if (verificationResponse.success)
                mCreateAccountView.onPhoneNumberValidation()
            else {
                mCreateAccountView.onValidation(verificationResponse.message)
            }

        } else if (typeCount == 4) {
            // Code 4 comes from verifyPhoneNumberWithPhone and is read the same way as 3, with a
            // different success callback.
            val verificationResponse = body as VerificationResponse
            if (verificationResponse.success)
                mCreateAccountView.onPhoneNoValidationSuccessfull()
            else {
                mCreateAccountView.onValidation(verificationResponse.message)
            }

        } else if (typeCount == 2) {
            // Code 2 comes from updateAdvocateProfile; the body is turned back into JSON text with
            // Gson so its keys can be read without a model class.
            val paymentResponse = JSONObject(com.google.gson.Gson().toJson(body))
            if (paymentResponse.has("success")
                && paymentResponse.getString("success") == "1"
            ) {
                // Every key under result is copied into preferences as a string, whatever the key.
                val jsonObject = paymentResponse.getJSONObject("result")
                val iterator: Int? = jsonObject.length()
                iterator?.let {
                    for (childObject in 0 until it) {
                        var key: String = jsonObject.names().get(childObject).toString()
                        var value: String = jsonObject.get(jsonObject.names().get(childObject).toString()).toString()

                        // This runs before the value is saved a few lines down, so a stored value
                        // under the same key is still the previous one when updateSuggestedText
                        // reads it.
                        if (key == "calendar_link") {
                            updateSuggestedText(value)
                        }

                        if (key == "advocate_salesrep") {
                            // The server's value is discarded and the stored one (or "false") is
                            // written back, so this reply never changes that preference.
                            value = AdvocatePreference.getStringValue(
                                "advocate_salesrep",
                                "false"
                            ).toString()
                        }

                        //Save In To Prefernces
                        AdvocatePreference.saveStringValue(key, value)
                    }
                }

                // getString throws JSONException if message is missing, and nothing here catches
                // it.
                val successResult =
                    paymentResponse.getString("message")
                mCreateAccountView.onNewUserCreation(successResult)

            } else if (paymentResponse.has("message")) {
                // When success is not "1" and there is no message, the view gets no callback; the
                // dialog is already hidden.
                val successResult =
                    paymentResponse.getString("message")
                mCreateAccountView.onValidation(successResult)
            }
        } else if (typeCount == 6) {
            // Code 6 comes from registerMeldelia for a logged-in sales rep; only the message is
            // used and nothing is stored.
            val paymentResponse = JSONObject(com.google.gson.Gson().toJson(body))
            if (paymentResponse.has("success")
                && paymentResponse.getString("success") == "1"
            ) {
                val successResult =
                    paymentResponse.getString("message")
                mCreateAccountView.onNewUserCreation(successResult)
            } else if (paymentResponse.has("message")) {
                val successResult =
                    paymentResponse.getString("message")
                mCreateAccountView.onValidation(successResult)
            }
        } else if (typeCount == 8) {
            // Code 8 comes from createAdvocate.
            Log.d(tAG,"Create Advocate body: "+body)
            try {
                   // If the body is not a JSON array, the JSONArray constructor throws and the
                   // catch below still reports success to the view.
                   if (advocateNote != "" && JSONArray(com.google.gson.Gson().toJson(body)).length() > 0) {
                        val jArray = JSONArray(com.google.gson.Gson().toJson(body))
                        // Only the first element of the array is read, for its id.
                        val paymentResponse = JSONObject(jArray[0]!!.toString())

                        if (paymentResponse.has("id")) {
                                val docId: Any? = paymentResponse.get("id")
                                mLoadingDialog?.setDialogTitle("Loading...")
                                mLoadingDialog?.show()
                                val param = HashMap<String, String>()
                                param["content"] = advocateNote
                                val webApi = WebRetroFitHelper.getRetrofitV2Instance()!!.create(WebApi::class.java)
                                val widget = WebCalls()
                                // The note request is sent with this presenter as callback while
                                // typeCount is still 8.
                                widget.addAdvocateNote(webApi, this,docId.toString(), param)
                            }else{
                        mCreateAccountView.onNewUserCreation("Advocate was created correctly")
                    }
                }else{
                    mCreateAccountView.onNewUserCreation("Advocate was created correctly")
                }
            } catch (e: Throwable) {
                mCreateAccountView.onNewUserCreation("Advocate was created correctly")
            }
        } else if (typeCount == 9) {
            // Code 9 reports success without reading the body.
            mCreateAccountView.onNewUserCreation("Advocate was created correctly")
        } else {
            // Any other code, including 1 from registerMeldelia, expects a flat object holding
            // apiKey.
            val paymentResponse = JSONObject(com.google.gson.Gson().toJson(body))
            if (paymentResponse.has("apiKey")) {
                val iterator: Int? = paymentResponse.length()
                iterator?.let {
                    for (childObject in 0 until it) {
                        val key: String = paymentResponse.names().get(childObject).toString()
                        // companies is stored as Gson-serialised JSON text; every other value is
                        // stored through toString().
                        val value: String = if (key == "companies") {
                            Gson().toJson(paymentResponse.get(paymentResponse.names().get(childObject).toString()))
                        } else {
                            paymentResponse.get(paymentResponse.names().get(childObject).toString())
                                .toString()
                        }

                        //Save In To Prefernces
                        AdvocatePreference.saveStringValue(key, value)
                    }

                    //Save all data into DB
                    Thread{
                        run {
                            // Preferences are written first, so saveDBRecords can read
                            // company_code, name_in_app and app_logo that this reply may just have
                            // saved.
                            saveDBRecords(paymentResponse)
                        }
                    }.start()

                }
                // The view is told at once; the view does not wait for the database insert thread.
                mCreateAccountView.onNewUserCreation("Logged new user created")
            } else {
                mCreateAccountView.onValidation("Something went wrong")
            }
        }
    }

    /**
     * Writes the new calendar link into the stored suggested text. If a link is already stored,
     * each occurrence of it is replaced: text "Meet at A" with old link "A" and new link "B"
     * becomes "Meet at B", and text that lacks "A" is saved unchanged. If no link is stored, the
     * new link is appended after the trimmed text and one space: "Book " becomes "Book B", and
     * empty text becomes " B".
     */
    private fun updateSuggestedText(newCalendarLink: String) {
        var oldCalendarLink = AdvocatePreference.getStringValue(WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key,"").toString()
        var newSuggestedText = ""
        val oldSuggestedText = AdvocatePreference.getStringValue("suggested_calendar_link_text","").toString()

        if(oldCalendarLink.length>0){
           oldCalendarLink?.let{
               var text = oldSuggestedText.replace(oldCalendarLink,newCalendarLink)
               newSuggestedText = text
               AdvocatePreference.saveStringValue(
                   "suggested_calendar_link_text",
                   newSuggestedText
               )
           }
        }else{
            newSuggestedText = "${ oldSuggestedText.trim()} "+newCalendarLink
            AdvocatePreference.saveStringValue(
                "suggested_calendar_link_text",
                newSuggestedText
            )
        }
    }

    override fun onServerFailureResponse(errorMessage: String) {
        mLoadingDialog?.hide()
        mCreateAccountView.onValidation(errorMessage)
    }

    /**
     * Code 10 comes from refreshUserData; any other code is read as the form field configuration.
     */
    override fun onSuccessResponse(body: Any?) {
        if (typeCount == 10) {
            val paymentResponse = JSONObject(com.google.gson.Gson().toJson(body))
            if (paymentResponse.has("success")
                && paymentResponse.getString("success") == "1"
            ) {
                val jsonObject = paymentResponse.getJSONObject("result")
                if (jsonObject.has("email")) {
                    if (jsonObject.get("email")
                            .toString().length > 0
                    ) {
                        val email = jsonObject.get("email")
                            .toString()
                        // The reply's email is the default, so when no email is stored the two
                        // match and nothing is saved.
                        val prefEmail = AdvocatePreference.getStringValue(
                            "email", email)

                        if(prefEmail!=email){
                            //Save In To Prefernces
                            AdvocatePreference.saveStringValue(
                                "email",jsonObject.get("email").toString()
                            )
                            // profile_email_changed is cleared whenever the stored email is
                            // replaced by the server's value.
                            AdvocatePreference.saveBooleanValue(
                                "profile_email_changed",
                                false
                            )
                            mCreateAccountView.updateProfileEmail(jsonObject.get("email").toString())
                        }
                    }
                }
            }
            // This reset happens even if success was not "1", so the next reply handled here takes
            // the field-configuration branch.
            typeCount = 0
            loadMandatoryField()
        } else {
            // A fresh map is built for each reply; if two settings share a code, the later one
            // replaces the earlier one.
            hashMapFieldConfig = HashMap<String, MandatoryFieldSetting>()
            val fieldConfig = body as FieldConfiguration
            for (mandatoryField in fieldConfig.mandatoryFieldSettings) {
                hashMapFieldConfig.put(mandatoryField.code, mandatoryField)
            }

            // The reply's phone_validate value is passed on as the view's countryCodeValidation
            // flag.
            mCreateAccountView.onFieldConfig(hashMapFieldConfig,fieldConfig.phone_validate)

            // The dialog is hidden only after the view has received the configuration.
            mLoadingDialog?.hide()
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        mLoadingDialog?.hide()
        mCreateAccountView.onValidation(errorMessage)

        Log.e(tAG, "On Failure Response: " + errorMessage)
    }

    fun loadMandatoryField() {
        // A null mLoadingDialog makes this throw NullPointerException. The title is only set when
        // the dialog is not already showing, so a dialog that stays open keeps its old title.
        if (!mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.setDialogTitle("Setting Up Form Fields...")
            mLoadingDialog?.show()
        }

        val webAPI = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        // Reads the stored company code, or "" if none is stored, and sends it as the company code
        // argument.
        val company_code = AdvocatePreference.getStringValue(
            WebKeys.GetDesignAPIKeys.COMPANY_CODE.key,
            ""
        )!!
        val webWidget = WebCalls()
        webWidget.getMandatoryField(webAPI, company_code, AppConstants.ONE, this)
    }

    /**
     * Shows no dialog; the reply handler's code-10 branch then calls loadMandatoryField, which
     * shows one.
     */
    fun refreshUserData() {
        val webAPI = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val apiParam = HashMap<String, String>()
        val userId = AdvocatePreference.getStringValue(
            "user_id",
            ""
        )!!
        apiParam["user_id"] = userId
        this.typeCount = 10
        val webWidget = WebCalls()
        webWidget.getUserDetail(webAPI, apiParam, this)
    }

    fun registerMeldelia(param: HashMap<String, String>, uploadDocument: MultipartBody.Part, isDocumentAttach: Boolean) {
        // A logged-in sales rep gets code 6, where only the message is used. Anyone else gets code
        // 1, whose reply is read as a login object and stored.
        typeCount = if (AppConstants.isSalesRepUserLogged(true))
            6
        else
            1

        var title = if (AppConstants.isSalesRepUserLogged(true))
            "Loading..."
        else
            "Signing up..."

        mLoadingDialog?.setDialogTitle(title)
        mLoadingDialog?.show()
        val webAPI = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.addNewAdvocatr(webAPI, param, uploadDocument,isDocumentAttach, this)
    }

    fun createAdvocate(param: HashMap<String, String>, uploadDocument: MultipartBody.Part, isDocumentAttach: Boolean) {
        // Code 8 makes the reply read as an array whose first item's id may be used to attach
        // advocateNote.
        typeCount = 8

        var title = if (AppConstants.isSalesRepUserLogged(true))
            "Loading..."
        else
            "Signing up..."

        mLoadingDialog?.setDialogTitle(title)
        mLoadingDialog?.show()
        // Uses the V2 Retrofit instance, as does the note request sent from the case-8 reply.
        val webAPI = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.createAdvocate(webAPI, param, uploadDocument,isDocumentAttach, this)

        //Advocate Notes
        if( param.get(WebKeys.GetCreateAccountAPIKeys.NOTE.key) != "" ){
            // The note is captured after the request is dispatched; the case-8 branch reads it
            // when the reply arrives.
            advocateNote = param.get(WebKeys.GetCreateAccountAPIKeys.NOTE.key).toString()
        } else {
            advocateNote = ""
        }
    }

    fun updateAdvocateProfile(
        param: HashMap<String, String>,
        uri: MultipartBody.Part,
        isPhotoUpdate: Boolean,
        isDocument: Boolean,
        mpDocument: MultipartBody.Part,
        documentParams: HashMap<String, String>,
    ) {
        val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        // The document upload is sent without this presenter as callback, so its outcome never
        // reaches the view; only the profile update below is reported.
        if (isDocument) {
            Log.e(tAG, "is Profile update with photo")
            val webCalls = WebCalls()
            webCalls.editProfileWithDocumentUpload(webApi, mpDocument, documentParams)
        }

        // Code 2 makes the reply's result keys get copied into preferences.
        typeCount = 2;
        mLoadingDialog?.setDialogTitle("Updating Profile...")
        mLoadingDialog?.show()

        Log.e(tAG, "is Profile Update")
        val webWidget = WebCalls()
        webWidget.updateProfile(webApi, param, this, uri, isPhotoUpdate)
    }

    fun sendCode(phoneNumber: String, selectedCountryCode: String) {
        // Sends a request through the SMS verification Retrofit instance, so code 3 expects a
        // VerificationResponse.
        typeCount = 3;
        mLoadingDialog?.setDialogTitle("Send Verification Code...")
        mLoadingDialog?.show()

        val webApi =
            WebRetroFitHelper.getRetrofitSMSVerificationInstance().create(WebApi::class.java)
        val apiParam = HashMap<String,String>()
        apiParam["via"] = "sms"
        // The country code is sent with a leading plus, so "44" becomes "+44".
        apiParam["country_code"] = "+" + selectedCountryCode
        apiParam["phone_number"] = phoneNumber

        val webCalls = WebCalls()
        // This call and the one in verifyPhoneNumberWithPhone differ only in their parameters and
        // in the trailing 0 or 1.
        webCalls.phoneNumberVerification(webApi, apiParam, this, 0)
    }

    fun verifyPhoneNumberWithPhone(code: String, phoneNumber: String, countryCode: String) {
        // Same request shape as sendCode plus verification_code; code 4 routes success to
        // onPhoneNoValidationSuccessfull.
        typeCount = 4;
        mLoadingDialog?.setDialogTitle("Verify Code...")
        mLoadingDialog?.show()

        val webApi =
            WebRetroFitHelper.getRetrofitSMSVerificationInstance().create(WebApi::class.java)
        val apiParam = HashMap<String,String>()
        apiParam["via"] = "sms"
        apiParam["country_code"] = "+" + countryCode
        apiParam["phone_number"] = phoneNumber
        apiParam["verification_code"] = code


        val webCalls = WebCalls()
        webCalls.phoneNumberVerification(webApi, apiParam, this, 1)
    }

    private fun saveDBRecords(userLoginResponse: JSONObject) {
        try {
            val advocate = Advocate(
                userLoginResponse.get("user_id").toString().toDouble().toInt(),
                AdvocatePreference.getStringValue(
                    "company_code",
                    ""
                ).toString().toInt(),
                AdvocatePreference.getStringValue("name_in_app", "").toString(),
                AdvocatePreference.getStringValue("app_logo", "").toString(),
                userLoginResponse.get("email").toString(),
                userLoginResponse.get("apiKey").toString()
            )

            val db = AdvocateDatabaseAdapter.getInstance(null)
            db?.advocateDao()?.insert(advocate)
        } catch (e: Throwable) {
            Log.e("saveDBRecords", e.toString())
        }

    }
}
