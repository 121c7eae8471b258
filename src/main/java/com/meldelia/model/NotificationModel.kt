/*
 * A success string and message plus a list of Result entries under result.
 */
package com.meldelia.model

data class NotificationModel(val success: String, val message: String, val result: List<Result>)
