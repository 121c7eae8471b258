// Stand-in for the company's server: a signed-in user's account, the password change (POST changePassword)
// and the account's deletion, its texts (GET getAdvocateDeletionDetails) and the request
// (POST advocateDeletionRequest): an immediate deletion removes the user, a delayed one closes the
// account now (is_deleted) and keeps its data until delete_on.
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import java.time.LocalDate

/** Days a delayed deletion keeps the account's data. */
const val DELETION_DELAY_DAYS = 30L

val accountRoutes = listOf(
    Route("POST", "api/changePassword") { changePassword(it) },
    Route("GET", "api/getAdvocateDeletionDetails") { deletionDetails(it) },
    Route("POST", "api/advocateDeletionRequest") { deletionRequest(it) }
)

private fun changePassword(req: Request): Reply {
    val user = req.store.user(req.field("user_id"))?.takeIf { it.str("is_deleted") != "1" }
        ?: return failure("User not found.")
    if (user.str("password") != req.field("oldPass")) return failure("Your current password is incorrect.")
    if (req.field("newPass").isEmpty()) return failure("Enter a new password.")
    user.addProperty("password", req.field("newPass"))
    return success(message = "Your password has been changed.")
}

/** The user of user_id in the company of company_id, while the account is open. */
private fun Request.companyUser(): JsonObject? {
    val user = store.user(field("user_id"))?.takeIf { it.str("is_deleted") != "1" } ?: return null
    return user.takeIf { store.company(it.str("company_code"))?.companyData?.str("company_id") == field("company_id") }
}

private fun deletionDetails(req: Request): Reply {
    val user = req.companyUser() ?: return failure("User not found.")
    val texts = req.store.record("deletion_details").deepCopy()
    val company = req.store.company(user.str("company_code"))!!.companyData.str("name_in_app")
    for ((key, value) in texts.entrySet().toList()) texts.addProperty(key, value.asString.replace("{company}", company))
    return success(texts)
}

/** A refused deletion tells why in result, where the app reads it. */
private fun refused(message: String) = json(mapOf("success" to "0", "message" to message, "result" to message))

private fun deletionRequest(req: Request): Reply {
    val user = req.companyUser() ?: return refused("User not found.")
    if (!user.str("email").equals(req.field("email"), ignoreCase = true)) return refused("The email does not match your account.")
    if (user.str("password") != req.field("password")) return refused("Incorrect password.")
    return when (req.field("immediate")) {
        "1" -> {
            req.store.remove("users") { it.str("user_id") == user.str("user_id") }
            success(message = "Your account has been deleted.")
        }
        "0" -> {
            user.addProperty("is_deleted", "1")
            user.addProperty("delete_on", LocalDate.now().plusDays(DELETION_DELAY_DAYS).toString())
            success(message = "Your account is closed and will be deleted in $DELETION_DELAY_DAYS days.")
        }
        else -> refused("Select One Option")
    }
}
