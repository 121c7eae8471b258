/*
 * Holds one notification log entry, whose triggering event and contextable fields may be null.
 */
package com.meldelia.model

data class Result(
    val date: String,
    val message: String,
    val notification_log_id: Int,
    val user_id: Int,
    val triggering_event: String?,
    val contextable: notificationBody?,
    val contextable_id: Int?,
    val contextable_type: String?
)
