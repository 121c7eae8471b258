/*
 * A banner message with a boolean that says whether the banner is visible.
 */
package com.meldelia.model

data class TrialModel(val banner_message: String, val banner_visibility: Boolean)
