package com.meldelia.model

/**
 * One entry of the stored "companies" preference, which holds Gson's dump of org.json objects, so
 * the values sit under "nameValuePairs".
 */
data class AdvocateUserCompaniesJson(val nameValuePairs: AdvocateUserCompany)

data class AdvocateUserCompany(
    val title: String,
    val company_code: String,
    val company_switcher_logo: String?,
    val app_logo: String
)
