// Stand-in for the company's server: the start's endpoints, a company's design and settings
// (GET companyCode/{code}, with the addresses of its web pages), a reseller's companies (POST
// getResellerCompanies), a company's sales reps (GET salesRepList/{code}).
package com.meldelia.stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

const val INACTIVE_MESSAGE = "This company is not active."

val companyRoutes = listOf(
    Route("GET", "api/companyCode/{code}") { companyDesign(it) },
    Route("POST", "api/getResellerCompanies") { resellerCompanies(it) },
    Route("GET", "api/salesRepList/{code}") { salesReps(it) }
)

val JsonObject.companyData: JsonObject get() = getAsJsonObject("companyData")

val JsonObject.isActive: Boolean get() = str("active") == "1"

fun Store.company(code: String): JsonObject? = rows("companies").firstOrNull { it.companyData.str("company_code") == code }

/** The company's design and settings: the defaults with what the company set. */
fun Store.design(company: JsonObject): JsonObject {
    val design = record("design_defaults").deepCopy()
    company.getAsJsonObject("design")?.entrySet()?.forEach { (key, value) -> design.add(key, value) }
    return design
}

private fun companyDesign(req: Request): Reply {
    val code = req.pathParam("code")
    val company = req.store.company(code) ?: return failure("Invalid Company Code.")
    if (!company.isActive) return failure(INACTIVE_MESSAGE)
    // A signed-in user's device token is kept for the pushes the company sends them.
    val user = req.store.find("users", "user_id", req.field("user_id"))
    if (user != null && user.str("company_code") == code && req.field("deviceToken").isNotEmpty()) {
        user.addProperty("device_token", req.field("deviceToken"))
    }
    val result = req.store.design(company)
    // The company's web pages (website, how the app works, documents) go by their addresses on this server.
    company.getAsJsonObject("pages")?.keySet()?.forEach { result.addProperty(it, CompanyServer.baseUrl + "mobile/pages/$code/$it") }
    result.add("companyData", company.companyData.deepCopy())
    return success(result)
}

private fun resellerCompanies(req: Request): Reply {
    val reseller = req.store.find("resellers", "resellerAppName", req.field("resellerAppName"))
        ?: return failure("Unknown reseller app.")
    val companies = JsonArray()
    for (code in reseller.getAsJsonArray("company_codes")) {
        val company = req.store.company(code.asString)?.takeIf { it.isActive } ?: continue
        companies.add(JsonObject().apply {
            addProperty("name_in_app", company.companyData.str("name_in_app"))
            addProperty("company_code", company.companyData.str("company_code"))
        })
    }
    return success(JsonObject().apply {
        add("design", reseller.getAsJsonObject("design").deepCopy())
        add("companies", companies)
    })
}

private fun salesReps(req: Request): Reply {
    val code = req.pathParam("code")
    if (req.store.company(code) == null) return failure("Invalid Company Code.")
    val reps = req.store.rows("users", "company_code", code).filter { it.str("role_id") == ROLE_SALES_REP }.map { rep ->
        JsonObject().apply {
            for (key in listOf("user_id", "firstname", "lastname", "email", "phone", "image")) addProperty(key, rep.str(key))
        }
    }
    return success(reps)
}
