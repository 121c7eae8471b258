/*
 * Carries the id string of a saved company review, its only field.
 */
package com.meldelia.model

data class SaveCompanyReviewResult(val id: String)
