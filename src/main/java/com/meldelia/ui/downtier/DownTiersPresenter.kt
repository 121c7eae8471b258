/*
 * Fetches the user's down tiers from the web service and filters them for search, reporting
 * results to a DownTiersView. getUserDownTiers shows the loading dialog and starts the call with
 * the stored user_id. The reply arrives in onSuccessResponse or onFailureResponse, and both hide
 * the dialog. The last non-empty result is kept in downTierList, which searchContent filters
 * locally without another request.
 */
package com.meldelia.ui.downtier

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.DownTiersModel
import com.meldelia.model.DownTiesResultList
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebRetroFitHelper

class DownTiersPresenter(var mDownTiersView: DownTiersView, var mLoadingDialog: LoadingDialog) :
    IWebserviceResponse {

    var webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
    /**
     * Replaced only by a successful, non-empty response; an empty or failed reply leaves the
     * previous list in place for searching.
     */
    var downTierList: List<DownTiesResultList> = emptyList()
    var filterDownTierList: List<DownTiesResultList> = emptyList()

    /**
     * body is cast to DownTiersModel without a type check. An empty message falls back to a
     * default text, which is shown both for an empty result and for any success value other than
     * "1".
     */
    override fun onSuccessResponse(body: Any?) {
        val result = body as DownTiersModel
        var message = result.message
        if (result.message.isEmpty())
            message = "No DownTier Available"
        if (result.success == "1") {
            if (!result.result.isEmpty()) {
                downTierList = result.result
                mDownTiersView.showDownTiers(DownTiersAdapter(result.result))
            } else {
                mDownTiersView.errorMessage(message)
            }
        } else {
            mDownTiersView.errorMessage(message)
        }
        // Runs after every branch, so the dialog closes whether or not data arrived.
        mLoadingDialog.hide()
    }

    override fun onFailureResponse(errorMessage: String) {
        mDownTiersView.errorMessage(errorMessage)
        mLoadingDialog.hide()
    }

    fun getUserDownTiers() {
        mLoadingDialog.setDialogTitle("Getting Downtiers Information...")
        mLoadingDialog.show()
        WebCalls().getUserDownTier(
            webApi
            , AdvocatePreference.getStringValue("user_id", "")!!, this
        )
    }

    /**
     * s must be non-null once the list has data. Example: the query "SMI" becomes "smi" and
     * matches a row whose lastname is Smith. Because the fields are joined with spaces, "john smi"
     * also matches firstname John followed by lastname Smith.
     */
    fun searchContent(s: CharSequence?) {
        // With nothing loaded, any query, even an empty one, shows the default empty message.
        if (downTierList.isEmpty())
            mDownTiersView.errorMessage("No DownTier Available")
        else {
            if (s!!.isNotEmpty()) {
                // Case-insensitive match of the query against first name, last name and e-mail
                filterDownTierList = downTierList.filter { it: DownTiesResultList ->
                    val compareData = "${it.firstname.toLowerCase()} ${it.lastname.toLowerCase()} ${it.email.toLowerCase()}"
                    compareData.contains(s.toString().toLowerCase())
                }
                if (filterDownTierList.isEmpty()) {
                    mDownTiersView.errorMessage("Search contain not found")
                } else {
                    mDownTiersView.showDownTiers(DownTiersAdapter(filterDownTierList))
                }
            } else {
                // An empty query restores the full loaded list.
                mDownTiersView.showDownTiers(DownTiersAdapter(downTierList))
            }
        }

    }
}
