/*
 * Shows the notes of either a lead or an advocate and routes adding, viewing, editing and deleting
 * them through NoteDialog. The "isAdvocate" argument decides which WebKeys list is shown and which
 * NotesViewModel calls are made. The adapter calls back into onViewNote, onEditNote and
 * onDeleteNote, and the dialogs call back into onAdd, onEdit and onDelete, which forward to the
 * view model. The view model's response string then picks the next step: each success message
 * shows a toast and asks for a refresh, and "Notes did refresh" redraws the list. init must set
 * isAdvocate before anything else, because the title, the list and every view-model call read it.
 */
package com.meldelia.ui.leadsdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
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
import kotlinx.android.synthetic.main.activity_show_notes.*

class ShowNotesFragment : BaseFragment(), ShowNotesInterface, NoteDialogListener {

    // Set once in init; chooses between the advocate and lead lists and is passed to every
    // view-model call.
    private var isAdvocate = false
    // Filled in applyScreenTheme and reused as the prefix of the toolbar title and of the view and
    // edit dialog titles.
    private var firstName = ""

    companion object {
        @JvmStatic
        fun newInstance(): ShowNotesFragment = ShowNotesFragment()
    }

    private lateinit var viewModel: NotesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_show_notes, container, false)
    }

    override fun init() {
        // A missing key gives false, so the lead notes are shown by default.
        isAdvocate = arguments?.getBoolean("isAdvocate", false)!!
        applyScreenTheme()
        loadNotes()

        // The first render in loadNotes reads only the WebKeys lists, so the view model can be
        // created after it.
        viewModel = ViewModelProvider(this)[NotesViewModel::class.java]

        // Matches on the exact message text and ignores any other string. Create, update and
        // delete each lead to refreshList, and the "Notes did refresh" reply that follows redraws
        // the list through loadNotes.
        viewModel.response.observe(this) {
            when {
                "Note was updated correctly" == it -> {
                    Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show()
                    refreshList()
                }

                "Note was deleted" == it -> {
                    Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show()
                    refreshList()
                }

                "Note was created correctly" == it -> {
                    Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show()
                    refreshList()
                }

                "Notes did refresh" == it -> {
                    loadNotes()
                }
            }
        }
    }

    private fun loadNotes() {

        // Reads whatever WebKeys holds at call time; no data is taken from the view model
        // directly.
        val list = if (!isAdvocate) WebKeys.leadNotesList else WebKeys.advocateNotesList

        // For an empty list the recycler is hidden and the empty-state layout shows its message
        // instead.
        if (list.isEmpty()) {
            rv_lead_notes_list.visibility = View.GONE
            AppConstants.setErrorLayoutVisible(il_note_empty_view, "No note added yet")
        } else {
            il_note_empty_view.visibility = View.GONE
            rv_lead_notes_list.visibility = View.VISIBLE
            // Each load builds a new layout manager and a new adapter instead of updating the old
            // ones.
            rv_lead_notes_list.layoutManager = LinearLayoutManager(mContext)
            rv_lead_notes_list.adapter =
                ShowNotesAdapter(list, this, isTablet())
        }
    }

    private fun applyScreenTheme() {

        ComponentColor.setNavigationBarTheme(
            il_note_navigation,
            1,
            mContext,
            iv_note_background_image
        )

        il_note_navigation.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        il_note_navigation.findViewById<ImageView>(R.id.commonImg)?.visibility = View.VISIBLE
        il_note_navigation.findViewById<ImageView>(R.id.imgBack)?.visibility = View.VISIBLE

        // The back target depends on whether "activity_add_lead" is in the local nav stack;
        // otherwise it goes to the advocate info screen.
        il_note_navigation.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            if (WebKeys.localNavStack.contains("activity_add_lead"))
                findNavController().navigate(R.id.action_global_addLeadFragment)
            else
                findNavController().navigate(R.id.action_global_advocateInfoFragment)
        }
        // Opens an add dialog with empty text and this fragment as listener, so a submitted note
        // arrives in onAdd.
        il_note_navigation.findViewById<ImageView>(R.id.commonImg)?.setOnClickListener {
            NoteDialog(
                FragmentNotesModalBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                ), "", this
            ).show(requireActivity().supportFragmentManager, "Add New Note")

        }

        // First word of the advocate's full name, or the lead's first name
        firstName = if (isAdvocate) WebKeys.selectedAdvocate?.fullName?.split(' ')?.first()
            .toString() else WebKeys.selectedLead?.firstname.toString()

        // With firstName "Ana" and title text "Notes", the toolbar reads "Ana Notes".
        val titleName: String = "$firstName ${
            DBHelper.getTitleName(
                "scr_title_notes",
                mCompanyCode,
                "Notes"
            )
        }"
        il_note_navigation.findViewById<TextView>(R.id.textTitle).text = titleName

        // Tints the add icon with the stored toolbar text colour, or white ("#FFFFFF") when none
        // is stored.
        il_note_navigation.findViewById<ImageView>(R.id.commonImg)?.setColorFilter(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                    "#FFFFFF"
                )!!
            )
        )

    }

    private fun refreshList() {
        viewModel.refreshNoteList(isAdvocate)
    }

    private fun isTablet(): Boolean {
        // The tablet layout is used only when the resource flag is true and WebKeys.disableTablet
        // is false.
        return requireActivity().resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }


    /** Other interface code start here */
    override fun onViewNote(noteElement: NoteElement) {

        val view = FragmentNotesModalViewBinding.inflate(LayoutInflater.from(requireContext()))

        view.tvViewNoteContent.text = noteElement.attributes.note_desc
        var date = noteElement.attributes.added_on
        // Shows added_on as stored, while the edit dialog formats it with getStringFormattedDate.
        var currentScreenTitle = "$firstName Note | $date"
        view.tvViewNoteTitle.text = currentScreenTitle
        view.tvViewNoteAddedBy.text = noteElement.attributes.author

        val dialog = NoteDialog(view, "View", this)
        dialog.show(requireActivity().supportFragmentManager, "Add New Note")

        // The view dialog is dismissed first, and the delete dialog opens 300 ms later on the main
        // thread.
        view.imgDeleteDialog.setOnClickListener {

            dialog.getDialog()?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({
                onDeleteNote(noteElement)
            }, 300)
        }

        view.imgEditDialog.setOnClickListener {
            dialog.getDialog()?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({
                onEditNote(noteElement)
            }, 300)
        }

        // A note that is not actionable is read-only, so both the edit and delete icons are
        // hidden.
        if (!noteElement.attributes.actionable) {
            view.imgEditDialog.visibility = View.GONE
            view.imgDeleteDialog.visibility = View.GONE
        }
    }

    override fun onEditNote(noteElement: NoteElement) {

        val view = FragmentNotesModalEditBinding.inflate(LayoutInflater.from(requireContext()))
        view.edNotesUpdate.setText(noteElement.attributes.note_desc)
        var date = AppConstants.getStringFormattedDate(noteElement.attributes.added_on, "simple")
        var currentScreenTitle = "$firstName Note | $date"
        view.tvUpdateNoteTitle.text = currentScreenTitle

        // The id is parsed with toInt, so an id that is not a number throws NumberFormatException
        // before the dialog opens.
        NoteDialog(view, "Update", this, noteElement.id.toInt()).show(
            requireActivity().supportFragmentManager,
            "Add New Note"
        )
    }

    override fun onDeleteNote(noteElement: NoteElement) {
        val view = FragmentNotesModalDeleteBinding.inflate(LayoutInflater.from(requireContext()))
        // Opens a confirmation dialog with the note id; confirming leads to onDelete.
        NoteDialog(view, "Delete", this, noteElement.id.toInt()).show(
            requireActivity().supportFragmentManager,
            "Add New Note"
        )
    }

    override fun onAdd(text: String) {
        // The outcome arrives later as a response message, which shows a toast and starts the
        // refresh.
        viewModel.createNote(text, isAdvocate)
    }

    override fun onEdit(text: String, noteId: String) {
        // Also passes isAdvocate, so the note is updated under the same owner type as the list.
        viewModel.updateNote(text, noteId, isAdvocate)
    }

    override fun onDelete(noteId: String) {
        viewModel.deleteNote(noteId, isAdvocate)

    }
}
