// Stand-in for the company's server: a company's words for the app's titles, menus and tabs
// (POST reslangdata with company_code and lang_code), from the seed's "languages".
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

val languageRoutes = listOf(
    Route("POST", "api/reslangdata") { languageData(it) }
)

private fun languageData(req: Request): Reply {
    val code = req.field("company_code")
    if (req.store.company(code) == null) return failure("Invalid Company Code.")
    val words = req.store.rows("languages", "company_code", code).firstOrNull { it.str("lang_code") == req.field("lang_code") }
    return success(JsonObject().apply {
        add("labels", words?.getAsJsonObject("labels")?.deepCopy() ?: JsonObject())
        add("tabs", words?.getAsJsonObject("tabs")?.deepCopy() ?: JsonObject())
    })
}
