/*
 * Loads two data sets for the advocates tree screen: the advocate tree and the user's referral
 * leads. Each load shows the shared LoadingDialog, starts a WebCalls request and hides the dialog
 * in either callback. Tree results come back through this presenter's own IWebResponse methods
 * with type 1. Lead results use an anonymous callback that first copies the categorised referral
 * lists into shared WebKeys fields. It then notifies the view with type 2, so the view can tell
 * the two results apart through one onSuccess method.
 */
package com.meldelia.ui.salesRep

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.LeadHistory
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

class AdvocatesTreePresenter(
    var advocatesTreeView: AdvocatesTreeView,
    var mCustomDialog: LoadingDialog
) : IWebResponse {
    var tAG: String = "SalesRepPresenter"

    /**
     * Only type 1 results reach the view from here. The dialog is hidden for every type, so it
     * never stays open after a response.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        if (type == 1) {
            advocatesTreeView.onSuccess(body, type)
        }
        mCustomDialog.hide()

    }

    override fun onFailureResponse(errorMessage: String) {
        advocatesTreeView.showErrorMessage(errorMessage)
        mCustomDialog.hide()

    }

    /**
     * Passes this presenter as the callback with type 1, so onSuccessResponse forwards the tree to
     * the view. If the V2 Retrofit instance is null, the !! throws after the dialog is already
     * showing.
     */
    fun loadAdvocatesTree() {
        mCustomDialog.dialogTitle = "Loading Advocates..."
        mCustomDialog.show()
        val mApiInterface = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val mAPiCall = WebCalls()
        mAPiCall.getAdvocatesTree(mApiInterface!!, this, 1)
    }

    /**
     * Sends mlm "0" and the stored user_id. An anonymous callback is used here instead of this
     * presenter, so the lead response never goes through the type 1 routing above.
     */
    fun loadLeads() {
        mCustomDialog.dialogTitle = "Loading..."
        mCustomDialog.show()
        val mApiInterface = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        var mRequestParm = HashMap<String, String>()
        mRequestParm["mlm"] = "0"
        mRequestParm["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        val mAPiCall = WebCalls()
        mAPiCall.getReferralHistory(mApiInterface, mRequestParm, object : IWebResponse {
            override fun onSuccessResponse(body: Any, type: Int) {
                val leadHistory: LeadHistory = body as LeadHistory
                //get referral with response code as 1
                if (leadHistory.success == "1") {
                    WebKeys.unverifiedReferralList = listOf()
                    WebKeys.verifiedReferralList = listOf()
                    WebKeys.soldReferralList = listOf()
                    WebKeys.closedReferralList = listOf()
                    WebKeys.workingReferralList = listOf()
                    // All five lists come from the same response and are set before the view is
                    // notified, so the view can read WebKeys as soon as onSuccess arrives.
                    WebKeys.unverifiedReferralList = leadHistory.result.unverified
                    WebKeys.verifiedReferralList = leadHistory.result.verified
                    WebKeys.soldReferralList = leadHistory.result.sold
                    WebKeys.closedReferralList = leadHistory.result.closed
                    WebKeys.workingReferralList = leadHistory.result.working

                    // Type 2 marks lead results, keeping them apart from tree results (type 1) in
                    // the shared view callback.
                    advocatesTreeView.onSuccess(body, 2)
                }
                mCustomDialog.hide()
            }

            override fun onFailureResponse(errorMessage: String) {
                advocatesTreeView.showErrorMessage(errorMessage)
                mCustomDialog.hide()
            }
        })

    }

}
