/*
 * Binds each NoteElement to a row and forwards row taps and popup-menu choices to
 * ShowNotesInterface, which decides what happens to the note; the adapter itself never changes the
 * list.
 */
package com.meldelia.ui.leadsdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.databinding.ItemListNoteDetailsBinding
import com.meldelia.model.NoteElement
import com.meldelia.utils.AppConstants

/**
 * One row a note: its text, date and author. A tap shows the note; the actions button of a note
 * that is actionable offers to edit or delete it.
 */
class ShowNotesAdapter(
    private val notes: List<NoteElement>,
    private val listener: ShowNotesInterface,
    @Suppress("UNUSED_PARAMETER") isTablet: Boolean = false
) : RecyclerView.Adapter<ShowNotesAdapter.NoteView>() {

    class NoteView(val binding: ItemListNoteDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteView =
        NoteView(ItemListNoteDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notes.size

    override fun onBindViewHolder(holder: NoteView, position: Int) {
        val note = notes[position]
        holder.binding.tvLeadName.text = note.attributes.note_desc
        holder.binding.tvLeadDate.text = AppConstants.getFormattedDate(note.attributes.added_on)
        holder.binding.tvLeadReferredBy.text = note.attributes.author
        // Each bind replaces the listeners, so a recycled holder's clicks always carry the note it
        // shows now.
        holder.itemView.setOnClickListener { listener.onViewNote(note) }
        // Visibility is set both ways on every bind because a recycled row would otherwise keep
        // the previous note's button state.
        holder.binding.btnNoteActions.visibility = if (note.attributes.actionable) View.VISIBLE else View.GONE
        holder.binding.btnNoteActions.setOnClickListener { button ->
            val actions = PopupMenu(button.context, button)
            actions.menu.add("Edit")
            actions.menu.add("Delete")
            actions.setOnMenuItemClickListener {
                // Any item not titled "Edit" is treated as delete; with only two items added, that
                // is "Delete".
                if (it.title == "Edit") listener.onEditNote(note) else listener.onDeleteNote(note)
                true
            }
            actions.show()
        }
    }
}
