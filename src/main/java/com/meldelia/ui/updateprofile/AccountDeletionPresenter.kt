/*
 * Loads account deletion details and submits a deletion request through the web API, then hands
 * each reply to the view. Both requests go through WebCalls with this presenter as the callback
 * and a request code: 1 for details, 2 for delete. onSuccessResponse uses that code to cast the
 * body and pick the view method. Both callbacks hide the shared loading dialog. A request opens
 * the dialog only when it is not already showing, so overlapping requests reuse the one dialog.
 */
package com.meldelia.ui.updateprofile

import android.util.Log
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.AdvocateDeletionDetailsResponse
import com.meldelia.model.DeletionResponse
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

class AccountDeletionPresenter(
    val mLoadingDialog: LoadingDialog,
    val mAdvocateDeletionView: AdvocateDeletionView
) :
    IWebResponse {
    /**
     * Built once per presenter from the shared Retrofit instance and reused for both requests.
     */
    val webApi: WebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
    private val tAG = "AccountDeletionPresenter"

    fun getDeletionTextDetails() {
        val hashMap = HashMap<String, String>()
        // Both ids come from preferences with an empty-string default; the !! throws if the
        // preference lookup returns null.
        hashMap["company_id"] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        hashMap["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.setDialogTitle("Getting Deletion Details...")
            mLoadingDialog.show()
        }
        // Request code 1 is what onSuccessResponse matches to cast the body to
        // AdvocateDeletionDetailsResponse.
        WebCalls().advocateDeletionDetails(webApi, 1, hashMap, this)
    }

    fun deleteAdvocate(params: HashMap<String, String>) {
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.setDialogTitle("Submitting Deletion Request...")
            mLoadingDialog.show()
        }
        // Request code 2 routes the reply to the DeletionResponse branch; params go to the server
        // exactly as the caller built them.
        WebCalls().advocateDelete(webApi, 2, params, this)
    }

    override fun onSuccessResponse(body: Any, type: Int) {
        if (type == 1) {
            val advocateDeletionDetailsResponse = body as AdvocateDeletionDetailsResponse
            // Any success value other than "1" counts as a failure, and the reply's message goes
            // to onFailure.
            if (advocateDeletionDetailsResponse.success == "1") {
                mAdvocateDeletionView.onAdvocateDeletionDetails(advocateDeletionDetailsResponse.result)
            } else {
                mAdvocateDeletionView.onFailure(advocateDeletionDetailsResponse.message)
            }
            Log.e(tAG, "onSuccessResponse: $body")
        } else if (type == 2) {
            val successResponse = body as DeletionResponse
            if (successResponse.success == "1") {
                mAdvocateDeletionView.onAdvocateDeletionSuccessful(successResponse.message)
            } else {
                // In this failure branch the error text is read from result, not message; the cast
                // throws if result is not a String.
                mAdvocateDeletionView.onFailure(successResponse.result as String)
            }
            Log.e(tAG, "onSuccessResponse: $body")
        }
        // Runs after either branch, and also for any other request code.
        mLoadingDialog.hide()
    }

    override fun onFailureResponse(errorMessage: String) {
        mLoadingDialog.hide()
        mAdvocateDeletionView.onFailure(errorMessage)
    }
}
