/*
 * Note dialog results: add text, edit text by note id, delete by id.
 */
package com.meldelia.interfaces

interface NoteDialogListener {
    fun onAdd(text: String)
    fun onEdit(text: String, noteId: String)
    fun onDelete(noteId: String)
}
