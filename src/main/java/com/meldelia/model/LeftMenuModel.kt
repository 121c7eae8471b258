/*
 * A success string and message plus the left menu entries as LeftMenuResult.
 */
package com.meldelia.model

data class LeftMenuModel(val success: String, val message: String, val result: List<LeftMenuResult>)
