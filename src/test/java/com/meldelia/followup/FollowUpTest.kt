/*
 * Drives the follow-up list through Robolectric against the stub company server that
 * CompanyServerRule starts for each test. Each test signs in as Sam, writes follow_ups rows
 * straight into the server store with follow, then opens the list in FollowUpActivity or, on an
 * sw600dp tablet, through the sidebar of FragmentViewActivity. listAndRemove is the check both
 * hosts share: it waits for the rows to be drawn, removes Liam Lead, and confirms that the server
 * table and the list are both empty. Because the screens keep the selected lead, the action and
 * the navigation stack in WebKeys fields, those are reset after every test.
 */
package com.meldelia.followup

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.followUp.FollowUpActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A sales rep's follow-ups (FollowUpActivity/Fragment, FollowUpPresenter, FollowUpAdapter). */
@RunWith(RobolectricTestRunner::class)
class FollowUpTest {

    /**
     * Its store holds the server-side data that the screens fetch and change, and the tests read
     * and write it directly.
     */
    @get:Rule
    val server = CompanyServerRule()

    @After
    fun clearSelection() {
        // These WebKeys values live for the whole process, so a value left by one test, such as
        // the EDIT_LEAD set by the row tap in the first test, would leak into the next test.
        WebKeys.selectedLead = null
        WebKeys.ACTION = ""
        WebKeys.localNavStack.clear()
    }

    /** Sam follows these leads (as the referral rows' follow button leaves them on the server). */
    private fun follow(vararg leadIds: String) = leadIds.forEach { id ->
        server.server.store.insert("follow_ups", JsonObject().apply {
            // Every row is written for sales rep 21. Lead 101 shows as Liam Lead and 102 as Mia
            // Prospect in the tests below.
            addProperty("sales_rep_id", "21")
            addProperty("lead_id", id)
        })
    }

    /**
     * Searches only the rows the RecyclerView has attached as children. first throws
     * NoSuchElementException when no drawn row shows the text, which fails the test.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

    /** Shows the follow-ups, waits until they are drawn with their leads, removes Liam Lead. */
    private fun listAndRemove(screen: View) {
        val list = screen.findViewById<RecyclerView>(R.id.rv_follow_up_list)
        // Waiting for Ann Advocate, and not only the lead's own name, makes sure each row is drawn
        // with its lead data before the list is checked.
        waitUntil { "Ann Advocate" in texts(list) }
        // texts returns texts in view order, so the first entry belongs to the top row.
        assertEquals("Liam Lead", texts(list).first())
        list.row("Liam Lead").findViewById<View>(R.id.iv_referral_follow_up_remove).performClick()
        // The toast shows that the removal answer came back; only after it are the server table
        // and the list checked.
        waitUntil { "Liam Lead removed from Follow-Up" == ShadowToast.getTextOfLatestToast() }
        // Both callers follow only lead 101, so zero rows means the tap removed the server row and
        // not just the list entry.
        assertEquals(0, server.server.store.rows("follow_ups").size)
        assertEquals(0, list.childCount)
    }

    @Test
    fun followedLeadIsListedCalledOpenedAndRemoved() {
        signIn("sam@salesrep.test", "salesrep-pass")
        follow("101")
        // setup runs create, start and resume, so the list starts loading here.
        val activity = Robolectric.buildActivity(FollowUpActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_follow_up_list)
        waitUntil { "Ann Advocate" in texts(list) }
        // The application shadow records the activities started from the list, which lets the call
        // tap and the open tap be checked one after the other.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        list.row("Liam Lead").findViewById<View>(R.id.iv_referral_follow_up_call).performClick()
        // A call tap starts a dial intent, not a direct call, with the lead's phone number in a
        // tel: URI.
        assertEquals(Intent.ACTION_DIAL to "tel:5550131101", app.nextStartedActivity.let { it.action to it.dataString })
        list.row("Liam Lead").findViewById<View>(R.id.cl_follow_up_names).performClick()
        assertEquals(AddLeadActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Opening a row hands the lead to AddLeadActivity through WebKeys, not through the intent,
        // with ACTION set to EDIT_LEAD.
        assertEquals("101" to "EDIT_LEAD", WebKeys.selectedLead!!.lead_id to WebKeys.ACTION)
        listAndRemove(activity.window.decorView)
    }

    @Test
    fun searchFiltersFollowUpsByName() {
        signIn("sam@salesrep.test", "salesrep-pass")
        follow("101", "102")
        val activity = Robolectric.buildActivity(FollowUpActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_follow_up_list)
        waitUntil { "Mia Prospect" in texts(list) && "Ann Advocate" in texts(list) }
        activity.findViewById<View>(R.id.imgFind).performClick()
        // The leading space and lower case make this check stronger: " mia p" must still match Mia
        // Prospect, so the search trims the text and ignores case.
        activity.findViewById<EditText>(R.id.ed_follow_up_list_search).setText(" mia p")
        waitUntil { "Liam Lead" !in texts(list) }
        assertEquals("Mia Prospect", texts(list).first())
        // After the search icon is tapped, the list must show both leads again.
        activity.findViewById<View>(R.id.iv_follow_up_list_search_icon).performClick()
        waitUntil { "Liam Lead" in texts(list) && "Mia Prospect" in texts(list) }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletFollowedLeadIsListedAndRemoved() {
        // Here the row is stored before sign-in; the list is fetched only once the Follow-Ups tile
        // opens it.
        follow("101")
        // signIn returns the intent that the login flow starts, and the host is built from it so
        // it receives the same extras.
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        val menu = host.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        waitUntil { menu.childCount > 0 }
        menu.row("Follow-Ups").performClick()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        // Both the destination and the list view are awaited, because the destination can change
        // before the fragment has inflated its view.
        waitUntil { nav.currentDestination?.id == R.id.followUpFragment && host.findViewById<View>(R.id.rv_follow_up_list) != null }
        // Passing the nav host container instead of the decor view keeps the list lookup inside
        // the fragment.
        listAndRemove(host.findViewById(R.id.fcvMainFrameLayout))
    }
}
