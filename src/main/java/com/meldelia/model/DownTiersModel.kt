/*
 * A success string and message plus a list of DownTiesResultList entries under result.
 */
package com.meldelia.model

data class DownTiersModel(val success: String, val message: String, val result: List<DownTiesResultList>)
