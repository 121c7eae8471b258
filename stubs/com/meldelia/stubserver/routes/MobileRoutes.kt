// Stand-in for the company's server: the mobilepath pages the app shows in its web views, plain HTML built
// from what the server holds. The team tiers of an advocate (GET mobile/tiersList.php?user_id=), the
// wallet's transactions of the user holding the wallet token (GET mobile/transactionHistory.php?token=),
// the app's default privacy policy (GET mobile/privacyPolicy.php) and a company's pages (GET
// mobile/pages/{code}/{page}: its website, how the app works, documents). Web views send no Authorization.
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.html
import com.meldelia.stubserver.str

val mobileRoutes = listOf(
    Route("GET", "mobile/tiersList.php", auth = false) { tiersList(it) },
    Route("GET", "mobile/transactionHistory.php", auth = false) { transactionHistory(it) },
    Route("GET", "mobile/privacyPolicy.php", auth = false) { html(it.store.record("design_defaults").str("franchisee_privacy_policy")) },
    Route("GET", "mobile/pages/{code}/{page}", auth = false) { page(it) }
)

/** A company's web page by its design key (company_url, appworklink, documents). */
private fun page(req: Request): Reply {
    val page = req.store.company(req.pathParam("code"))?.getAsJsonObject("pages")?.str(req.pathParam("page")).orEmpty()
    return html(page.ifEmpty { "<p>Page not found.</p>" })
}

private fun JsonObject.fullName() = str("firstname") + " " + str("lastname")

/** The advocates under the user, tier by tier: those they brought in, then theirs, and so on. */
private fun Store.tiers(userId: String): List<List<JsonObject>> {
    val tiers = mutableListOf<List<JsonObject>>()
    var above = listOf(userId)
    while (true) {
        val tier = rows("users").filter { it.str("parent_advocate_id") in above }
        if (tier.isEmpty()) return tiers
        tiers.add(tier)
        above = tier.map { it.str("user_id") }
    }
}

private fun tiersList(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return html("<p>User not found.</p>")
    val tiers = req.store.tiers(user.str("user_id"))
    val body = if (tiers.isEmpty()) "<p>No team members yet.</p>" else tiers.withIndex().joinToString("") { (index, tier) ->
        "<h3>Tier ${index + 1}</h3><ul>" + tier.joinToString("") { "<li>${it.fullName()}</li>" } + "</ul>"
    }
    return html("<h2>Team Tiers of ${user.fullName()}</h2>$body")
}

private fun transactionHistory(req: Request): Reply {
    val token = req.field("token")
    val user = req.store.rows("users").firstOrNull { token.isNotEmpty() && it.str("wallet_access_token") == token }
        ?: return html("<p>Your wallet session has expired. Please sign in again.</p>")
    val userId = user.str("user_id")
    val rows = req.store.rows("bonuses", "user_id", userId).map { it.str("added_on") to "${it.str("comment")} (${it.str("lead_name")}): +$${it.str("amount")}" } +
        req.store.rows("payments", "user_id", userId).map { it.str("paid_on") to "Payment: -$${it.str("amount")}" }
    val body = if (rows.isEmpty()) "<p>No transactions yet.</p>"
    else "<ul>" + rows.sortedByDescending { it.first }.joinToString("") { "<li>${it.first} ${it.second}</li>" } + "</ul>"
    return html("<h2>Transactions of ${user.fullName()}</h2>$body")
}
