/*
 * A phone string and a self_consent_reminder string, both required and non-null.
 */
package com.meldelia.model

data class NotificationSelfConsentReminderAttributes(val phone: String, val self_consent_reminder: String)
