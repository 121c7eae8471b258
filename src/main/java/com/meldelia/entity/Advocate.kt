package com.meldelia.entity

/**
 * An account signed in on this device, one row per user and company.
 */
data class Advocate(
    val userId: Int,
    val companyCode: Int,
    val nameInApp: String,
    val appLogo: String,
    val email: String,
    val apiKey: String
)
