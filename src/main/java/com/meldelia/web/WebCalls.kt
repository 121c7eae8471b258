/*
 * Each public method builds one WebApi call with the authorization value read from preferences. It
 * then passes the call to a send overload matched to its callback interface. Those overloads turn
 * IWebserviceResponse, IWebServiceJSONResponse or IWebResponse into a pair of success and failure
 * functions. The base send enqueues the call, hides an optional LoadingDialog, sorts the answer by
 * status and converts the body. Methods that take a nullable WebApi pass a null call on when api
 * is null, and it comes back as a failure with code 0 rather than an exception. Several methods
 * use a flag to pick a multipart or a plain endpoint.
 */
package com.meldelia.web

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.IWebResponseCode
import com.meldelia.interfaces.IWebServiceJSONResponse
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.State
import com.meldelia.utils.LoadingDialog
import com.google.gson.Gson
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's web calls. Each one is enqueued, and its answer reaches the callback on the main
 * thread: the body of a 2xx answer, otherwise an error message ("Unauthorized" for a 401).
 */
class WebCalls {

    /**
     * Read on every call, so a token saved after login is used by the next request without
     * recreating WebCalls.
     */
    private val auth get() = AdvocatePreference.getStringValue(WebKeys.AUTHORIZATION_KEY, "")
    private val userId get() = AdvocatePreference.getStringValue(WebKeys.USER_ID, "")
    private val companyId get() = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")

    /**
     * The V2 login passes null where getUserLogin passes the form media type.
     */
    fun getUserLoginDetailsV2(api: WebApi, params: Map<String, Any>, type: Int, cb: IWebResponse) =
        api.getUserLoginV2(params, null, auth).send(cb, type)

    fun getUserLoginDetails(api: WebApi, params: Map<String, String>, type: Int, cb: IWebResponse) =
        api.getUserLogin(params, FORM, auth).send(cb, type)

    fun getAllCompanySaleRep(api: WebApi, companyCode: String, cb: IWebserviceResponse) =
        api.getCompanySalesRep(companyCode, auth).send(cb)

    /**
     * Sends the same request as getAllCompanySaleRep.
     */
    fun getCompanySaleRep(api: WebApi, companyCode: String, cb: IWebserviceResponse) =
        getAllCompanySaleRep(api, companyCode, cb)

    /**
     * Sends the value stored under TOKEN_KEY, the logged-in user id and WebKeys.DEVICE_TYPE along
     * with the company code and app type.
     */
    fun getCompanyDesign(api: WebApi, companyCode: String, cb: IWebserviceResponse, appType: String) =
        api.getCompanyDesign(
            companyCode, appType, AdvocatePreference.getStringValue(WebKeys.TOKEN_KEY, ""), userId,
            WebKeys.DEVICE_TYPE, auth
        ).send(cb)

    /**
     * Same call with the last two parameters in the other order.
     */
    fun getCompanyDesign(api: WebApi, companyCode: String, appType: String, cb: IWebserviceResponse) =
        getCompanyDesign(api, companyCode, cb, appType)

    fun getReSellerCompanyCodeAndLocationDesign(api: WebApi, params: HashMap<String, Any?>, cb: IWebserviceResponse) =
        api.getReSellerCompanyDetails(HashMap(params.mapValues { it.value?.toString() ?: "" }), auth).send(cb)

    fun getMandatoryField(api: WebApi, companyCode: String, count: Int, cb: IWebserviceResponse) =
        api.getFieldConfiguration(companyCode, count, auth).send(cb)

    /**
     * Sends the same request as getMandatoryField; only the callback interface and the echoed type
     * differ.
     */
    fun getMandatoryFieldValue(api: WebApi, companyCode: String, count: Int, cb: IWebResponse, type: Int) =
        api.getFieldConfiguration(companyCode, count, auth).send(cb, type)

