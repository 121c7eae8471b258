/*
 * Fetches the company's sales reps for the company code stored in preferences and shows them in a
 * SalesRepAdapter. This presenter is both the web callback and the adapter's selection listener,
 * so a picked rep is passed on to the view through onSaleRel. A successful list is also stored in
 * AppConstants.companySaleRepsList for other screens to use.
 */
package com.meldelia.ui.salesRep

import android.util.Log
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.onSaleRepSelection
import com.meldelia.model.ResultSaleReps
import com.meldelia.model.SalesRepModel
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

class SalesRepPresenter(
    var mSalesRepView: SalesRepView,
    var mCustomDialog: LoadingDialog?
) : IWebserviceResponse, onSaleRepSelection {
    var tAG: String? = "SalesRepPresenter"
    /**
     * Assigned only on a successful response. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salesRepAdapter: SalesRepAdapter

    /**
     * This presenter is handed to each SalesRepAdapter it creates, and this method relays the
     * chosen rep to the view.
     */
    override fun onSaleRel(resultSaleReps: ResultSaleReps) {
        mSalesRepView.onSaleRepsSelection(resultSaleReps)
    }

    override fun onSuccessResponse(body: Any?) {
        // The body must be a SalesRepModel or the cast throws. The log reads result.size before
        // success is checked, so result must be non-null even on failure.
        var saleRepList: SalesRepModel = body as SalesRepModel
        Log.e(tAG, "SaleRepResponse: " + saleRepList.result.size)
        if (saleRepList.success == "1") {
            AppConstants.companySaleRepsList = saleRepList.result
            salesRepAdapter = SalesRepAdapter(saleRepList.result, this)
            mSalesRepView.showSalesRep(salesRepAdapter)
        } else {
            mSalesRepView.showErrorMessage(saleRepList.message)
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        mSalesRepView.showErrorMessage(errorMessage)
    }

    /**
     * The company code is read from preferences under the COMPANY_CODE design key. The response
     * comes back to onSuccessResponse or onFailureResponse above.
     */
    fun loadSaleRepList() {
        mCustomDialog?.show()
        val mApiInterface = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val mAPiCall = WebCalls()
        mAPiCall.getCompanySaleRep(
            mApiInterface,
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.COMPANY_CODE.key,
                ""
            )!!, this
        )
    }

}
