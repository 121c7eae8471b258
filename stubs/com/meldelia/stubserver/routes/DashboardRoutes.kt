// Stand-in for the company's server: the home's endpoints, the advocate's rewards and referral counts
// (POST bonus), the referral chart (POST chart), the menu (POST getSideBarSettings), the notifications
// (GET notification/{user_id}, POST readNotification, POST deleteNotification), the sales rep's dashboard
// (POST v2 salesreps/{id}/dashboard) and a lead's consent reminder text (GET v2 leads/{leadId}/self-consent-reminder).
package com.meldelia.stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import com.meldelia.stubserver.without

val dashboardRoutes = listOf(
    Route("POST", "api/bonus") { bonus(it) },
    Route("POST", "api/chart") { chart(it) },
    Route("POST", "api/getSideBarSettings") { sideBar(it) },
    Route("GET", "api/notification/{user_id}") { notifications(it) },
    Route("POST", "api/readNotification") { readNotifications(it) },
    Route("POST", "api/deleteNotification") { deleteNotification(it) },
    Route("POST", "api/v2/salesreps/{id}/dashboard") { salesRepDashboard(it) },
    Route("GET", "api/v2/leads/{leadId}/self-consent-reminder") { consentReminder(it) }
)

/** An id as the app may send it, "11" or "11.0". */
fun cleanId(value: String): String = value.removeSuffix(".0")

private fun amount(row: JsonObject, key: String) = row.str(key).toDoubleOrNull() ?: 0.0

private fun money(value: Double) = String.format(java.util.Locale.US, "%.2f", value)

private fun countByStatus(leads: List<JsonObject>) = JsonObject().apply {
    for (status in LEAD_STATUSES.keys) addProperty(status, leads.count { it.str("status") == status }.toString())
}

private fun Store.unreadCount(userId: String) =
    rows("notifications", "user_id", userId).count { it.str("is_read") != "1" }.toString()

private fun bonus(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return failure("User not found.")
    val company = req.store.company(user.str("company_code"))!!
    val leads = req.store.rows("leads", "user_id", user.str("user_id"))
    val earned = leads.filter { it.str("status") == "sold" }.sumOf { amount(it, "amt") }
    val paid = req.store.rows("payments", "user_id", user.str("user_id")).sumOf { amount(it, "amount") }
    val result = JsonObject()
    result.addProperty("user_is_active", if (user.str("is_active") == "0") "0" else "1")
    result.addProperty("user_is_deleted", if (user.str("is_deleted") == "1") "1" else "0")
    result.addProperty("user_message", "Your account is no longer active. Please contact ${company.companyData.str("name_in_app")}.")
    result.addProperty("refer_your_code", user.str("refer_your_code"))
    company.getAsJsonObject("share_messages")?.entrySet()?.forEach { (key, value) -> result.add(key, value) }
    result.addProperty("addadvocator", "invite/" + user.str("refer_your_code"))
    result.addProperty("verifiedTotal", money(leads.filter { it.str("status") == "verified" }.sumOf { amount(it, "amt") }))
    result.addProperty("soldTotal", money(earned))
    result.addProperty("totalPaidAmount", money(paid))
    result.addProperty("amountToBePaid", money(earned - paid))
    result.addProperty("unreadCounter", req.store.unreadCount(user.str("user_id")))
    result.add("referalInfo", countByStatus(leads))
    result.add("Monlink_data", company.getAsJsonArray("monitoring_links")?.deepCopy() ?: JsonArray())
    result.add("Ratlink_data", company.getAsJsonArray("review_links")?.deepCopy() ?: JsonArray())
    result.add("sharing_permission", company.getAsJsonObject("sharing_permission")?.deepCopy() ?: JsonObject())
    result.add("sharing_permission_ordered", JsonArray())
    return success(result)
}

/** The user's leads by status, those added between start_date and end_date when given (yyyy-MM-dd). */
private fun chart(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return failure("User not found.")
    val start = req.field("start_date")
    val end = req.field("end_date")
    val leads = req.store.rows("leads", "user_id", user.str("user_id")).filter {
        val added = it.str("added_on").take(10)
        (start.isEmpty() || added >= start) && (end.isEmpty() || added <= end)
    }
    return success(countByStatus(leads))
}

private fun sideBar(req: Request): Reply {
    val user = req.store.user(cleanId(req.field("user_id"))) ?: return failure("User not found.")
    val menu = req.store.rows("left_menu").filter {
        it.str("company_code").isEmpty() || it.str("company_code") == user.str("company_code")
    }.map { it.without("company_code") }.toMutableList()
    // A sales rep looking at the advocate's home can go back to their own.
    if (user.str("role_id") == ROLE_SALES_REP) {
        menu.add(JsonObject().apply {
            for ((key, value) in listOf("id" to "99", "key" to "switch_to_sales_rep_view", "label" to "Switch to Sales Rep View",
                "icon" to "f015", "bg_color" to "#1565C0", "text_color" to "#FFFFFF", "dashboard" to "0", "status" to "1")) {
                addProperty(key, value)
            }
        })
    }
    return success(menu)
}

