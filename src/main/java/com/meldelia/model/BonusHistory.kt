package com.meldelia.model

/**
 * One Extra Pay payment (affiliatebonus): its amount, the referral it was paid for, the comment and
 * the date.
 */
data class BonusHistory(
    val amount: Double,
    val lead_name: String?,
    val comment: String?,
    val added_on: String?
)
