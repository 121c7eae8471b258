package com.meldelia.model

/**
 * One field of a company's form (fieldsconfig): its name on screen, and "1"/"0" for shown and
 * required.
 */
data class MandatoryFieldSetting(
    val code: String,
    val field_name: String?,
    val is_visible: String?,
    val is_mandatory: String?
)
