/*
 * Exercises lead and advocate notes on phone and tablet against the stub server's lead_notes and
 * advocate_notes tables. The tests set the global WebKeys selection the way the app's own screens
 * do, open the notes screen, and drive NoteDialog fragments to add, view, edit and delete,
 * checking both the visible list and the server's rows. The helper extensions take an
 * AppCompatActivity, so the same steps work on ShowNotesActivity and on the tablet host, where the
 * notes live inside fcvMainFrameLayout. The After method clears every WebKeys field the tests
 * touch, because those globals outlive a test.
 */
package com.meldelia.notes

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.model.AdvocateTreeNode
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.settle
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.createaccount.AccountNotesActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.ui.leadsdetails.NoteDialog
import com.meldelia.ui.leadsdetails.ShowNotesActivity
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The notes of a lead and of an advocate (ShowNotesActivity/Fragment, NoteDialog, AccountNotesActivity/Fragment). */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    @get:Rule
    val server = CompanyServerRule()

    /**
     * This is a getter, so each use reads the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearSelection() {
        WebKeys.selectedLead = null
        WebKeys.selectedAdvocate = null
        WebKeys.ACTION = ""
        WebKeys.leadNotesList = ArrayList()
        WebKeys.advocateNotesList = ArrayList()
        WebKeys.localNavStack.clear()
    }

    /**
     * Returns the note_desc of every row in store order, so the list comparisons also check order.
     */
    private fun notes(table: String) = server.server.store.rows(table).map { it.str("note_desc") }

    /** Sam opens lead 101 as a history row does; the form's signed-in state and the lead are the app's. */
    private fun selectLead() {
        // Only the id and names are given. The notes title checked later is built from the
        // firstname.
        WebKeys.selectedLead = AppConstants.getDataAsLead(mapOf("lead_id" to "101", "firstname" to "Liam", "lastname" to "Lead"))
        WebKeys.ACTION = "EDIT_LEAD"
    }

    /** The shown note dialog's view. */
    private fun AppCompatActivity.dialog(): View {
        var shown: NoteDialog? = null
        waitUntil {
            // While one dialog closes and the next opens, both can sit in the fragment manager, so
            // the last one that is actually showing is taken.
            shown = supportFragmentManager.fragments.filterIsInstance<NoteDialog>().lastOrNull { it.dialog?.isShowing == true }
            shown != null
        }
        // requireView returns the dialog fragment's content view, which holds its fields and
        // buttons.
        return shown!!.requireView()
    }

    private fun View.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.rv_lead_notes_list)
        // Matches a row by any of its texts. first throws if no row shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun AppCompatActivity.addNote(screen: View, text: String) {
        // On the tablet the notes fragment may not be inflated yet, so the list is waited for
        // before commonImg, which opens the add dialog, is tapped.
        waitUntil { screen.findViewById<View>(R.id.rv_lead_notes_list) != null }
        screen.findViewById<View>(R.id.commonImg).performClick()
        val add = dialog()
        add.findViewById<EditText>(R.id.ed_notes_add).setText(text)
        add.findViewById<View>(R.id.btn_notes_save).performClick()
        // The new note showing in the screen's texts proves the list was refreshed after the save.
        waitUntil { text in texts(screen) }
    }

    /** Adds a note, then edits and deletes it through the note's view dialog. */
    private fun AppCompatActivity.addEditDelete(screen: View) {
        // Starts from the one note the lead already has on the server.
        waitUntil { "Call back after 5pm" in texts(screen) }
        addNote(screen, "Roof measured")
        // The added note comes after the existing one in the store.
        assertEquals(listOf("Call back after 5pm", "Roof measured"), notes("lead_notes"))

        screen.row("Roof measured").performClick()
        dialog().findViewById<View>(R.id.img_edit_dialog).performClick()
        // The edit icon swaps the view dialog for the edit dialog. Idling the looper lets that
        // swap run before the edit dialog is looked up.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val edit = dialog()
        // The edit dialog opens already filled with the note's current text.
        assertEquals("Roof measured", edit.findViewById<EditText>(R.id.ed_notes_update).text.toString())
        edit.findViewById<EditText>(R.id.ed_notes_update).setText("Roof measured twice")
        edit.findViewById<View>(R.id.btn_notes_update).performClick()
        waitUntil { "Roof measured twice" in texts(screen) }

        screen.row("Roof measured twice").performClick()
        val view = dialog()
        // The note's author shown is the signed-in sales rep.
        assertEquals("Sam Seller", view.findViewById<TextView>(R.id.tv_view_note_added_by).text.toString())
        view.findViewById<View>(R.id.img_delete_dialog).performClick()
        // As with edit, the delete icon opens a confirmation dialog, which needs the looper to run
        // before it is looked up.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        dialog().findViewById<View>(R.id.btn_notes_delete).performClick()
        waitUntil { "Roof measured twice" !in texts(screen) }
        // Deleting leaves only the original note on the server.
        assertEquals(listOf("Call back after 5pm"), notes("lead_notes"))
    }

    /** The lead's form (AddLeadActivity) opens its notes with "View notes". */
    private fun openLeadNotes(): ShowNotesActivity {
        signIn("sam@salesrep.test", "salesrep-pass")
        selectLead()
        val form = Robolectric.buildActivity(AddLeadActivity::class.java, Intent(app, AddLeadActivity::class.java)).setup().get()
        form.findViewById<View>(R.id.btn_view_referral_notes).performClick()
        // The form must start the notes screen with isAdvocate set to false. The default of true
        // makes the check fail if the extra is missing.
        val intent = waitForStart(ShowNotesActivity::class.java)
        assertFalse(intent.getBooleanExtra("isAdvocate", true))
        return Robolectric.buildActivity(ShowNotesActivity::class.java, intent).setup().get()
    }

    @Test
    fun noteOfAReferralIsAddedEditedAndDeleted() {
        val notes = openLeadNotes()
        // The title is built from the lead's first name followed by Notes.
        assertEquals("Liam Notes", notes.findViewById<TextView>(R.id.textTitle).text.toString())
        // On the phone the whole window is searched as the screen.
        notes.addEditDelete(notes.window.decorView)
    }

    @Test
    fun emptyNoteIsRefused() {
        val notes = openLeadNotes()
        notes.findViewById<View>(R.id.commonImg).performClick()
        val add = notes.dialog()
        // A note of blanks only counts as empty, so it is refused with an error on the field.
        add.findViewById<EditText>(R.id.ed_notes_add).setText("   ")
        add.findViewById<View>(R.id.btn_notes_save).performClick()
        assertEquals("The note is empty", add.findViewById<EditText>(R.id.ed_notes_add).error)
        // The add dialog must still be showing after the refusal.
        notes.dialog()
        // The server still holds only the original note.
        assertEquals(listOf("Call back after 5pm"), notes("lead_notes"))
    }

    @Test
    fun advocatesNotesAreListed() {
        signIn("sam@salesrep.test", "salesrep-pass")
        // Selecting advocate 11 is what the notes screen reads. That advocate starts with no
        // notes, hence the empty message below.
        WebKeys.selectedAdvocate = AdvocateTreeNode("Ann Advocate", "11")
        val intent = Intent(app, ShowNotesActivity::class.java).putExtra("isAdvocate", true)
        val notes = Robolectric.buildActivity(ShowNotesActivity::class.java, intent).setup().get()
        assertEquals("No note added yet", notes.findViewById<TextView>(R.id.tv_error_message).text.toString())
        notes.addNote(notes.window.decorView, "Prefers email")
        assertEquals(listOf("Prefers email"), notes("advocate_notes"))

        // Built without an Intent, the account screen lists the selected advocate's notes, and its
        // first two non-empty texts are the note and its author.
        val account = Robolectric.buildActivity(AccountNotesActivity::class.java).setup().get()
        val list = account.findViewById<View>(R.id.rv_account_notes_list)
        assertEquals(listOf("Prefers email", "Sam Seller"), texts(list).filter { it.isNotEmpty() }.take(2))
    }

    @Test
    fun aNoteDialogOpenWhenTheScreenTurnsIsClosedAndTheNotesStayUsable() {
        signIn("sam@salesrep.test", "salesrep-pass")
        WebKeys.selectedAdvocate = AdvocateTreeNode("Ann Advocate", "11")
        val intent = Intent(app, ShowNotesActivity::class.java).putExtra("isAdvocate", true)
        val screen = Robolectric.buildActivity(ShowNotesActivity::class.java, intent).setup()
        screen.get().findViewById<View>(R.id.commonImg).performClick()
        screen.get().dialog()
        // recreate runs the configuration-change path, destroying the activity and restoring it
        // along with its fragments.
        screen.recreate()
        settle()
        // No NoteDialog may come back after recreation.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is NoteDialog })
        // Adding a note on the recreated activity proves the notes screen still works.
        screen.get().addNote(screen.get().window.decorView, "Prefers email")
    }

    /**
     * Signs in as the sales rep and builds the tablet host from the started Intent. It is used
     * only by tests run under sw600dp.
     */
    private fun tablet(): FragmentViewActivity =
        Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletNoteOfAReferralIsAddedEditedAndDeleted() {
        val host = tablet()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        selectLead()
        // The lead form is reached through a global navigation action, after the same selection as
        // on the phone.
        nav.navigate(R.id.action_global_addLeadFragment)
        waitUntil { host.findViewById<View>(R.id.btn_view_referral_notes) != null }
        host.findViewById<View>(R.id.btn_view_referral_notes).performClick()
        waitUntil { nav.currentDestination?.id == R.id.showNotesFragment }
        // These are the same steps as on the phone, searched inside the navigation container.
        host.addEditDelete(host.findViewById(R.id.fcvMainFrameLayout))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletAdvocatesNotesAreListed() {
        val host = tablet()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        WebKeys.selectedAdvocate = AdvocateTreeNode("Ann Advocate", "11")
        // isAdvocate is passed as a navigation argument, the fragment's counterpart to the Intent
        // extra.
        nav.navigate(R.id.showNotesFragment, android.os.Bundle().apply { putBoolean("isAdvocate", true) })
        host.addNote(host.findViewById(R.id.fcvMainFrameLayout), "Prefers email")
        nav.navigate(R.id.accountNotesFragment)
        waitUntil { host.findViewById<View>(R.id.rv_account_notes_list) != null }
        // The note added above is the first text in the account notes list.
        assertEquals("Prefers email", texts(host.findViewById(R.id.rv_account_notes_list)).first())
    }
}
