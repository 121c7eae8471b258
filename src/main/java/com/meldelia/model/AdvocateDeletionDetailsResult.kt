/*
 * Nine strings: headings, texts, a form heading with immediate and delayed options, and password
 * heading and text.
 */
package com.meldelia.model

data class AdvocateDeletionDetailsResult(
    val heading_1: String,
    val heading_2: String,
    val text_1: String,
    val text_2: String,
    val form_heading: String,
    val form_immediate_option: String,
    val form_delayed_option: String,
    val password_heading: String,
    val password_text: String
)
