/*
 * Drives the follow-up screen: each request method shows the loading dialog and starts a WebCalls
 * request with this presenter as the callback, and onSuccessResponse routes each reply to the view
 * by its type code. A loaded follow-up list is cached in preferences and immediately chains a
 * referral-history request, so the dialog stays up until that second reply arrives or any call
 * fails.
 */
package com.meldelia.ui.followUp

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.FollowUps
import com.meldelia.model.LeadHistory
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson

class FollowUpPresenter(var followUpView: FollowUpView, var mCustomDialog: LoadingDialog) :
    IWebResponse {
    var tAG: String = "SalesRepPresenter"
    var mLeadId: String = ""
    /**
     * Type codes: 1 is the follow-up list, 2 is the removal that removeFollowUp requests, and 3 is
     * the referral history that requestReferralList requests.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        when (type) {
            1 -> {
                // The body is re-encoded to JSON and decoded as Array<FollowUps>, so whatever
                // object form it arrived in becomes typed items, and the same JSON string is what
                // gets cached.
                val followUps = Gson().toJson(body)
                val followUpList = Gson().fromJson(followUps, Array<FollowUps>::class.java).asList()

                AdvocatePreference.saveStringValue("follow_up_list", followUps)

                followUpView.onSuccess(followUpList, 1)
                // The dialog is not hidden here: requestReferralList shows it again, and the type
                // 3 reply or a failure hides it.
                requestReferralList()
            }
            2 -> {
                followUpView.onSuccess(null, 2)
                mCustomDialog.hide()
            }
            3 -> {
                // This is an unchecked cast, so a body that is not a LeadHistory throws
                // ClassCastException.
                val leadHistory = body as LeadHistory
                followUpView.onSuccessLeads(leadHistory, 3)
                mCustomDialog.hide()
            }
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        followUpView.showErrorMessage(errorMessage)
        mCustomDialog.hide()
    }

    fun loadFollowUps() {
        mCustomDialog.setDialogTitle("Loading...")
        mCustomDialog.show()
        val api = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.getFollowUps(api!!, this)

    }

    fun removeFollowUp(leadId: Int) {
        mCustomDialog.setDialogTitle("Loading...")
        mCustomDialog.show()
        mLeadId = leadId.toString().replace(".0", "")
        val api = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val webCalls = WebCalls()
        webCalls.removeFollowUp(api!!, this, leadId, 2)
    }

    fun requestReferralList() {
        mCustomDialog.setDialogTitle("Loading...")
        mCustomDialog.show()
        // Unlike the other two requests, this one uses the non-V2 Retrofit instance, which is not
        // null-checked.
        val api = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val paramsMap = HashMap<String, String>()
        paramsMap.put("mlm", "0")
        paramsMap.put(
            "user_id",
            AdvocatePreference.getStringValue("user_id", "")!!
        )
        val webCalls = WebCalls()
        webCalls.getReferralHistory(api, paramsMap, this, 3)
    }
}
