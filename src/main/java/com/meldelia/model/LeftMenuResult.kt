/*
 * One menu entry: key, label, icon, two colors, and int id, dashboard and status.
 */
package com.meldelia.model

data class LeftMenuResult(
    val bg_color: String,
    val icon: String,
    val key: String,
    val label: String,
    val id: Int,
    val dashboard: Int,
    val text_color: String,
    val status: Int
)