private fun notifications(req: Request): Reply {
    val userId = cleanId(req.pathParam("user_id"))
    req.store.user(userId) ?: return failure("User not found.")
    val rows = req.store.rows("notifications", "user_id", userId).sortedByDescending { it.str("date") }.map { row ->
        row.without("is_read").apply {
            if (row.str("contextable_type") == "lead") {
                req.store.find("leads", "lead_id", row.str("contextable_id"))?.let { add("contextable", it.deepCopy()) }
            }
        }
    }
    return success(rows)
}

private fun readNotifications(req: Request): Reply {
    val userId = cleanId(req.field("user_id"))
    req.store.user(userId) ?: return failure("User not found.")
    req.store.rows("notifications", "user_id", userId).forEach { it.addProperty("is_read", "1") }
    return success(message = "Notifications marked as read.")
}

private fun deleteNotification(req: Request): Reply {
    val userId = cleanId(req.field("user_id"))
    val id = cleanId(req.field("notification_log_id"))
    val removed = req.store.remove("notifications") { it.str("user_id") == userId && it.str("notification_log_id") == id }
    return if (removed == 0) failure("Notification not found.") else success(message = "Notification deleted.")
}

/**
 * The sales rep's figures: their advocates, referrals and follow-ups, the chart of the referrals added
 * in the month and year asked for, the unread notifications and the company's trial banner.
 */
private fun salesRepDashboard(req: Request): Reply {
    val rep = req.store.user(cleanId(req.pathParam("id")))?.takeIf { it.str("role_id") == ROLE_SALES_REP }
        ?: return failure("Sales rep not found.")
    val repId = rep.str("user_id")
    val company = req.store.company(rep.str("company_code"))!!
    val design = req.store.design(company)
    val leads = req.store.rows("leads", "sales_rep_id", repId)
    val period = "%04d-%02d".format(req.field("year").toIntOrNull() ?: 0, req.field("month").toIntOrNull() ?: 0)
    val graphics = JsonArray()
    for (status in LEAD_STATUSES.keys) {
        graphics.add(JsonObject().apply {
            addProperty("label", status.replaceFirstChar { it.uppercase() })
            addProperty("value", leads.count { it.str("status") == status && it.str("added_on").startsWith(period) }.toString())
            addProperty("color", design.str("app_graph_${mapOf("unverified" to "unveri", "verified" to "veri").getOrDefault(status, status)}_color"))
        })
    }
    val answer = JsonObject()
    answer.add("user", rep.without(*SECRET_USER_KEYS))
    answer.add("company", JsonObject().apply {
        for (key in listOf("company_id", "company_code", "name_in_app", "sales_rep_app_enabled")) {
            addProperty(key, company.companyData.str(key))
        }
    })
    answer.add("notifications", JsonObject().apply { addProperty("unreadCounter", req.store.unreadCount(repId)) })
    answer.add("graphic_data", graphics)
    answer.add("sales_rep_app_free_trial", company.getAsJsonObject("sales_rep_app_free_trial")?.deepCopy()
        ?: JsonObject().apply { addProperty("banner_message", ""); addProperty("banner_visibility", false) })
    answer.addProperty("advocate_count", req.store.rows("users", "sales_rep_id", repId).count { it.str("role_id") != ROLE_SALES_REP }.toString())
    answer.addProperty("salesRepReferralCount", leads.size.toString())
    answer.addProperty("salesRepFollowUpCount", req.store.rows("follow_ups", "sales_rep_id", repId).size.toString())
    // The share screen's texts, invite link and permissions, as top-level keys: the app keeps those and passes
    // over a sharing_permission object in this answer.
    company.getAsJsonObject("share_messages")?.entrySet()?.forEach { (key, value) -> answer.add(key, value) }
    answer.addProperty("addadvocator", "invite/" + rep.str("refer_your_code"))
    company.getAsJsonObject("sharing_permission")?.entrySet()?.forEach { (key, value) -> answer.add(key, value) }
    return json(answer)
}

private fun consentReminder(req: Request): Reply {
    val lead = req.store.find("leads", "lead_id", cleanId(req.pathParam("leadId"))) ?: return failure("Lead not found.", 404)
    val company = req.store.company(lead.str("company_code"))!!
    return json(JsonObject().apply {
        add("attributes", JsonObject().apply {
            addProperty("phone", lead.str("phone"))
            addProperty(
                "self_consent_reminder",
                "Hi ${lead.str("firstname")}, ${company.companyData.str("name_in_app")} would like your consent " +
                        "to contact you about your referral. Reply YES to agree."
            )
        })
    })
}
