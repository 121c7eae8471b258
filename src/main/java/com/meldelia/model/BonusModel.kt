package com.meldelia.model

import com.google.gson.annotations.SerializedName

data class BonusModel(val result: BonusResult)

/**
 * The server names the link lists "Monlink_data" and "Ratlink_data".
 */
data class BonusResult(
    @SerializedName("Monlink_data", alternate = ["monlink_data"])
    val monlink_data: MutableList<MonRatlinkData>,
    @SerializedName("Ratlink_data", alternate = ["ratlink_data"])
    val ratlink_data: MutableList<MonRatlinkData>,
    val sharing_permission: Map<String, Any>?,
    val sharing_permission_ordered: List<Any>?,
    /** The user's referral counts by status: unverified, verified, working, sold, closed. */
    val referalInfo: Map<String, String>?
)
