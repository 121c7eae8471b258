/*
 * A success string and message plus a ReSellerDesign and the list of ReSellerCompany entries.
 */
package com.meldelia.model

data class ReSellerCompanyModel(val success: String, val message: String, val result: ReSellerCompanyResult)

data class ReSellerCompanyResult(val design: ReSellerDesign, val companies: List<ReSellerCompany>)
