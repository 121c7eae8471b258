// Stand-in for the company's server: self sign-up (POST register, form or multipart with a utility_image; its
// fields are form 1 of the fieldsconfig route), a sales rep's new advocate (POST v2 advocates) and its notes
// (POST v2 advocates/{id}/notes), the profile (POST userDetail, POST updateInfo with an optional image,
// POST uploadUtilityImageAdv).
package com.meldelia.stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import com.meldelia.stubserver.without
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

/** role_id of an advocate. */
const val ROLE_ADVOCATE = "3"

val signUpRoutes = listOf(
    Route("POST", "api/register") { register(it) },
    Route("POST", "api/v2/advocates") { addAdvocate(it) },
    Route("POST", "api/v2/advocates/{id}/notes") { addAdvocateNote(it) },
    Route("POST", "api/userDetail") { userDetail(it) },
    Route("POST", "api/updateInfo") { updateInfo(it) },
    Route("POST", "api/uploadUtilityImageAdv") { uploadUtilityImage(it) }
)

/** The user's answer: the row without its secrets. */
private fun JsonObject.shown(): JsonObject = without(*SECRET_USER_KEYS)

/**
 * A new advocate under the sales rep salesRepId, in the rep's company; the fields are stored under the
 * names the users table has. Null with the refusal when the rep is unknown or the email is taken.
 */
private fun newAdvocate(req: Request, fields: Map<String, String>): Pair<JsonObject?, String> {
    val rep = req.store.user(req.field("salesRepId"))?.takeIf { it.str("role_id") == ROLE_SALES_REP }
        ?: return null to "Sales rep not found."
    val companyCode = rep.str("company_code")
    val email = req.field("email").trim()
    if (email.isEmpty()) return null to "Email is required."
    if (req.store.rows("users", "company_code", companyCode).any { it.str("email").equals(email, ignoreCase = true) }) {
        return null to "This email is already registered."
    }
    val user = JsonObject()
    user.addProperty("user_id", req.store.nextId("users", "user_id"))
    user.addProperty("company_code", companyCode)
    user.addProperty("role_id", ROLE_ADVOCATE)
    user.addProperty("sales_rep_id", rep.str("user_id"))
    user.addProperty("email", email)
    for ((key, param) in fields) user.addProperty(key, req.field(param).trim())
    for (key in listOf("street1", "street2", "city", "state", "zip", "country_code", "refer_code")) {
        user.addProperty(key, req.field(key).trim())
    }
    user.addProperty("refer_your_code", (user.str("firstname").uppercase().filter { it.isLetter() } + user.str("user_id")))
    user.addProperty("calendar_link", "")
    user.addProperty("logo", "")
    user.addProperty("utility_image", req.upload("utility_image", user.str("user_id")))
    user.addProperty("device_token", req.field("deviceToken"))
    req.store.insert("users", user, "user_id")
    return user to ""
}

/** Keeps an uploaded file in the uploads table; its address, or "" when none was sent. */
private fun Request.upload(part: String, userId: String): String {
    val file = file(part) ?: return ""
    val row = JsonObject()
    row.addProperty("user_id", userId)
    row.addProperty("part", part)
    row.addProperty("file_name", file.fileName)
    row.addProperty("content_type", file.contentType)
    row.addProperty("content", Base64.getEncoder().encodeToString(file.bytes))
    store.insert("uploads", row)
    return CompanyServer.baseUrl + "uploads/" + row.str("id") + "/" + file.fileName
}

/** Self sign-up: stored, then answered like a login (the user, apiKey, company), so the app is signed in. */
private fun register(req: Request): Reply {
    if (req.field("password").isEmpty()) return failure("Password is required.")
    val (user, refusal) = newAdvocate(
        req, mapOf("password" to "password", "firstname" to "firstName", "lastname" to "lastName", "phone" to "phoneNumber")
    )
    if (user == null) return failure(refusal)
    val company = req.store.company(user.str("company_code"))!!
    user.addProperty("api_key", UUID.randomUUID().toString().replace("-", ""))
    val answer = user.shown()
    answer.addProperty("apiKey", user.str("api_key"))
    answer.addProperty("company_id", company.companyData.str("company_id"))
    answer.add("companies", JsonArray().apply {
        add(JsonObject().apply {
            addProperty("title", company.companyData.str("name_in_app"))
            addProperty("company_code", user.str("company_code"))
            addProperty("app_logo", req.store.design(company).str("app_logo"))
        })
    })
    return json(answer)
}

/** A sales rep's new advocate (JSON:API style): an array with the new advocate. */
private fun addAdvocate(req: Request): Reply {
    val (user, refusal) = newAdvocate(
        req, mapOf(
            "password" to "password", "firstname" to "firstname", "lastname" to "lastname", "phone" to "phone",
            "parent_advocate_id" to "parent_advocate_id", "advocate_salesrep" to "advocate_salesrep"
        )
    )
    if (user == null) return failure(refusal, 422)
    return json(listOf(JsonObject().apply {
        addProperty("id", user.str("user_id"))
        addProperty("type", "advocates")
        add("attributes", user.shown())
    }))
}

/** A note on an advocate, answered as the one note (an object). */
private fun addAdvocateNote(req: Request): Reply {
    val advocate = req.store.user(req.pathParam("id"))?.takeIf { it.str("role_id") == ROLE_ADVOCATE }
        ?: return failure("Advocate not found.", 404)
    val content = req.field("content").trim()
    if (content.isEmpty()) return failure("The note is empty.", 422)
    val note = JsonObject()
    note.addProperty("advocate_id", advocate.str("user_id"))
    val rep = req.store.user(advocate.str("sales_rep_id"))
    note.addProperty("author", "${rep?.str("firstname").orEmpty()} ${rep?.str("lastname").orEmpty()}".trim())
    note.addProperty("note_desc", content)
    note.addProperty("added_on", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
    req.store.insert("advocate_notes", note)
    return json(JsonObject().apply {
        addProperty("id", note.str("id"))
        addProperty("type", "notes")
        add("attributes", note.without("id"))
    })
}

private fun userDetail(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    return success(user.shown())
}

/** The profile's fields (in the query), the photo in the part "image"; the password only when one is typed. */
private fun updateInfo(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    val email = req.field("email").trim()
    if (email.isEmpty()) return failure("Email is required.")
    if (req.store.rows("users", "company_code", user.str("company_code"))
            .any { it !== user && it.str("email").equals(email, ignoreCase = true) }
    ) return failure("This email is already registered.")
    user.addProperty("email", email)
    val fields = mapOf(
        "firstname" to "firstName", "lastname" to "lastName", "phone" to "phoneNumber", "street1" to "street1",
        "street2" to "street2", "city" to "city", "state" to "state", "zip" to "zip", "country_code" to "country_code"
    )
    for ((key, param) in fields) user.addProperty(key, req.field(param).trim())
    if (req.field("password").isNotEmpty()) user.addProperty("password", req.field("password"))
    if (req.query("calendar_link") != null) user.addProperty("calendar_link", req.field("calendar_link").trim())
    val photo = req.upload("image", user.str("user_id"))
    if (photo.isNotEmpty()) user.addProperty("logo", photo)
    return success(user.shown(), "Profile updated successfully.")
}

private fun uploadUtilityImage(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    val document = req.upload("utility_image", user.str("user_id"))
    if (document.isEmpty()) return failure("No document was sent.")
    user.addProperty("utility_image", document)
    return success(message = "Document uploaded successfully.")
}
