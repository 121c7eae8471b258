/*
 * An upload result string plus an error string that may be null.
 */
package com.meldelia.model

data class ImageUploadModel(val result: String, val error: String?)
