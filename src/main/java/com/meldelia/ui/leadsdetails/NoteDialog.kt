package com.meldelia.ui.leadsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.meldelia.databinding.FragmentNotesModalBinding
import com.meldelia.databinding.FragmentNotesModalDeleteBinding
import com.meldelia.databinding.FragmentNotesModalEditBinding
import com.meldelia.databinding.FragmentNotesModalViewBinding
import com.meldelia.interfaces.NoteDialogListener

/**
 * A note dialog around the binding its screen filled. mode "" adds a note, "View" shows one (the
 * screen wires its edit and delete icons), "Update" edits the note noteId and "Delete" asks before
 * deleting it. An empty note is not sent.
 */
class NoteDialog(
    private val binding: ViewBinding? = null,
    private val mode: String = "",
    private val listener: NoteDialogListener? = null,
    private val noteId: Int = 0
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt by the system, as when the screen turns, the dialog has lost the binding and
        // listener of the screen that filled it, and closes.
        if (binding == null || listener == null) {
            dismissAllowingStateLoss()
            return null
        }
        when (mode) {
            "" -> (binding as FragmentNotesModalBinding).let { add ->
                add.btnNotesCancel.setOnClickListener { dismiss() }
                add.btnNotesSave.setOnClickListener { send(add.edNotesAdd) { listener.onAdd(it) } }
            }
            "View" -> (binding as FragmentNotesModalViewBinding).btnNotesCancel.setOnClickListener { dismiss() }
            "Update" -> (binding as FragmentNotesModalEditBinding).let { edit ->
                edit.btnNotesCancel.setOnClickListener { dismiss() }
                edit.btnNotesUpdate.setOnClickListener { send(edit.edNotesUpdate) { listener.onEdit(it, noteId.toString()) } }
            }
            "Delete" -> (binding as FragmentNotesModalDeleteBinding).let { delete ->
                delete.btnNotesCancel.setOnClickListener { dismiss() }
                delete.btnNotesDelete.setOnClickListener {
                    listener.onDelete(noteId.toString())
                    dismiss()
                }
            }
        }
        return binding.root
    }

    private fun send(note: EditText, onNote: (String) -> Unit) {
        val text = note.text.toString().trim()
        if (text.isEmpty()) {
            note.error = "The note is empty"
            return
        }
        onNote(text)
        dismiss()
    }
}
