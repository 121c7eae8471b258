/*
 * Holds one record of thirty-one read-only values as a Kotlin data class, which supplies equals,
 * hashCode, toString and copy over all of them.
 */
package com.meldelia.model

/**
 * Only lead_id is non-null, so it must always be supplied; every other property accepts null.
 * Since all are val, a changed record is made with copy().
 */
data class notificationBody(

    val lead_id: String, val phone: String?, val email: String?, val firstname: String?,
    val lastname: String?, val product_id: Int?, val affiliate_id: Int?, val status_id: Int?,
    val time_to_contact: String?, val average_electricity_bill: Int?, val call_back_date: String?,
    val street1: String?, val street2: String?, val state: String?, val city: String?, val zip: String?,
    val device: String?, val share: String?, val added_on: String?, val modified_on: String?,
    val is_deleted: Int?, val opt_status: String?, val opt_date: String?, val opt_ip_address: String?,
    val signImg: String?, val send_email: Int?, val unsubscribed_at: String?, val utility_image: String?,
    val user_identity: String?, val tf_cert_url: String?, val tf_ping_url: String?

)
