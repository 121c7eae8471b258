/*
 * Presenter for the add and edit lead screens. It sends requests through WebCalls on Retrofit
 * WebApi instances, either the base one or the nullable V2 one, and passes the results to
 * AddReferralView. Most requests pass this presenter as the callback with an integer type code,
 * and onSuccessResponse switches on that code to parse the body, update the view and hide the
 * loading dialog. Follow-up and advocate requests use anonymous callbacks instead. Two pieces of
 * state carry across calls: phoneNumber, captured when a referral is submitted and used for TCPA
 * self-consent, and hashMapFieldConfig, filled only when the field-configuration response arrives.
 */
package com.meldelia.ui.leadsdetails

import android.util.Log
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.CommonResponse
import com.meldelia.model.FieldConfiguration
import com.meldelia.model.FollowUps
import com.meldelia.model.LeadSaveResponse
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.NoteModelV2
import com.meldelia.model.State
import com.meldelia.model.UtilityImageModel
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import okhttp3.MultipartBody
import org.json.JSONObject

/**
 * Requests that show the loading dialog rely on onSuccessResponse or onFailureResponse to hide it.
 * The anonymous-callback requests never show or hide it.
 */
class AddLeadPresenter(mReferralView: AddReferralView, mCustomDialog: LoadingDialog) : IWebResponse {
    val webApi: WebApi =
        WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
    /**
     * Nullable because getRetrofitV2Instance may return null. Within this class it is read only by
     * getLeadNotes; the other V2 calls build their own local instance.
     */
    val webApiv2: WebApi? =
        WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
    var mAddReferralView: AddReferralView
    var mCustomLoadingDialog: LoadingDialog
    /**
     * Holds the phone from the latest sendReferral or sendReferralV2 call. If neither phone key is
     * present, the previous value stays. It is read when the TCPA selection equals 3.
     */
    var phoneNumber : String= ""
    /**
     * Assigned only in the type 1 branch, so reading it before getFieldValidation's response
     * arrives throws UninitializedPropertyAccessException.
     */
    lateinit var hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>
    init {
        this.mAddReferralView = mReferralView
        this.mCustomLoadingDialog = mCustomDialog
    }

    fun getFieldValidation()
    {
        mCustomLoadingDialog.setDialogTitle("Setting Up Form Fields...")
        mCustomLoadingDialog.show()

        var webCalls=WebCalls()
        // hardcode to 2
        var companyCode = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")
        // Type code 1 routes the response to the field-configuration branch. The !! throws if the
        // preference lookup yields null.
        webCalls.getMandatoryFieldValue(webApi,companyCode!!,AppConstants.TWO,this,1)
    }
    fun sendReferral(param: HashMap<String, String>,
                     isDocumentUpload: Boolean = false,
                     multiPartDocumentFile: MultipartBody.Part)
    {
        mCustomLoadingDialog.setDialogTitle("Submitting Referral...")
        mCustomLoadingDialog.show()
        // When both keys are present, PHONE takes precedence over PHONENUMBER.
        if(param.containsKey(WebKeys.GetFormReferralFieldCodes.PHONE.key)){
            phoneNumber = param[WebKeys.GetFormReferralFieldCodes.PHONE.key].toString()
        }else if(param.containsKey(WebKeys.GetFormReferralFieldCodes.PHONENUMBER.key)){
            phoneNumber = param[WebKeys.GetFormReferralFieldCodes.PHONENUMBER.key].toString()
        }

        var webCalls=WebCalls()
        // Type 0 makes the response get parsed as a JSON object with success, message and result
        // fields.
        webCalls.sendReferralInfo(webApi,param,this, 0,isDocumentUpload, multiPartDocumentFile)
    }

    fun sendReferralV2(param: HashMap<String, String>,
                     isDocumentUpload: Boolean = false,
                     multiPartDocumentFile: MultipartBody.Part)
    {
        mCustomLoadingDialog.setDialogTitle("Submitting Referral...")
        mCustomLoadingDialog.show()
        if(param.containsKey(WebKeys.GetFormReferralFieldCodes.PHONE.key)){
            phoneNumber = param[WebKeys.GetFormReferralFieldCodes.PHONE.key].toString()
        }else if(param.containsKey(WebKeys.GetFormReferralFieldCodes.PHONENUMBER.key)){
            phoneNumber = param[WebKeys.GetFormReferralFieldCodes.PHONENUMBER.key].toString()
        }
        val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        var webCalls=WebCalls()
        // Type 5 makes the response get parsed as an array of LeadSaveResponse. The local webApi
        // shadows the property and may be null.
        webCalls.sendReferralInfoV2(webApi,param,this, 5,isDocumentUpload, multiPartDocumentFile)
    }


