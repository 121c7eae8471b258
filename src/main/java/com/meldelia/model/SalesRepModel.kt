/*
 * A success string and message plus the sales reps as ResultSaleReps entries.
 */
package com.meldelia.model

data class SalesRepModel(val success: String, val message: String, val result: List<ResultSaleReps>)
