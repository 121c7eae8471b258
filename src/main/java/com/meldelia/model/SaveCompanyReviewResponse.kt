/*
 * Wraps the saved review's result, which carries only its id string.
 */
package com.meldelia.model

data class SaveCompanyReviewResponse(val result: SaveCompanyReviewResult)
