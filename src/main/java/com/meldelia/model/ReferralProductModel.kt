/*
 * A success string, an optional message and an optional list of ProductTierResult products.
 */
package com.meldelia.model

data class ReferralProductModel(val success: String, val message: String?, val result: List<ProductTierResult>?)
