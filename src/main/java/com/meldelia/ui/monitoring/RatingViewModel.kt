/*
 * Callbacks that report the rating settings answer, the result of saving a company review, and
 * failures by message.
 */
package com.meldelia.ui.monitoring

import com.meldelia.model.RatingSettingsResult
import com.meldelia.model.SaveCompanyReviewResult

interface RatingViewModel {
    fun onSuccessResponse(reviewSettingsResponse: RatingSettingsResult)
    fun onRatingSuccessResponse(reviewResponse: SaveCompanyReviewResult, isRatingId: Boolean)
    fun onFailureResponse(message: String)
}
