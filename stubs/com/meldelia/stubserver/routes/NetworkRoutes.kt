// Stand-in for the company's server: an advocate's network and sharing. The down line (GET
// getDownTierMembers/{user_id}), the ways the company lets them share with their links (POST
// getSharingPermission), their affiliate figures (POST getAmountDetails), the app's QR code (GET
// companies/{code}/appQRCode) and a sales rep's advocates (v2 GET salesreps/{id}/advocates-tree).
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import java.util.Locale

val networkRoutes = listOf(
    Route("GET", "api/getDownTierMembers/{userId}") { downTiers(it) },
    Route("POST", "api/getSharingPermission") { sharingPermission(it) },
    Route("POST", "api/getAmountDetails") { amountDetails(it) },
    Route("GET", "api/companies/{code}/appQRCode") { appQRCode(it) },
    Route("GET", "api/v2/salesreps/{id}/advocates-tree") { advocatesTree(it) }
)

/** The advocates the user brought in, then theirs, each with its level under the user. */
private fun Store.downLine(userId: String, level: Int = 1): List<Pair<JsonObject, Int>> =
    rows("users", "parent_advocate_id", userId).flatMap { listOf(it to level) + downLine(it.str("user_id"), level + 1) }

private fun downTiers(req: Request): Reply {
    val user = req.store.user(cleanId(req.pathParam("userId"))) ?: return failure("User not found.")
    return success(req.store.downLine(user.str("user_id")).map { (member, level) ->
        JsonObject().apply {
            for (key in listOf("firstname", "lastname", "email")) addProperty(key, member.str(key))
            addProperty("date", member.str("added_on"))
            addProperty("level", level.toString())
            addProperty("status", if (member.str("is_active") == "0") "Inactive" else "Active")
        }
    }, "")
}

/** The user's referral link for one way of sharing. */
private fun referralLink(user: JsonObject, via: String) =
    CompanyServer.baseUrl + "mobile/refer/" + user.str("refer_your_code") + "?via=" + via

private fun sharingPermission(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return failure("User not found.")
    val company = req.store.company(user.str("company_code"))!!
    val options = company.getAsJsonArray("sharing_options")?.map { it.asString }.orEmpty()
    return success(options.map { mapOf("key" to it, "link" to referralLink(user, it)) })
}

private fun amountDetails(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return failure("User not found.")
    val bonuses = req.store.rows("bonuses", "user_id", user.str("user_id"))
    fun total(rows: List<JsonObject>) = String.format(Locale.US, "%.2f", rows.sumOf { it.str("amount").toDoubleOrNull() ?: 0.0 })
    val company = req.store.company(user.str("company_code"))!!
    return success(JsonObject().apply {
        addProperty("totalEarned", total(bonuses))
        addProperty("pendingAmt", total(bonuses.filter { it.str("status") == "pending" }))
        addProperty("teamMembers", req.store.downLine(user.str("user_id")).size.toString())
        addProperty("how_app_works", company.str("how_app_works"))
    })
}

/**
 * The company's app QR code and the app link it holds, for the user of salesRepEmail; with
 * share_post=1 the post that goes with it, merged with the user's name when merge_variables=1.
 */
private fun appQRCode(req: Request): Reply {
    val company = req.store.company(req.pathParam("code")) ?: return json(mapOf("error" to "Invalid Company Code."))
    val user = req.store.rows("users", "company_code", req.pathParam("code"))
        .firstOrNull { it.str("email").equals(req.field("salesRepEmail"), ignoreCase = true) }
        ?: return json(mapOf("error" to "No user with this email."))
    val answer = JsonObject()
    answer.addProperty("qrCode", company.str("app_qr_code"))
    answer.addProperty("qrCodeText", CompanyServer.baseUrl + "mobile/app/" + user.str("refer_your_code"))
    if (req.field("share_post") == "1") {
        val post = company.str("share_app_link_post")
        answer.addProperty(
            "shareAppLinkPost",
            if (req.field("merge_variables") == "1") post.replace("{first_name}", user.str("firstname")) else post
        )
    }
    return json(answer)
}

/** The sales rep's advocates, each as a node of the tree (id and full name). */
private fun advocatesTree(req: Request): Reply {
    val repId = cleanId(req.pathParam("id"))
    req.store.user(repId)?.takeIf { it.str("role_id") == ROLE_SALES_REP } ?: return failure("Sales rep not found.", 404)
    return json(req.store.rows("users", "sales_rep_id", repId).filter { it.str("role_id") != ROLE_SALES_REP }.map {
        mapOf("id" to it.str("user_id"), "fullName" to it.str("firstname") + " " + it.str("lastname"))
    })
}
