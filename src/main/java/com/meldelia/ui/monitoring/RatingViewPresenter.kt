/*
 * Sits between RatingViewModel and the web API, covering two calls: loading rating settings and
 * saving a company review. Each request is sent with a type code, 1 or 2, which WebCalls hands
 * back to onSuccessResponse to choose the response class and the view-model callback. A shared
 * LoadingDialog may be shown before a request and is hidden on any success or failure.
 */
package com.meldelia.ui.monitoring

import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.ReviewSettingsResponse
import com.meldelia.model.SaveCompanyReviewResponse
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebRetroFitHelper

class RatingViewPresenter(var ratingViewModel: RatingViewModel, var mCustomDialog: LoadingDialog?) : IWebResponse {
    private val ratingWebAPI: WebApi =
        WebRetroFitHelper.getRetrofitInstance().create(
            WebApi::class.java
        )
    /**
     * Holds the isRatingId flag of the latest save request so that its result can be passed on
     * with the response.
     */
    private var isRateIdValue = false
    override fun onSuccessResponse(body: Any, type: Int) {
        when (type) {
            1 -> {
                val response = body as ReviewSettingsResponse
                ratingViewModel.onSuccessResponse(response.result)
            }
            2 -> {
                val response = body as SaveCompanyReviewResponse
                ratingViewModel.onRatingSuccessResponse(response.result, isRateIdValue)
            }
        }
       // The dialog is hidden for both type codes, even when it was never shown.
       mCustomDialog?.hide()
    }

    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog?.hide()
        ratingViewModel.onFailureResponse(errorMessage)

    }

    fun getRatingSettings() {
        // The title is only set when the dialog is not already showing, so an open dialog keeps
        // its current text.
        if (!mCustomDialog!!.isShowing) {
            mCustomDialog?.setDialogTitle("Getting Rating Setting...")
            mCustomDialog?.show()
        }
        val mWebApi = WebCalls()
        mWebApi.getRatingSettings(
            ratingWebAPI,
            1,
            this@RatingViewPresenter
        )
    }

    fun sendReviewToServer(parameters: HashMap<String, String>, isRatingId: Boolean) {
        // The dialog is only shown for rating-id saves; other saves run without it.
        if (isRatingId) {
            if (!mCustomDialog!!.isShowing) {
                mCustomDialog?.setDialogTitle("Updating Review...")
                mCustomDialog?.show()
            }
        }
        isRateIdValue = isRatingId
        val mWebApi = WebCalls()
        mWebApi.saveCompanyReview(
            ratingWebAPI,
            2, parameters, this@RatingViewPresenter, isRatingId
        )
    }

}
