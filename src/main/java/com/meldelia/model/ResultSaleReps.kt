/*
 * A user_id with first and last names that default to null when omitted.
 */
package com.meldelia.model

data class ResultSaleReps(val user_id: String, val firstname: String? = null, val lastname: String? = null)
