/*
 * Shows the notes of the selected lead or, when the isAdvocate extra is true, of the selected
 * advocate, reading the list from WebKeys. Add, edit and delete requests go to NotesViewModel
 * through the NoteDialogListener callbacks, always with isAdvocate attached. The view model's
 * response string drives the rest: a create, update or delete message shows a toast and requests a
 * refresh, and the refresh message reloads the list from WebKeys. isAdvocate is read first in init
 * because the title, the list choice and every request depend on it.
 */
package com.meldelia.ui.leadsdetails

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.databinding.FragmentNotesModalBinding
import com.meldelia.databinding.FragmentNotesModalDeleteBinding
import com.meldelia.databinding.FragmentNotesModalEditBinding
import com.meldelia.databinding.FragmentNotesModalViewBinding
import com.meldelia.interfaces.NoteDialogListener
import com.meldelia.model.NoteElement
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.viewmodel.NotesViewModel
import com.meldelia.web.WebKeys

class ShowNotesActivity : BaseActivity(), ShowNotesInterface, NoteDialogListener {
    private lateinit var viewModel: NotesViewModel
    private var firstName: String = ""
    private var isAdvocate: Boolean = false


    override fun getLayout(): Int {
        return R.layout.activity_show_notes
    }

    override fun init() {
        isAdvocate = intent.getBooleanExtra("isAdvocate", false)
        applyScreenTheme()
        loadNotes()
        viewModel = ViewModelProvider(this).get(NotesViewModel::class.java)
        viewModel.response.observe(this) { response ->
            response?.let {
                // Only the three success messages fall through to the toast and refresh; the
                // refresh message reloads the list without a toast, and any other string is
                // ignored.
                when (it) {
                    "Note was updated correctly" -> {}
                    "Note was created correctly" -> {}
                    "Note was deleted" -> {}
                    "Notes did refresh" -> {
                        loadNotes()
                        return@observe
                    }
                    else -> {
                        return@observe
                    }
                }
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                refreshList()
            }
        }
    }

    private fun loadNotes() {
        // Lead notes come from leadNotesList and advocate notes from advocateNotesList; each call
        // attaches a new adapter so rows match the current list.
        val notesList = if (!isAdvocate) {
            WebKeys.leadNotesList
        } else {
            WebKeys.advocateNotesList
        }
        // An empty list hides the RecyclerView and shows the shared error layout with the "No note
        // added yet" message instead.
        if (notesList.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_lead_notes_list).visibility = View.GONE
            AppConstants.setErrorLayoutVisible(
                findViewById(R.id.il_note_empty_view),
                "No note added yet"
            )
        } else {
            findViewById<View>(R.id.il_note_empty_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_lead_notes_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_lead_notes_list).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_lead_notes_list).adapter = ShowNotesAdapter(notesList, this)
        }
    }

    private fun applyScreenTheme() {
        ComponentColor.setNavigationBarTheme(
            findViewById<View>(R.id.il_note_navigation),
            1,
            this,
            findViewById(R.id.iv_note_background_image)
        )
        findViewById<View>(R.id.il_note_navigation).findViewById<TextView>(R.id.textRight).visibility = View.GONE
        // commonImg is looked up with safe calls, so a navigation layout without it simply gets no
        // add button or tint.
        findViewById<View>(R.id.il_note_navigation).findViewById<ImageView>(R.id.commonImg)?.visibility =View.VISIBLE
        findViewById<View>(R.id.il_note_navigation).findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.il_note_navigation).findViewById<ImageView>(R.id.commonImg)?.setOnClickListener {
            val inflater = FragmentNotesModalBinding.inflate(LayoutInflater.from(applicationContext))
            NoteDialog(inflater, "",this).show(
                this.supportFragmentManager,
                "Add New Note"
            )
        }

        // For an advocate only the first word of fullName is kept, so "Ann Lee" becomes "Ann";
        // with the title "Notes" the toolbar reads "Ann Notes".
        firstName = (if (isAdvocate) {
            WebKeys.selectedAdvocate?.fullName?.split(' ')?.first()
        } else {
            WebKeys.selectedLead?.firstname
        }).toString()
        val tittleStr =
            "$firstName ${DBHelper.getTitleName("scr_title_notes", mCompanyCode, "Notes")}"
        findViewById<View>(R.id.il_note_navigation).findViewById<TextView>(R.id.textTitle).text = tittleStr

        findViewById<View>(R.id.il_note_navigation).findViewById<ImageView>(R.id.commonImg)?.apply {
            // The add icon is tinted with the toolbar text colour, falling back to white;
            // Color.parseColor throws IllegalArgumentException on an unparseable value.
            val colorCode = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "#FFFFFF")
            setColorFilter(Color.parseColor(colorCode!!))
        }
    }

    private fun refreshList() {
        viewModel.refreshNoteList(isAdvocate)
    }

    override fun onViewNote(noteElement: NoteElement) {
        val binding = FragmentNotesModalViewBinding.inflate(LayoutInflater.from(applicationContext))
        binding.tvViewNoteContent.text = noteElement.attributes.note_desc
        val formattedString = noteElement.attributes.added_on
        val title = "$firstName Note | $formattedString"
        binding.tvViewNoteTitle.text = title
        binding.tvViewNoteAddedBy.text = noteElement.attributes.author

        val dialog = NoteDialog(binding, "View", this)
        dialog.show(this.supportFragmentManager, "Add New Note")

        // Each icon dismisses the view dialog first and opens the next dialog 300 ms later on the
        // main thread, so the two dialogs are not shown together.
        binding.imgDeleteDialog.setOnClickListener {
            dialog.dialog?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({ onDeleteNote(noteElement) }, 300)
        }
        binding.imgEditDialog.setOnClickListener {
            dialog.dialog?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({ onEditNote(noteElement) }, 300)
        }

        // Notes not marked actionable are read-only; their edit and delete icons are hidden.
        if(!noteElement.attributes.actionable){
            binding.imgEditDialog.visibility  = View.GONE
            binding.imgDeleteDialog.visibility   =View.GONE
        }
    }

    override fun onEditNote(noteElement: NoteElement) {
        val binding = FragmentNotesModalEditBinding.inflate(LayoutInflater.from(applicationContext))
        binding.edNotesUpdate.setText(noteElement.attributes.note_desc)
        // Unlike the view dialog, which shows added_on as stored, the edit title formats it with
        // the "simple" pattern.
        val formattedString =
            AppConstants.getStringFormattedDate(noteElement.attributes.added_on, "simple")
        val title = "$firstName Note | $formattedString"
        binding.tvUpdateNoteTitle.text = title
        NoteDialog(binding, "Update",this, noteElement.id.toInt()).show(
            this.supportFragmentManager,
            "Add New Note"
        )
    }

    override fun onDeleteNote(noteElement: NoteElement) {
        val binding = FragmentNotesModalDeleteBinding.inflate(LayoutInflater.from(applicationContext))
        // Only a dialog opens here; nothing reaches the view model until onDelete is called.
        NoteDialog(binding, "Delete",this, noteElement.id.toInt()).show(
            this.supportFragmentManager,
            "Add New Note"
        )
    }

    override fun onAdd(text: String) {
        // isAdvocate goes with each request so the view model acts on the list this screen shows;
        // the outcome returns through the response observer in init.
        viewModel.createNote(text,isAdvocate)
    }

    override fun onEdit(text: String, noteId: String) {
        viewModel.updateNote(text, noteId,isAdvocate)
    }

    override fun onDelete(noteId: String) {
        viewModel.deleteNote(noteId,isAdvocate)
    }
}
