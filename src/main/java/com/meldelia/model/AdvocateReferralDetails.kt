/*
 * One referral: first and last name, advocate name, date and numeric status.
 */
package com.meldelia.model

data class AdvocateReferralDetails(
    val firstname: String,
    val lastname: String,
    val advocateName: String,
    val date: String,
    val status: Int
)
