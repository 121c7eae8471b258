package com.meldelia.model

/**
 * A referral (lead) as the lead history lists it. The sample leads of StaticConstants pass, after
 * adv_full_name, the two default masks and the marker that a compiled call to this constructor
 * carries; they are ignored.
 */
class ReferralDetails(
    val added_on: String,
    val affiliate_id: String,
    val average_electricity_bill: String,
    val call_back_date: String,
    val city: String,
    val date: String,
    val device: String,
    val email: String,
    val firstname: String,
    val is_deleted: String,
    val lastname: String,
    val lead_id: String,
    val modified_on: String,
    val opt_date: String,
    val opt_ip_address: String,
    val opt_status: String,
    val phone: String,
    val product_id: String,
    val product_name: String,
    val share: String,
    val signImg: String,
    val state: String,
    val status_id: String,
    val street1: String,
    val street2: String,
    val time_to_contact: String,
    val amt: String,
    val zip: String,
    val utility_image: String,
    val unsubscribe: Any? = null,
    val custom_fields: Any? = null,
    val consent: Boolean,
    val consent_method: String? = null,
    val adv_full_name: String = "",
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
    @Suppress("UNUSED_PARAMETER") defaultsMask2: Int = 0,
    @Suppress("UNUSED_PARAMETER") marker: Any? = null
) {
    val predefined_sms_template: String? = null
}
