/*
 * A saved lead's id and type, plus attributes holding a nullable self-consent message.
 */
package com.meldelia.model

data class LeadSaveResponse(val id: String, val type: String, val attributes: LeadSaveAttributes)

data class LeadSaveAttributes(val self_consent_message: String?)
