package com.meldelia.model

/**
 * A product of the company (getProductsApp / refPageProductsAppPost), with what a referral of it
 * pays at each tier once verified and once sold.
 */
data class ProductTierResult(
    val product_id: String,
    val product_name: String,
    val product_image: String?,
    val product_description: String?,
    val verified_tiers: List<ProductTierLevel>?,
    val sold_tiers: List<ProductTierLevel>?
)

data class ProductTierLevel(val tier_name: String, val amount: String)
