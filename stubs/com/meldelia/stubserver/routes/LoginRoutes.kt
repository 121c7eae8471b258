// Stand-in for the company's server: signing in and out, the user login (POST api/v2/login), the wallet
// login (POST api/login, type=wallet) and POST logout; users are checked against their stored passwords
// (a closed account, is_deleted, no longer signs in).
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
import java.util.UUID

/** role_id of a sales rep; advocates have "3". */
const val ROLE_SALES_REP = "2"

val loginRoutes = listOf(
    Route("POST", "api/login") { walletLogin(it) },
    // The v2 login proves itself with the user's credentials; WebApi has overloads without Authorization.
    Route("POST", "api/v2/login", auth = false) { userLogin(it) },
    Route("POST", "api/logout") { logout(it) }
)

/** What a user's row holds that no answer shows. */
val SECRET_USER_KEYS = arrayOf("password", "api_key", "device_token", "wallet_access_token")

fun Store.user(userId: String): JsonObject? = find("users", "user_id", userId)

private fun Store.signIn(email: String, password: String, companyCode: String): JsonObject? =
    rows("users", "company_code", companyCode).firstOrNull {
        it.str("email").equals(email.trim(), ignoreCase = true) && it.str("password") == password &&
            it.str("is_deleted") != "1"
    }

private fun newToken() = UUID.randomUUID().toString().replace("-", "")

private fun userLogin(req: Request): Reply {
    val company = req.store.company(req.field("company_code")) ?: return failure("Invalid Company Code.")
    if (!company.isActive) return failure(INACTIVE_MESSAGE)
    val user = req.store.signIn(req.field("email"), req.field("password"), req.field("company_code"))
        ?: return failure("Invalid email or password.")
    user.addProperty("api_key", newToken())
    user.addProperty("device_token", req.field("deviceToken"))
    val answer = user.without(*SECRET_USER_KEYS)
    answer.addProperty("apiKey", user.str("api_key"))
    answer.addProperty("company_id", company.companyData.str("company_id"))
    // A sales rep shares as an advocate of their own: their row, whose refer_your_code makes the share link.
    if (user.str("role_id") == ROLE_SALES_REP) answer.addProperty("advocate_id", user.str("user_id"))
    // The companies this email belongs to, for switching between them.
    val companies = JsonArray()
    for (row in req.store.rows("users").filter { it.str("email").equals(user.str("email"), ignoreCase = true) && it.str("is_deleted") != "1" }) {
        val other = req.store.company(row.str("company_code"))?.takeIf { it.isActive } ?: continue
        companies.add(JsonObject().apply {
            addProperty("title", other.companyData.str("name_in_app"))
            addProperty("company_code", other.companyData.str("company_code"))
            addProperty("company_switcher_logo", req.store.design(other).str("app_logo"))
            addProperty("app_logo", req.store.design(other).str("app_logo"))
        })
    }
    answer.add("companies", companies)
    answer.add("switchers", companies.deepCopy())
    return json(answer)
}

private fun walletLogin(req: Request): Reply {
    val user = req.store.signIn(req.field("email"), req.field("password"), req.field("company_code"))
        ?: return failure("Invalid email or password.")
    val result = JsonObject()
    result.addProperty("user_id", user.str("user_id"))
    result.addProperty("email", user.str("email"))
    if (req.field("type") == "wallet") {
        user.addProperty("wallet_access_token", newToken())
        result.addProperty("wallet_access_token", user.str("wallet_access_token"))
    } else {
        user.addProperty("api_key", newToken())
        result.addProperty("apiKey", user.str("api_key"))
    }
    return success(result, "Login successful.")
}

private fun logout(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    SECRET_USER_KEYS.filter { it != "password" }.forEach { user.remove(it) }
    return success(message = "Logged out successfully.")
}