    fun sendEditLeadReferral(param: HashMap<String, String>,
                             uploadDocumentParameter: HashMap<String, String>,
                             isDocumentUpload: Boolean = false,
                             multiPartDocumentFile: MultipartBody.Part)
    {
        mCustomLoadingDialog.setDialogTitle("Updating Referral...")
        mCustomLoadingDialog.show()
        var webCalls=WebCalls()
        // Sales rep users edit through V2 using the selected lead's id, answered by type 7. Other
        // users use the base API, answered by type 2. The !! throws if no lead is selected.
        if(AppConstants.isSalesRepUserLogged(true)){
            val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
            var webCalls=WebCalls()
            webCalls.editReferralInfoV2(webApi,WebKeys.selectedLead?.lead_id!!,param,this, 7)
        }else{
            webCalls.editReferralInfo(webApi,param,this, 2)
        }

        Log.e("AddLeadReferral","SendEditReferral")
         // The local V2 webApi is scoped to the if block, so the upload always uses the base API
         // property. The upload runs alongside the edit request, and each response hides the
         // dialog when it arrives.
         if(isDocumentUpload){
            Log.e("AddLeadReferral","SendEditReferral With Photo Upload")
            webCalls.editReferralWithDocumentUpload(webApi,multiPartDocumentFile,uploadDocumentParameter,this, 4)
         }
    }
    fun sendNewNoteForLead(note: String,leadId: String){
        val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val hashMap=HashMap<String,String>()
        hashMap["content"]=note
        val webCalls = WebCalls()
        // Type 9 has no branch in onSuccessResponse, so a successful note post only hides the
        // dialog, which this method never showed.
        webCalls.sendNewLeadNote(webApi!!,leadId,hashMap,this, 9)
    }

    fun getLeadNotes(leadId: String)
    {
        mCustomLoadingDialog.setDialogTitle("Getting Notes...")
        mCustomLoadingDialog.show()


        var webCalls=WebCalls()
        // Type 3 makes the response get parsed as NoteModelV2.
        webCalls.getNotes(webApiv2,leadId,this, 3)
    }
    fun removeFollowUp(leadId: Int,leadName: String){
        val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val webCalls = WebCalls()
        // On success, the local follow-up JSON is updated before the view is refreshed. Failures
        // go straight to the view.
        webCalls.removeFollowUp(webApi!!,object : IWebResponse{
            override fun onSuccessResponse(body: Any, type: Int) {
                AppConstants.removeFollowFromJSON(leadId.toString())
                mAddReferralView.successMessage("$leadName removed from Follow-Up",0)
                mAddReferralView.updateReferrals(leadId.toString())
            }

            override fun onFailureResponse(errorMessage: String) {
                mAddReferralView.ErrorMessage(errorMessage)
            }

        },leadId,6)

    }
    fun addFollowUp(leadId: String){
        val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
         // A stored id such as "12.0" becomes 12.0f, then 12, then "12". This converts ids saved
         // in decimal form to an integer string.
         var userId = AdvocatePreference.getStringValue("user_id","0")?.toFloat()?.toInt().toString()
        val hashMap=HashMap<String,String>()
        hashMap["lead_id"]=leadId
        val webCalls = WebCalls()
        webCalls.saveFollowUp(webApi!!,userId,hashMap,object : IWebserviceResponse{
            override fun onSuccessResponse(body: Any) {


                // The follow-up record is built from WebKeys.selectedLead, not from the leadId
                // argument. Each !! throws if the selected lead or that field is null.
                val follow = FollowUps(
                    WebKeys.selectedLead?.lead_id!!.toInt(),
                    WebKeys.selectedLead?.firstname!!,
                    WebKeys.selectedLead?.lastname!!,
                    WebKeys.selectedLead?.email!!,
                    null
                )

                AppConstants.addFollowToLocalJson(follow)
                mAddReferralView.successMessage("${WebKeys.selectedLead?.firstname} ${WebKeys.selectedLead?.lastname} added as a Follow-Up",0)
                mAddReferralView.updateReferrals(WebKeys.selectedLead?.lead_id.toString())


            }

            override fun onFailureResponse(errorMessage: String) {
                // A failure is logged and reported to the view.
                Log.e("AddLeadPresenter",errorMessage)
                mAddReferralView.ErrorMessage(errorMessage)
            }

        })

    }

    fun getAdvocateDetails( affiliateId: String)
    {
        val webApi: WebApi? = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.getAdvocateDetails(webApi!!,object : IWebResponse{
            override fun onSuccessResponse(body: Any, type: Int) {
                try {
                    // The body is round-tripped through Gson into a JSONObject so fields can be
                    // read by name. Only the first advocate is used, and its firstname and
                    // lastname are joined with a single space.
                    val jsonObject=JSONObject(Gson().toJson(body))
                    if(jsonObject.has("advocates")){
                        val advocate=JSONObject(jsonObject.getJSONArray("advocates")[0].toString())
                        if(advocate.has("attributes")){
                            val attributes=JSONObject(advocate["attributes"].toString())
                            val firstname=attributes["firstname"]
                            val lastname=attributes["lastname"]
                            val fullName = "$firstname $lastname"
                            mAddReferralView.updateAdvocateInfo(fullName)
                        }
                    }
                }catch (e: Throwable){
                    Log.e("AddLeadPresenter",e.message.toString())
                }
            }

            override fun onFailureResponse(errorMessage: String) {
                Log.e("AddLeadPresenter",errorMessage)
            }



        },affiliateId,2)
    }

