/*
 * Five star labels, two positive and two negative messages, the negative submission response text,
 * and the int unsatisfactory_threshold, all required.
 */
package com.meldelia.model

data class RatingSettingsResult(
    val star_label_1: String,
    val star_label_2: String,
    val star_label_3: String,
    val star_label_4: String,
    val star_label_5: String,
    val positive_message_1: String,
    val positive_message_2: String,
    val negative_message_1: String,
    val negative_message_2: String,
    val negative_submission_response: String,
    val unsatisfactory_threshold: Int
)
