/*
 * A company's code paired with the name the app uses for it.
 */
package com.meldelia.model

data class ReSellerCompany(val name_in_app: String, val company_code: String)
