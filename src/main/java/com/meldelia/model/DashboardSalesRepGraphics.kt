package com.meldelia.model

/**
 * One slice of the sales rep chart: a lead status, its count and its "#RRGGBB" color.
 */
data class DashboardSalesRepGraphics(val label: String, val value: String, val color: String)
