/*
 * Wraps a read-only list of NoteElement entries under notes.
 */
package com.meldelia.model

data class NoteModelV2(val notes: List<NoteElement>)
