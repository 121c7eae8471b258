// Stand-in for the company's server: a forgotten password (POST forgetPass sends the user a reset code
// by e-mail, kept here on the user's row as reset_code) and the reset with that code (POST resetPassword).
package com.meldelia.stubserver.routes

import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

val passwordRoutes = listOf(
    Route("POST", "api/forgetPass") { forgotPassword(it) },
    Route("POST", "api/resetPassword") { resetPassword(it) }
)

private fun forgotPassword(req: Request): Reply {
    val user = req.store.rows("users", "company_code", req.field("company_code"))
        .firstOrNull { it.str("email").equals(req.field("email"), ignoreCase = true) }
        ?: return failure("No account was found with this email address.")
    // Six digits, unique among the codes waiting to be used.
    var code: String
    do {
        code = (100000..999999).random().toString()
    } while (req.store.find("users", "reset_code", code) != null)
    user.addProperty("reset_code", code)
    return success(message = "A verification code has been sent to ${user.str("email")}.")
}

private fun resetPassword(req: Request): Reply {
    val code = req.field("code")
    val user = (if (code.isEmpty()) null else req.store.find("users", "reset_code", code))
        ?: return failure("Invalid verification code.")
    if (req.field("password").isEmpty()) return failure("Enter a new password.")
    user.addProperty("password", req.field("password"))
    user.remove("reset_code")
    return success(message = "Your password has been reset.")
}
