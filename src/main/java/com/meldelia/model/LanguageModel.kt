package com.meldelia.model

/**
 * The company's words (reslangdata): labels by key (scr_title_*, left_*) and referral tab names by
 * tab number.
 */
data class LanguageModel(val success: String, val message: String?, val result: LanguageResult?)

data class LanguageResult(val labels: Map<String, String>?, val tabs: Map<String, String>?)
