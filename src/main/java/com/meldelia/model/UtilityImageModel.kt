/*
 * A success string and a message string, both required and non-null.
 */
package com.meldelia.model

data class UtilityImageModel(val success: String, val message: String)
