package com.meldelia.ui.leadsdetails

import com.meldelia.model.NoteElement

/**
 * Told by the note rows which note to show, edit or delete.
 */
interface ShowNotesInterface {
    fun onViewNote(noteElement: NoteElement)
    fun onEditNote(noteElement: NoteElement)
    fun onDeleteNote(noteElement: NoteElement)
}
