/*
 * An id and title that stay fixed, with a link that can be reassigned.
 */
package com.meldelia.model

data class MonRatlinkData(val id: String, val title: String, var link: String)
