/*
 * A success string plus a LeadHistoryResult holding the data under result.
 */
package com.meldelia.model

data class LeadHistory(val success: String, val result: LeadHistoryResult)
