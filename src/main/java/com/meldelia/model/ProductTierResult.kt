package com.meldelia.model

data class ProductTierResult(val product_name: String)
