// Stand-in for the company's server: contacting the company. Its contact numbers and e-mails
// (GET getContactPhone/{companyId}, the numbers as one text "[111,222]"), the subjects to choose from
// (GET getContactSubjects/{companyId}) and a message sent to it (POST contactUs, kept in "contact_messages").
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

val contactRoutes = listOf(
    Route("GET", "api/getContactPhone/{companyId}") { contactPhone(it) },
    Route("GET", "api/getContactSubjects/{companyId}") { contactSubjects(it) },
    Route("POST", "api/contactUs") { contactUs(it) }
)

private fun Request.contact(): JsonObject? =
    store.companyById(pathParam("companyId"))?.let { it.getAsJsonObject("contact") ?: JsonObject() }

private fun JsonObject.texts(key: String) = getAsJsonArray(key)?.map { it.asString }.orEmpty()

private fun contactPhone(req: Request): Reply {
    val contact = req.contact() ?: return failure("Company not found.")
    val phones = contact.texts("phones")
    return success(mapOf(
        "contact_emails" to contact.texts("emails").joinToString(","),
        "contact_phone" to if (phones.isEmpty()) "" else phones.joinToString(",", "[", "]")
    ))
}

private fun contactSubjects(req: Request): Reply {
    val contact = req.contact() ?: return failure("Company not found.")
    return success(mapOf(
        "subject_type" to (contact.get("subject_type")?.asInt ?: 0),
        "subject_options" to contact.texts("subjects")
    ))
}

private fun contactUs(req: Request): Reply {
    val user = req.userOfCompany() ?: return failure("User not found.")
    if (req.field("subject").isBlank()) return failure("Enter Subject")
    if (req.field("comment").isBlank()) return failure("Enter Message")
    req.store.insert("contact_messages", JsonObject().apply {
        addProperty("company_id", cleanId(req.field("company_id")))
        addProperty("user_id", user.str("user_id"))
        addProperty("subject", req.field("subject"))
        addProperty("comment", req.field("comment"))
    })
    return success(message = "Your message has been sent.")
}
