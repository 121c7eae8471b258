/*
 * Per-field MandatoryFieldSetting entries, an int phone_validate and an untyped, nullable dropdown
 * setting.
 */
package com.meldelia.model

data class FieldConfiguration(
    val mandatoryFieldSettings: List<MandatoryFieldSetting>,
    val phone_validate: Int,
    val referrals_state_dropdown_enabled: Any?
)
