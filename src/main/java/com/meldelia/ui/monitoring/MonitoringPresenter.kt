package com.meldelia.ui.monitoring

import android.util.Log
import com.meldelia.interfaces.IWebResponse
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

/**
 * The links come from the bonus answer (WebKeys.monitoringItem, WebKeys.writeReviewItem); a click on
 * a review site is reported to the server.
 */
class MonitoringPresenter(private val mMonitoringView: MonitoringView) : IWebResponse {

    private val webApi: WebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)

    /**
     * Type "1" lists the monitoring links, any other type the review sites. A single link opens at
     * once.
     */
    fun getListMonitoringLink(linkedType: String) {
        val isRatingReview = linkedType != "1"
        val links = if (isRatingReview) WebKeys.writeReviewItem else WebKeys.monitoringItem
        when (links.size) {
            0 -> mMonitoringView.errorMessage("No links available")
            1 -> mMonitoringView.singlePassLink(links[0])
            else -> mMonitoringView.getListingAdapter(MonitoringAdapter(links, mMonitoringView, isRatingReview), isRatingReview)
        }
    }

    fun callToReviewSite(params: Map<String, Any>) {
        WebCalls().clickToReviewSite(webApi, HashMap(params.mapValues { it.value.toString() }), 1, this)
    }

    override fun onSuccessResponse(body: Any, type: Int) {}

    override fun onFailureResponse(errorMessage: String) {
        Log.e("MonitoringPresenter", errorMessage)
    }
}
