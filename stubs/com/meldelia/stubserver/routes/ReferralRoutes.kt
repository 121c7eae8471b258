// Stand-in for the company's server: referrals (leads). The lead history by status (POST lead), adding one
// (POST addLead, v2 POST leads, with or without the utility bill), editing one (POST editLead, v2 PATCH leads/{id},
// POST uploadUtilityImageRef), the referral form's fields (GET fieldsconfig/{code}/{form}), the states, the products
// (POST getProductsApp / refPageProductsAppPost), a sales rep's follow-ups (v2 salesreps/{id}/follow-ups), the
// Extra Pay history (GET affiliatebonus/{user_id}) and an advocate's details (v2 GET advocates/{id}).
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val referralRoutes = listOf(
    Route("POST", "api/lead") { leadHistory(it) },
    Route("POST", "api/addLead") { addLead(it, v2 = false) },
    Route("POST", "api/v2/leads") { addLead(it, v2 = true) },
    Route("POST", "api/editLead") { editLead(it, v2 = false) },
    Route("PATCH", "api/v2/leads/{leadId}") { editLead(it, v2 = true) },
    Route("POST", "api/uploadUtilityImageRef") { uploadUtilityImage(it) },
    Route("GET", "api/fieldsconfig/{code}/{form}") { fieldConfiguration(it) },
    Route("GET", "api/states") { json(it.store.table("states")) },
    Route("POST", "api/getProductsApp") { products(it) },
    Route("POST", "api/refPageProductsAppPost") { products(it) },
    Route("GET", "api/v2/salesreps/{salesRepId}/follow-ups") { followUps(it) },
    Route("POST", "api/v2/salesreps/{salesRepId}/follow-ups") { follow(it) },
    Route("DELETE", "api/v2/salesreps/{salesRepId}/follow-ups/{leadId}") { unfollow(it) },
    Route("GET", "api/affiliatebonus/{userId}") { extraPay(it) },
    Route("GET", "api/v2/advocates/{advocateId}") { advocate(it) }
)

/** A lead's status and its status_id, the "flow" keys of the app's history tabs. */
val LEAD_STATUSES = mapOf("unverified" to "1", "verified" to "2", "sold" to "3", "closed" to "4", "working" to "5")

/** The lead's values the app reads (ReferralDetails), "" where the lead has none. */
private val LEAD_KEYS = listOf(
    "added_on", "average_electricity_bill", "call_back_date", "city", "device", "email", "firstname", "is_deleted",
    "lastname", "lead_id", "modified_on", "opt_date", "opt_ip_address", "opt_status", "phone", "product_id",
    "product_name", "share", "signImg", "state", "street1", "street2", "time_to_contact", "amt", "zip", "utility_image"
)

/** The form's values the app sends for a lead: the store's key and the v1 name when it differs. */
private val LEAD_FIELDS = mapOf(
    "firstname" to "firstName", "lastname" to "lastName", "phone" to "phoneNumber", "product_id" to "productId",
    "email" to "email", "street1" to "street1", "street2" to "street2", "city" to "city", "state" to "state",
    "zip" to "zip", "time_to_contact" to "time_to_contact", "note" to "note", "country" to "country", "device" to "device"
)

private fun Store.fullName(userId: String) = user(userId)?.let { it.str("firstname") + " " + it.str("lastname") } ?: ""

private fun Store.leadJson(lead: JsonObject) = JsonObject().apply {
    for (key in LEAD_KEYS) addProperty(key, lead.str(key))
    addProperty("date", lead.str("added_on"))
    addProperty("affiliate_id", lead.str("user_id"))
    addProperty("adv_full_name", fullName(lead.str("user_id")))
    addProperty("status_id", LEAD_STATUSES[lead.str("status")] ?: "1")
    addProperty("consent", lead.str("consent") == "1")
}

private fun Store.amountTotal(leads: List<JsonObject>, status: String) =
    String.format(Locale.US, "%.2f", leads.filter { it.str("status") == status }.sumOf { it.str("amt").toDoubleOrNull() ?: 0.0 })

/** An advocate's referrals, or the referrals a sales rep looks after. */
private fun leadHistory(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    val owner = if (user.str("role_id") == ROLE_SALES_REP) "sales_rep_id" else "user_id"
    val leads = req.store.rows("leads", owner, user.str("user_id"))
    val result = JsonObject()
    for (status in LEAD_STATUSES.keys) {
        result.add(status, JsonArray().apply { leads.filter { it.str("status") == status }.forEach { add(req.store.leadJson(it)) } })
    }
    result.addProperty("verifiedTotal", req.store.amountTotal(leads, "verified"))
    result.addProperty("soldTotal", req.store.amountTotal(leads, "sold"))
    return success(result)
}

private fun Request.has(name: String) = form.containsKey(name) || query.containsKey(name)

/** Puts the sent values on the lead (v2 sends the store's names, v1 its own for names, phone and product). */
private fun Request.fillLead(lead: JsonObject, v2: Boolean) {
    for ((key, v1Name) in LEAD_FIELDS) {
        val name = if (v2) key else v1Name
        if (has(name)) lead.addProperty(key, field(name).trim())
    }
    store.find("products", "product_id", lead.str("product_id"))?.let { lead.addProperty("product_name", it.str("product_name")) }
    file("utility_image")?.let { lead.addProperty("utility_image", "uploads/" + it.fileName) }
}

private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/** The self-consent text a referral gets when the company asks referrals for their own consent. */
private fun selfConsentMessage(lead: JsonObject) =
    "Hi ${lead.str("firstname")}, ${lead.str("referred_by")} referred you to us. Reply YES to agree that we contact you."

