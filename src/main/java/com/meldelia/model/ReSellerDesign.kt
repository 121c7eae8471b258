/*
 * A logo, title, body and button texts with their colors, plus button, background and toolbar
 * colors.
 */
package com.meldelia.model

data class ReSellerDesign(
    val reseller_logo: String,
    val title_text: String,
    val title_text_color: String,
    val body_text: String,
    val body_text_color: String,
    val button_text: String,
    val button_text_color: String,
    val button_color: String,
    val background_color: String,
    val toolbar_color: String
)
