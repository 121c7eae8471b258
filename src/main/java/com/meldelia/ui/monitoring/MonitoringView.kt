/*
 * Receives MonitoringPresenter's outcome (an error, a single link or a list adapter) and
 * MonitoringAdapter's row clicks.
 */
package com.meldelia.ui.monitoring

import com.meldelia.model.MonRatlinkData

interface MonitoringView {
    fun getListingAdapter(mMonitoringAdapter: MonitoringAdapter, isRatingReview: Boolean)
    fun errorMessage(errorMessage: String)
    fun singlePassLink(items: MonRatlinkData)
    fun onMultiplePassLink(items: MonRatlinkData)
}