private fun addLead(req: Request, v2: Boolean): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    val lead = JsonObject()
    req.fillLead(lead, v2)
    if (lead.str("firstname").isEmpty() || lead.str("lastname").isEmpty()) return failure("First and last name are required.")
    if (lead.str("email").isEmpty() && lead.str("phone").isEmpty()) return failure("An email or a phone number is required.")
    lead.addProperty("lead_id", req.store.nextId("leads", "lead_id"))
    lead.addProperty("company_code", user.str("company_code"))
    lead.addProperty("user_id", user.str("user_id"))
    lead.addProperty("sales_rep_id", user.str("sales_rep_id"))
    lead.addProperty("status", "unverified")
    lead.addProperty("added_on", today())
    lead.addProperty("referred_by", req.store.fullName(user.str("user_id")))
    req.store.insert("leads", lead, "lead_id")
    if (v2) {
        return json(listOf(mapOf(
            "id" to lead.str("lead_id"), "type" to "lead",
            "attributes" to mapOf("self_consent_message" to selfConsentMessage(lead))
        )))
    }
    val result = req.store.leadJson(lead)
    result.addProperty("self_consent_message", selfConsentMessage(lead))
    return success(result, "Referral added successfully.")
}

/** The user's lead: one they referred, or one they look after as its sales rep. */
private fun Request.ownLead(leadId: String): JsonObject? {
    val userId = field("user_id")
    return store.find("leads", "lead_id", leadId)?.takeIf { it.str("user_id") == userId || it.str("sales_rep_id") == userId }
}

private fun editLead(req: Request, v2: Boolean): Reply {
    val lead = req.ownLead(if (v2) req.pathParam("leadId") else req.field("lead_id"))
        ?: return if (v2) failure("Referral not found.", 404) else failure("Referral not found.")
    req.fillLead(lead, v2)
    lead.addProperty("modified_on", today())
    return if (v2) json(mapOf("id" to lead.str("lead_id"), "type" to "lead", "attributes" to req.store.leadJson(lead)))
    else success(message = "Referral updated successfully.")
}

private fun uploadUtilityImage(req: Request): Reply {
    val lead = req.store.find("leads", "lead_id", req.field("lead_id")) ?: return failure("Referral not found.")
    val file = req.file("utility_image") ?: return failure("No utility image was sent.")
    lead.addProperty("utility_image", "uploads/" + file.fileName)
    return success(message = "Utility image uploaded.")
}

/** The fields of a form (2 the referral form), the company's own else those every company starts with. */
private fun fieldConfiguration(req: Request): Reply {
    val company = req.store.company(req.pathParam("code")) ?: return failure("Invalid Company Code.")
    val forms = req.store.rows("field_configs", "form", req.pathParam("form"))
    val config = forms.firstOrNull { it.str("company_code") == req.pathParam("code") }
        ?: forms.firstOrNull { it.str("company_code").isEmpty() } ?: return failure("Form not found.")
    val answer = config.without("company_code", "form")
    answer.addProperty("referrals_state_dropdown_enabled", company.companyData.str("referrals_state_dropdown_enabled").ifEmpty { "0" })
    return json(answer)
}

private fun products(req: Request): Reply =
    success(req.store.rows("products", "company_code", req.field("company_code")).map { it.without("company_code") })

private fun followUps(req: Request): Reply {
    val salesRepId = req.pathParam("salesRepId")
    return json(req.store.rows("follow_ups", "sales_rep_id", salesRepId).mapNotNull { followUp ->
        req.store.find("leads", "lead_id", followUp.str("lead_id"))?.let { lead ->
            JsonObject().apply {
                for (key in listOf("lead_id", "firstname", "lastname", "email")) addProperty(key, lead.str(key))
                addProperty("adv_full_name", req.store.fullName(lead.str("user_id")))
            }
        }
    })
}

private fun follow(req: Request): Reply {
    val salesRepId = req.pathParam("salesRepId")
    val lead = req.store.find("leads", "lead_id", req.field("lead_id"))?.takeIf { it.str("sales_rep_id") == salesRepId }
        ?: return failure("Referral not found.", 404)
    val followUp = req.store.rows("follow_ups", "sales_rep_id", salesRepId).firstOrNull { it.str("lead_id") == lead.str("lead_id") }
        ?: req.store.insert("follow_ups", JsonObject().apply {
            addProperty("sales_rep_id", salesRepId)
            addProperty("lead_id", lead.str("lead_id"))
        })
    return json(followUp)
}

private fun unfollow(req: Request): Reply {
    val removed = req.store.remove("follow_ups") {
        it.str("sales_rep_id") == req.pathParam("salesRepId") && it.str("lead_id") == req.pathParam("leadId")
    }
    return if (removed == 0) failure("Follow-up not found.", 404) else success(message = "Follow-up removed.")
}

/** The bonuses paid to the user, amounts as numbers. */
private fun extraPay(req: Request): Reply {
    val history = req.store.rows("bonuses", "user_id", req.pathParam("userId")).map { bonus ->
        JsonObject().apply {
            addProperty("amount", bonus.str("amount").toDouble())
            for (key in listOf("lead_name", "comment", "added_on")) addProperty(key, bonus.str(key))
        }
    }
    return json(mapOf("bonusHistory" to history))
}

private fun advocate(req: Request): Reply {
    val user = req.store.user(req.pathParam("advocateId")) ?: return failure("Advocate not found.", 404)
    val attributes = JsonObject().apply { for (key in listOf("firstname", "lastname", "email", "phone", "street1", "street2", "city", "state", "zip")) addProperty(key, user.str(key)) }
    return json(mapOf("advocates" to listOf(mapOf("id" to user.str("user_id"), "type" to "advocate", "attributes" to attributes))))
}
