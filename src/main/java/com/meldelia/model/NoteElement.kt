/*
 * A note's id with its text, added-on time, author and actionable flag.
 */
package com.meldelia.model

data class NoteElement(val id: String, val attributes: NoteAttributes)

data class NoteAttributes(
    val note_desc: String,
    val added_on: String,
    val author: String,
    val actionable: Boolean
)
