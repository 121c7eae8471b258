/*
 * Follows a sales rep from the advocates tree to an advocate's details and notes. On a phone each
 * step is a separate activity. On a sw600dp tablet each step is a navigation destination of
 * FragmentViewActivity. The helpers take the root view of whichever screen holds the content, so
 * the same steps and checks serve both layouts. addNote is an extension on the activity because it
 * finds NoteDialog in that activity's fragment manager. The @After method resets the WebKeys
 * selection, the notes list and the AppConstants stack, which are static and would carry over into
 * the next test.
 */
package com.meldelia.salesrep

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.NoteDialog
import com.meldelia.ui.leadsdetails.ShowNotesActivity
import com.meldelia.ui.salesRep.AdvocateInfoActivity
import com.meldelia.ui.salesRep.AdvocatesTreeActivity
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sales rep opens an advocate from the advocates tree (AdvocateInfoActivity/Fragment), then its notes. */
@RunWith(RobolectricTestRunner::class)
class AdvocateInfoTest {

    @get:Rule
    val server = CompanyServerRule()

    @After
    fun clearSelection() {
        WebKeys.selectedAdvocate = null
        WebKeys.advocateNotesList = ArrayList()
        AppConstants.initializeLocalStack()
    }

    /** The row of the list (or tiles) that shows label, once the list holds it. */
    private fun row(list: RecyclerView, label: String): View {
        // Rows bind asynchronously, so the wait ends only once some child shows the label.
        waitUntil { (0 until list.childCount).any { label in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }
    }

    /** Taps the icon beside Ann's name in the tree. */
    private fun openAnn(screen: View) {
        // The icon beside the name opens the advocate; tapping elsewhere on the row is not used
        // here.
        row(screen.findViewById(R.id.rv_advocates_tree), "Ann Advocate").findViewById<View>(R.id.iv_advocate_tree_parent_right_icon).performClick()
    }

    /** Ann's details as the server holds them, then "View Notes". */
    private fun checkDetailsAndOpenNotes(info: View) {
        // The email field is null until inflated and empty until the details load; only loaded
        // text ends the wait.
        waitUntil { info.findViewById<EditText>(R.id.ed_advocate_referral_emailAddress)?.text?.isNotEmpty() == true }
        // Every listed value must appear among the screen's texts, matching the server's record.
        assertTrue(listOf("Ann", "Advocate", "ann@advocate.test", "11 Oak Street", "Austin", "73301").all { it in texts(info) })
        info.findViewById<View>(R.id.btn_view_advocate_notes).performClick()
    }

    /** Adds a note through the notes screen's add dialog; the server keeps it for Ann. */
    private fun AppCompatActivity.addNote(screen: View) {
        // The empty-notes message shows the list loaded with no notes, so the note added below is
        // the only one.
        waitUntil { "No note added yet" in texts(screen) }
        screen.findViewById<View>(R.id.commonImg).performClick()
        var dialog: NoteDialog? = null
        // The dialog fragment attaches asynchronously; each poll reassigns dialog, and the wait
        // ends once its view exists.
        waitUntil { dialog = supportFragmentManager.fragments.filterIsInstance<NoteDialog>().firstOrNull(); dialog?.view != null }
        dialog!!.requireView().findViewById<EditText>(R.id.ed_notes_add).setText("Prefers email")
        dialog!!.requireView().findViewById<View>(R.id.btn_notes_save).performClick()
        waitUntil { "Prefers email" in texts(screen) }
        // The store must then hold exactly one note row, tied to advocate id "11".
        assertEquals(listOf("11" to "Prefers email"),
            server.server.store.rows("advocate_notes").map { it.str("advocate_id") to it.str("note_desc") })
    }

    @Test
    fun salesRepOpensAnAdvocateFromTheTreeAndAddsANote() {
        val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        row(home.findViewById(R.id.rv_main_dashboard_menu_sales_rep), "Advocates").performClick()
        // Started activities are not run by Robolectric, so each one is built from its captured
        // intent.
        val tree = Robolectric.buildActivity(AdvocatesTreeActivity::class.java, waitForStart(AdvocatesTreeActivity::class.java)).setup().get()
        openAnn(tree.window.decorView)
        val info = Robolectric.buildActivity(AdvocateInfoActivity::class.java, waitForStart(AdvocateInfoActivity::class.java)).setup().get()
        // The info layout's first text is the advocate's full name, acting as the heading.
        assertEquals("Ann Advocate", texts(info.findViewById(R.id.nl_advocate_info)).first())
        checkDetailsAndOpenNotes(info.window.decorView)
        val intent = waitForStart(ShowNotesActivity::class.java)
        // The extra tells the notes screen the notes belong to an advocate.
        assertTrue(intent.getBooleanExtra("isAdvocate", false))
        val notes = Robolectric.buildActivity(ShowNotesActivity::class.java, intent).setup().get()
        notes.addNote(notes.window.decorView)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletSalesRepOpensAnAdvocateFromTheTreeAndAddsANote() {
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        row(host.findViewById(R.id.rv_main_menu_sidebar), "Advocates").performClick()
        // On a tablet each tap changes the nav destination instead of starting an activity; each
        // wait confirms one step before the next.
        waitUntil { nav.currentDestination?.id == R.id.advocatesTreeFragment }
        openAnn(host.findViewById(R.id.fcvMainFrameLayout))
        waitUntil { nav.currentDestination?.id == R.id.advocateInfoFragment }
        checkDetailsAndOpenNotes(host.findViewById(R.id.fcvMainFrameLayout))
        waitUntil { nav.currentDestination?.id == R.id.showNotesFragment }
        host.addNote(host.findViewById(R.id.fcvMainFrameLayout))
    }
}
