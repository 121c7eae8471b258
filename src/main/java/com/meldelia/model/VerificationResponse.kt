/*
 * A boolean success, unlike the string flags elsewhere, plus a message string.
 */
package com.meldelia.model

data class VerificationResponse(val success: Boolean, val message: String)
