package com.meldelia.model

/**
 * On a refused request the reason comes in result as a string.
 */
data class DeletionResponse(val success: String, val message: String, val result: Any)