    fun requestStates() {
        val webApi: WebApi =
            WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val webCalls = WebCalls()
        // Type 10 makes the response get cast to a list of State and passed to setStates.
        webCalls.requestStates(webApi, 10, this)
    }


    override fun onSuccessResponse(body: Any, type: Int) {
        // Read once per response. Branch 5 uses this value, while branch 0 reads its own copy.
        var tcpaSelected = AppConstants.TCPASelected
        when (type) {
            0 -> {
                 val serverAddLeadResponse= JSONObject(Gson().toJson(body))

                var tcpaSelected = AppConstants.TCPASelected
                // Success is the string "1". With TCPA selection 3, the server's result object and
                // the saved phone go to the self-consent flow; otherwise the server message is
                // shown.
                if (serverAddLeadResponse.getString("success") == "1") {
                    if(tcpaSelected==3){
                        mAddReferralView!!.tcpaSelfConsentFlow(serverAddLeadResponse.getJSONObject("result"), phoneNumber)
                    }
                    else{mAddReferralView!!.ReferralAdded(serverAddLeadResponse.getString("message"))}
                } else {
                    mAddReferralView!!.ErrorMessage(serverAddLeadResponse.getString("message"))
                }

            }
            1 -> {
                // The map is rebuilt on every response. If a code appears twice, the later setting
                // overwrites the earlier one.
                hashMapFieldConfig = HashMap()
                val fieldConfiguration = body as FieldConfiguration
                for (fieldConfig in fieldConfiguration.mandatoryFieldSettings) {
                    hashMapFieldConfig[fieldConfig.code] = fieldConfig
                }
                // The flag is stored as a string preference, and a missing flag is saved as "0".
                if (fieldConfiguration.referrals_state_dropdown_enabled != null) {
                    AdvocatePreference.saveStringValue(
                        "referrals_state_dropdown_enabled",
                        fieldConfiguration.referrals_state_dropdown_enabled.toString()
                    )

                } else {
                    AdvocatePreference.saveStringValue(
                        "referrals_state_dropdown_enabled",
                        "0"
                    )
                }


                mAddReferralView!!.FieldConfig(hashMapFieldConfig)
            }
            2 -> {
                val response = body as CommonResponse
                if (response.success == "1") {
                    mAddReferralView!!.ReferralAdded(response.message)
                } else {
                    mAddReferralView!!.ErrorMessage(response.message)
                }
            }
            3 -> {
                try {
                    val imageDetailModel =
                        Gson().fromJson(Gson().toJson(body), NoteModelV2::class.java)
                    // With no notes, the shared WebKeys.leadNotesList is reset to empty and the
                    // view gets an error message.
                    if (imageDetailModel.notes.isNotEmpty()) {
                        mAddReferralView!!.leadNoteDetails(imageDetailModel.notes)
                    } else {
                        WebKeys.leadNotesList = ArrayList()
                        mAddReferralView!!.ErrorMessage("No available notes")
                    }
                } catch (e: Throwable) {
                    mAddReferralView!!.ErrorMessage(e.message.toString())
                }

            }
            4 -> {
                val imageDetailModel = body as UtilityImageModel
                when {
                    // Success is logged. A failed upload is reported to the view.
                    imageDetailModel.success == "1" -> {
                        Log.e("AddLeadReferral", "Value: " + imageDetailModel.message)

                    }
                    else -> {
                        mAddReferralView!!.ErrorMessage("Document upload failed")
                    }
                }
            }
            5 -> {
                try {

                    val response =
                        Gson().fromJson(Gson().toJson(body), Array<LeadSaveResponse>::class.java)
                            .asList()
                    // Success requires a non-empty array whose first element has a non-empty id
                    // and the type "lead". Any other result shows nothing to the view; only the
                    // dialog is hidden.
                    if (response.isNotEmpty() && response[0].id.isNotEmpty() && response[0].type == "lead") {
                        if(tcpaSelected==3){
                        val selfConsentMessage = response[0].attributes.self_consent_message.toString()

                            mAddReferralView!!.tcpaSelfConsentFlow(selfConsentMessage, phoneNumber)

                        }
                        else{
                            mAddReferralView!!.ReferralAdded("Referral was created")
                        }


                    }
                } catch (e: Throwable) {
                    mAddReferralView!!.ReferralAdded("Referral was created")


                }

            }
            7 -> {
                // Type 7 answers the V2 edit request and passes 7 back to the view.
                mAddReferralView!!.successMessage("Referral updated correctly",7)
            }
            10 -> {
                // Unchecked cast: the element type is not verified at runtime.
                val response = body as ArrayList<State>
                mAddReferralView!!.setStates(response)
            }
        }
        // Runs after every type code, including 9 and any code with no branch.
        mCustomLoadingDialog.hide()
    }

    /**
     * Failures for all type codes share this handler, which has no per-request handling.
     */
    override fun onFailureResponse(errorMessage: String) {
        mCustomLoadingDialog.hide()
        mAddReferralView!!.ErrorMessage(errorMessage)
    }




}
