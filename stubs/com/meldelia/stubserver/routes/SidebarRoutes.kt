// Stand-in for the company's server: the menu of the app's side bar and dashboard tiles
// (POST getSideBarSettings), in the signed-in user's company colours.
package com.meldelia.stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

val sidebarRoutes = listOf(
    Route("POST", "api/getSideBarSettings") { sideBarSettings(it) }
)

private fun sideBarSettings(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return failure("User not found.")
    val company = req.store.company(user.str("company_code"))
    if (company == null || company.companyData.str("company_id") != req.field("company_id")) return failure("User not found.")
    val design = req.store.design(company)
    val menu = JsonArray()
    for (item in req.store.rows("sidebar_menu")) {
        val tile = item.str("dashboard") == "1"
        menu.add(item.deepCopy().apply {
            addProperty("bg_color", design.str(if (tile) "app_button_color" else "app_left_menu_bkgrnd_color"))
            addProperty("text_color", design.str(if (tile) "app_button_text_color" else "app_left_menu_text_color"))
        })
    }
    // A sales rep looking at the advocate's home can go back to their own.
    if (user.str("role_id") == ROLE_SALES_REP) {
        menu.add(JsonObject().apply {
            for ((key, value) in listOf("id" to "99", "key" to "switch_to_sales_rep_view", "label" to "Switch to Sales Rep View",
                "icon" to "f015", "dashboard" to "0", "status" to "1")) addProperty(key, value)
            addProperty("bg_color", design.str("app_left_menu_bkgrnd_color"))
            addProperty("text_color", design.str("app_left_menu_text_color"))
        })
    }
    return success(menu)
}
