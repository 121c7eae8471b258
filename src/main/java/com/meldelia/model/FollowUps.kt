/*
 * A lead's int id, names and e-mail, with adv_full_name defaulting to null when not given.
 */
package com.meldelia.model

data class FollowUps(
    val lead_id: Int,
    val firstname: String,
    val lastname: String,
    val email: String,
    val adv_full_name: String? = null
)
