/*
 * Earnings, pending amount and team members come typed Any, so callers check their runtime type.
 */
package com.meldelia.model

data class MyNetworkUserModel(val success: String, val message: String, val result: MyNetworkUserResult)

data class MyNetworkUserResult(
    val totalEarned: Any,
    val pendingAmt: Any,
    val teamMembers: Any,
    val how_app_works: String?
)
