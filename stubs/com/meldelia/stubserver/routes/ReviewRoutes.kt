// Stand-in for the company's server: rating the company and its review sites. The rating screen's
// settings (GET companyReviewSettings/{companyId}), a rating saved (POST saveCompanyReview), the feedback
// added to it (POST updateCompanyReview) and a click on a review site counted (POST clickToReviewSite).
package com.meldelia.stubserver.routes

import com.google.gson.JsonObject
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success

val reviewRoutes = listOf(
    Route("GET", "api/companyReviewSettings/{companyId}") { reviewSettings(it) },
    Route("POST", "api/saveCompanyReview") { saveReview(it) },
    Route("POST", "api/updateCompanyReview") { updateReview(it) },
    Route("POST", "api/clickToReviewSite") { clickToReviewSite(it) }
)

fun Store.companyById(companyId: String): JsonObject? =
    rows("companies").firstOrNull { it.companyData.str("company_id") == cleanId(companyId) }

/** The user of user_id when they belong to the company of company_id. */
fun Request.userOfCompany(): JsonObject? {
    val company = store.companyById(field("company_id")) ?: return null
    return store.user(cleanId(field("user_id")))?.takeIf { it.str("company_code") == company.companyData.str("company_code") }
}

private fun reviewSettings(req: Request): Reply {
    val company = req.store.companyById(req.pathParam("companyId")) ?: return failure("Company not found.")
    val settings = company.getAsJsonObject("review_settings") ?: return failure("Reviews are not set up for this company.")
    return success(settings.deepCopy())
}

private fun saveReview(req: Request): Reply {
    val user = req.userOfCompany() ?: return failure("User not found.")
    val rating = req.field("rating").toIntOrNull()?.takeIf { it in 1..5 } ?: return failure("Choose from 1 to 5 stars.")
    val review = req.store.insert("company_reviews", JsonObject().apply {
        addProperty("company_id", cleanId(req.field("company_id")))
        addProperty("user_id", user.str("user_id"))
        addProperty("rating", rating.toString())
        addProperty("response", "")
    })
    return success(mapOf("id" to review.str("id")), "Thank you for your rating.")
}

private fun updateReview(req: Request): Reply {
    val user = req.userOfCompany() ?: return failure("User not found.")
    val review = req.store.find("company_reviews", "id", cleanId(req.field("id")))
        ?.takeIf { it.str("user_id") == user.str("user_id") } ?: return failure("Review not found.")
    if (req.field("response").isBlank()) return failure("Enter Message")
    review.addProperty("response", req.field("response"))
    return success(mapOf("id" to review.str("id")), "Thank you for your feedback.")
}

private fun clickToReviewSite(req: Request): Reply {
    val user = req.userOfCompany() ?: return failure("User not found.")
    val company = req.store.companyById(req.field("company_id"))!!
    val link = company.getAsJsonArray("review_links")?.map { it.asJsonObject }
        ?.firstOrNull { it.str("id") == cleanId(req.field("review_link_id")) } ?: return failure("Review site not found.")
    req.store.insert("review_site_clicks", JsonObject().apply {
        addProperty("company_id", company.companyData.str("company_id"))
        addProperty("user_id", user.str("user_id"))
        addProperty("review_link_id", link.str("id"))
    })
    return success(message = "Review site click saved.")
}
