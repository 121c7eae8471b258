package com.meldelia.model

/**
 * The sales rep dashboard: the stats band and the chart's slices.
 */
data class DashboardSalesRepResult(
    val advocate_count: String?,
    val salesRepReferralCount: String?,
    val salesRepFollowUpCount: String?,
    val graphic_data: List<DashboardSalesRepGraphics>?
)
