/*
 * A success string and message plus the contact e-mails and phone, each one string.
 */
package com.meldelia.model

data class ContactUsModel(val success: String, val message: String, val result: ContactUsResult)

data class ContactUsResult(val contact_emails: String, val contact_phone: String)
