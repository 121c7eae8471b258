/*
 * Wraps the new conversation's id, conv_id, as the only field of result.
 */
package com.meldelia.model

data class NewConversionModel(val result: NewConversionResult)

data class NewConversionResult(val conv_id: String)
