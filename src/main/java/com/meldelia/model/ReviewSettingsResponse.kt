/*
 * Wraps the rating settings, a RatingSettingsResult, as its only field under result.
 */
package com.meldelia.model

data class ReviewSettingsResponse(val result: RatingSettingsResult)
