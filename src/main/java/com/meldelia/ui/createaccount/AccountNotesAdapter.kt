/*
 * Shows notes read-only, one row per note, binding each note's description, formatted date and
 * author into fields with lead-style names.
 */
package com.meldelia.ui.createaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.databinding.ItemListNoteDetailsBinding
import com.meldelia.model.NoteElement
import com.meldelia.utils.AppConstants

/**
 * The advocate's notes, one row each: text, date and author, to read only.
 */
class AccountNotesAdapter(private val notes: MutableList<NoteElement>) :
    RecyclerView.Adapter<AccountNotesAdapter.NoteView>() {

    class NoteView(val binding: ItemListNoteDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteView =
        NoteView(ItemListNoteDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notes.size

    override fun onBindViewHolder(holder: NoteView, position: Int) {
        val note = notes[position]
        // The layout's ids carry lead names: tvLeadName shows the note's text, tvLeadDate its date
        // and tvLeadReferredBy its author.
        holder.binding.tvLeadName.text = note.attributes.note_desc
        holder.binding.tvLeadDate.text = AppConstants.getFormattedDate(note.attributes.added_on)
        holder.binding.tvLeadReferredBy.text = note.attributes.author
        // The row layout has an actions button, but it is hidden on every row, so notes cannot be
        // edited or removed from this list.
        holder.binding.btnNoteActions.visibility = View.GONE
    }
}
