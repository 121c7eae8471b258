/*
 * Server reply for deletion details: success string, message and texts.
 */
package com.meldelia.model

data class AdvocateDeletionDetailsResponse(
    val success: String,
    val message: String,
    val result: AdvocateDeletionDetailsResult
)
