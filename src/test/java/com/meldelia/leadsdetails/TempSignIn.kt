package com.meldelia.leadsdetails

import com.google.gson.JsonObject
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.companyData
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.routes.design
import com.meldelia.stubserver.routes.user

// TEMPORARY until the start branch's signIn lands: the prefs the company start and the login leave.
fun tempSignIn(userId: String) {
    val store = CompanyServer.start().store
    val user = store.user(userId)!!
    val company = store.company(user.get("company_code").asString)!!
    fun save(obj: JsonObject) = obj.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) AdvocatePreference.saveStringValue(k, v.asString) }
    save(store.design(company))
    save(company.companyData)
    save(user)
    AdvocatePreference.saveStringValue("Authorization", CompanyServer.authorization)
    AdvocatePreference.saveBooleanValue("isSalesRepUser", user.get("role_id").asString == "2")
}
