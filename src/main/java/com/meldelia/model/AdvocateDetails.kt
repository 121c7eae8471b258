/*
 * Profile of one advocate: name, contact, photo label, product, address, stage and referral count,
 * plus a mutable list of referrals.
 */
package com.meldelia.model

data class AdvocateDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val photoLabel: String,
    val product: String,
    val street1: String,
    val street2: String,
    val city: String,
    val state: String,
    val zip: String,
    val referralCount: Int,
    val stage: String,
    val referrals: MutableList<AdvocateReferralDetails>
)