    fun getUserDetail(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.getUserDetail(params, auth).send(cb)

    /**
     * file is used only when isDocumentAttach is true; otherwise the plain create endpoint gets
     * params alone.
     */
    fun addNewAdvocatr(
        api: WebApi, params: HashMap<String, String>, file: MultipartBody.Part, isDocumentAttach: Boolean,
        cb: IWebServiceJSONResponse
    ) = (if (isDocumentAttach) api.createAccountWithUploadPhoto(file, params, auth)
    else api.createNewAdvocate(params, auth)).send(cb)

    /**
     * With a null api the call is null, and cb gets onServerFailureResponse("The server could not
     * be reached") instead of a crash.
     */
    fun createAdvocate(
        api: WebApi?, params: HashMap<String, String>, file: MultipartBody.Part, isDocumentAttach: Boolean,
        cb: IWebServiceJSONResponse
    ) = (if (isDocumentAttach) api?.createAdvocateWithUploadPhoto(file, params, auth)
    else api?.createAdvocate(params, auth)).send(cb)

    fun addAdvocateNote(api: WebApi, cb: IWebServiceJSONResponse, advocateId: String, params: HashMap<String, String>) =
        api.sendAdvocateNote(advocateId, params, auth).send(cb)

    fun updateProfile(
        api: WebApi, params: HashMap<String, String>, cb: IWebServiceJSONResponse, file: MultipartBody.Part,
        isPhotoUpdate: Boolean
    ) = (if (isPhotoUpdate) api.updateAdvocateProfile(file, params, auth)
    else api.updateAdvocateWithoutProfile(params, auth)).send(cb)

    /**
     * Both handlers do nothing, so the caller learns nothing of the outcome, success or failure.
     */
    fun editProfileWithDocumentUpload(api: WebApi, file: MultipartBody.Part, params: HashMap<String, String>) =
        api.editProfileWithDocumentUpload(file, params, auth).send({}, { _, _ -> })

    /**
     * Type 0 sends a code to the phone, type 1 checks the code in params.
     */
    fun phoneNumberVerification(api: WebApi, params: HashMap<String, String>, cb: IWebServiceJSONResponse, type: Int) =
        (if (type == 0) api.sendVerificationCode(params) else api.reSendVerificationCode(params)).send(cb)

    /**
     * Picks the multipart endpoint when isDocumentUpload is true; either way, type is echoed back
     * with the answer.
     */
    fun sendReferralInfo(
        api: WebApi, params: HashMap<String, String>, cb: IWebResponse, type: Int, isDocumentUpload: Boolean,
        file: MultipartBody.Part
    ) = (if (isDocumentUpload) api.addLeadWithDocumentUpload(file, params, auth)
    else api.addLead(params, auth)).send(cb, type)

    /**
     * Like sendReferralInfo but on the V2 endpoints, and a null api ends as a failure with code 0.
     */
    fun sendReferralInfoV2(
        api: WebApi?, params: HashMap<String, String>, cb: IWebResponse, type: Int, isDocumentUpload: Boolean,
        file: MultipartBody.Part
    ) = (if (isDocumentUpload) api?.addLeadV2WithDocument(file, params, auth)
    else api?.addLeadV2(params, auth)).send(cb, type)

    fun editReferralInfo(api: WebApi, params: HashMap<String, String>, cb: IWebResponse, type: Int) =
        api.editLead(params, auth).send(cb, type)

    fun editReferralInfoV2(api: WebApi?, leadId: String, params: HashMap<String, String>, cb: IWebResponse, type: Int) =
        (api?.updateLeadV2(leadId, params, auth)).send(cb, type)

    fun editReferralWithDocumentUpload(
        api: WebApi, file: MultipartBody.Part, params: HashMap<String, String>, cb: IWebResponse, type: Int
    ) = api.editLeadWithDocumentUpload(file, params, auth).send(cb, type)

    fun sendNewLeadNote(api: WebApi, leadId: String, params: HashMap<String, String>, cb: IWebResponse, type: Int) =
        api.sendNewNote(leadId, params, auth).send(cb, type)

    fun getNotes(api: WebApi?, leadId: String, cb: IWebResponse, type: Int) =
        (api?.getLeadNotes(leadId, auth)).send(cb, type)

    fun getAdvocateDetails(api: WebApi, cb: IWebResponse, advocateId: String, type: Int) =
        api.getAdvocate(advocateId, auth).send(cb, type)

    fun getAdvocateNotes(api: WebApi?, advocateId: String, cb: IWebResponse, type: Int) =
        (api?.getAdvocateNotes(advocateId, auth)).send(cb, type)

    /**
     * Hands the callback the states as an ArrayList<State>.
     */
    fun requestStates(api: WebApi, type: Int, cb: IWebResponse) =
        api.getStates(auth).send(cb, type) { ArrayList(Gson().fromJson(Gson().toJson(it), Array<State>::class.java).asList()) }

    /**
     * The Map is copied into a new HashMap before sending, so the request holds its own copy of
     * the entries.
     */
    fun saveFollowUp(api: WebApi, salesRepId: String, params: Map<String, String>, cb: IWebserviceResponse) =
        api.saveFollowUp(salesRepId, HashMap(params), auth).send(cb)

    /**
     * The int lead id is sent as its decimal string, together with the logged-in user id read from
     * preferences.
     */
    fun removeFollowUp(api: WebApi, cb: IWebResponse, leadId: Int, type: Int) =
        api.removeFollowUp(userId, leadId.toString(), auth).send(cb, type)

    /**
     * The logged-in sales rep's follow-ups, as type 1.
     */
    fun getFollowUps(api: WebApi, cb: IWebResponse) = api.getFollowUps(userId, auth).send(cb, 1)

    /**
     * type defaults to 0 for callers that need not tell answers apart.
     */
    fun getReferralHistory(api: WebApi, params: HashMap<String, String>, cb: IWebResponse, type: Int = 0) =
        api.leadHistory(params, auth).send(cb, type)

    fun getAdvocatesTree(api: WebApi, cb: IWebResponse, type: Int) =
        api.getSalesRepAdvocatesTree(userId, auth).send(cb, type)

    fun getUserNotification(api: WebApi, type: Int, cb: IWebResponseCode) =
        api.getUserNotification(userId, auth).send(cb, type)

    fun getLeftSideMenu(api: WebApi, params: HashMap<String, String>, type: Int, cb: IWebResponseCode) =
        api.getLeftNavigationMenu(params, auth).send(cb, type)

    fun sendReadNotification(api: WebApi, params: HashMap<String, String>, cb: IWebResponseCode, type: Int) =
        api.readNotification(params, auth).send(cb, type)

    fun getUserBonus(api: WebApi, params: HashMap<String, String>, cb: IWebResponseCode, type: Int) =
        api.getUserBonus(params, auth).send(cb, type)

    /**
     * The userId parameter shadows the stored one, so the dashboard is fetched for the given user,
     * not necessarily the logged-in one.
     */
    fun getSalesRepDashboard(
        api: WebApi?, params: HashMap<String, String>, cb: IWebResponseCode, type: Int, userId: String
    ) = (api?.getSalesRepDashboard(userId, params, auth)).send(cb, type)

    fun getChartData(api: WebApi, params: HashMap<String, String>, cb: IWebResponseCode, type: Int) =
        api.getChart(params, auth).send(cb, type)

    fun getQRCodes(api: WebApi, companyCode: String, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.getQRCode(companyCode, params, JSON, auth).send(cb)

    fun sendForgotPassword(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.sendForgotPassword(params, auth).send(cb)

    fun sendChangePassword(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.sendChangePassword(params, auth).send(cb)

    fun sendResetPassword(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.sendResetPassword(params, auth).send(cb)

    /**
     * userId here is the parameter, not the logged-in user.
     */
    fun getUserDownTier(api: WebApi, userId: String, cb: IWebserviceResponse) =
        api.getDownTierList(userId, JSON, auth).send(cb)

    fun getSharePermission(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.sharePermission(params, auth).send(cb)

    fun getUserAmount(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.getUserAmount(params, auth).send(cb)

    fun getBonusdetails(api: WebApi, userId: String, cb: IWebserviceResponse) =
        api.getExtraPay(userId, auth).send(cb)

    /**
     * companyId is the value stored under the design COMPANY_ID key.
     */
    fun getRatingSettings(api: WebApi, type: Int, cb: IWebResponse) =
        api.getCompanyRatingSettings(companyId, auth).send(cb, type)

    /**
     * A review that already has an id on the server is updated, otherwise it is saved as new.
     */
    fun saveCompanyReview(api: WebApi, type: Int, params: HashMap<String, String>, cb: IWebResponse, isRatingId: Boolean) =
        (if (isRatingId) api.updatedCompanyReview(params, auth) else api.saveCompanyReview(params, auth)).send(cb, type)

    fun clickToReviewSite(api: WebApi, params: HashMap<String, String>, type: Int, cb: IWebResponse) =
        api.clickToReviewSite(params, auth).send(cb, type)

    fun advocateDeletionDetails(api: WebApi, type: Int, params: HashMap<String, String>, cb: IWebResponse) =
        api.getAdvocateDeletionDetails(params, auth).send(cb, type)

    fun advocateDelete(api: WebApi, type: Int, params: HashMap<String, String>, cb: IWebResponse) =
        api.advocateDeletionRequest(params, auth).send(cb, type)

    fun contactWithAdmin(api: WebApi, params: HashMap<String, String>, type: Int, cb: IWebResponse) =
        api.sendMailContact(params, auth).send(cb, type)

    /**
     * The companyId parameter shadows the stored one, while getContactSubjects uses the stored
     * value.
     */
    fun getContactInformation(api: WebApi, companyId: String, type: Int, cb: IWebResponse) =
        api.getContactDetails(companyId, auth).send(cb, type)

    fun getContactSubjects(api: WebApi, type: Int, cb: IWebResponse) =
        api.getContactSubjects(companyId, auth).send(cb, type)

    fun deleteUserNotification(api: WebApi, params: HashMap<String, String>, cb: IWebserviceResponse) =
        api.deleteUserNotification(params, auth).send(cb)

    fun getSelfConsentReminderData(api: WebApi, leadId: String, cb: IWebserviceResponse) =
        api.getSelfConsentReminderData(leadId, auth).send(cb)

    /**
     * Failures reach cb with the message only; the HTTP code is dropped.
     */
    private fun <T> Call<T>?.send(cb: IWebserviceResponse) =
        send({ cb.onSuccessResponse(it) }, { message, _ -> cb.onFailureResponse(message) })

    /**
     * Same adaptation for the JSON callback's server methods, which also get no HTTP code.
     */
    private fun <T> Call<T>?.send(cb: IWebServiceJSONResponse) =
        send({ cb.onServerSuccessResponse(it) }, { message, _ -> cb.onServerFailureResponse(message) })

    /**
     * Media type strings handed to getUserLogin, getQRCode and getDownTierList.
     */
    private companion object {
        const val FORM = "application/x-www-form-urlencoded"
        const val JSON = "application/json"
    }
}

/**
 * Sends the type back with the answer; an IWebResponseCode also learns the type and HTTP code of
 * a failure.
 */
internal fun <T> Call<T>?.send(cb: IWebResponse, type: Int, dialog: LoadingDialog? = null, convert: (T) -> Any? = { it }) =
    send({ cb.onSuccessResponse(it, type) }, { message, code ->
        if (cb is IWebResponseCode) cb.onFailureResponse(message, type, code) else cb.onFailureResponse(message)
    }, dialog, convert)

/**
 * Enqueues the call and hides the dialog when the answer comes. A 2xx answer goes through convert
 * to success; an error status, a failed connection, an unreadable body or a null call (no Retrofit
 * instance) go to failure with a message and the HTTP code, 0 when there is none.
 */
internal fun <T> Call<T>?.send(
    success: (Any) -> Unit,
    failure: (String, Int) -> Unit,
    dialog: LoadingDialog? = null,
    convert: (T) -> Any? = { it }
) {
    // A null call means there is no Retrofit instance or API. The dialog is hidden and failure
    // runs at once, on the caller's thread, with nothing enqueued.
    if (this == null) {
        dialog?.hide()
        failure("The server could not be reached", 0)
        return
    }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Hiding first closes the dialog before any callback runs, on every path including
            // failure.
            dialog?.hide()
            val code = response.code()
            when {
                // 401 is tested before isSuccessful so a rejected token gets its own fixed
                // message. Other errors carry the reason phrase: a 404 "Not Found" gives "Error
                // 404: Not Found" with code 404.
                code == 401 -> failure("Unauthorized", code)
                !response.isSuccessful -> failure("Error $code: ${response.message()}", code)
                else -> {
                    val body = response.body()
                    val result = try {
                        // A null body, as in a 204, skips convert and reaches success as a plain
                        // Object. A RuntimeException from convert, such as a JsonSyntaxException
                        // in requestStates, counts as an unreadable answer.
                        if (body == null) Any() else convert(body)
                    } catch (e: RuntimeException) {
                        null
                    }
                    // A convert that returns null, such as { it.result } on an answer without a
                    // result, also fails and carries the 2xx code.
                    if (result == null) failure("The server's answer could not be read", code) else success(result)
                }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            dialog?.hide()
            // Connection failures carry code 0; a throwable without a message falls back to its
            // toString.
            failure(t.message ?: t.toString(), 0)
        }
    })
}
