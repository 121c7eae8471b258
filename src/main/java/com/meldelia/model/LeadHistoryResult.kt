/*
 * Groups referral details by status into five lists, with sold and verified totals kept as
 * strings.
 */
package com.meldelia.model

data class LeadHistoryResult(
    val closed: List<ReferralDetails>,
    val sold: List<ReferralDetails>,
    val soldTotal: String,
    val unverified: List<ReferralDetails>,
    val verified: List<ReferralDetails>,
    val working: List<ReferralDetails>,
    val verifiedTotal: String
)
