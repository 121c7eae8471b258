/*
 * Runs the home inside the tablet host, FragmentViewActivity under the sw600dp qualifier, with the
 * user signed in through the rule's server. It checks the rewards shown there. It checks that a
 * new referral notification moves the host to addLeadFragment with the lead loaded for editing. It
 * checks that sidebar entries keep their icon, badge and colours after a chat push has them
 * redrawn. The host is built straight from the sign-in intent, and views are read only after
 * waitUntil or settle.
 */
package com.meldelia.dashboard

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.meldelia.R
import com.meldelia.monitoring.texts
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.settle
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.utils.NotificationMessageService
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home as the tablet host's start destination. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class TabletDashBoardTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * Building from the sign-in intent makes the host start as it would after a real login.
     */
    private fun host(email: String, password: String) =
        Robolectric.buildActivity(FragmentViewActivity::class.java, signIn(email, password)).setup().get()

    @Test
    fun advocateTabletHomeShowsTheRewardsAndCounts() {
        val host = host("ann@advocate.test", "advocate-pass")
        val earned = host.findViewById<TextView>(R.id.tv_reward_earned_amount)
        // The other amounts are read without a wait, once the earned amount shows $150.00.
        waitUntil { earned.text.toString() == "$150.00" }
        assertEquals("$100.00", host.findViewById<TextView>(R.id.tv_reward_paid_amount).text.toString())
        assertEquals("1", host.findViewById<TextView>(R.id.tv_dashboard_sold_referral_count).text.toString())
    }

    @Test
    fun newReferralNotificationOpensTheLeadInTheHost() {
        val host = host("sam@salesrep.test", "salesrep-pass")
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END, false)
        val list = host.findViewById<RecyclerView>(R.id.rvNotifications)
        // The row picked is the first whose relMainRight part is visible, and the asserts below
        // expect it to open lead 101.
        waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.relMainRight).visibility == View.VISIBLE } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.relMainRight).visibility == View.VISIBLE }

        WebKeys.ACTION = "" // as in a new process, where no other screen has opened a lead
        row.findViewById<View>(R.id.relMain).performClick()
        // Navigation happens inside the host, so the wait is on the nav controller's destination
        // and not on a started intent.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.addLeadFragment }
        // The form check after this uses a safe call, so until the field exists the text reads
        // "null" and the wait keeps going.
        assertEquals("101", WebKeys.selectedLead!!.lead_id)
        // The lead is shown for editing, not an empty Add form.
        waitUntil { host.findViewById<TextView>(R.id.ed_add_referral_firstName)?.text.toString() == "Liam" }
    }

    @Test
    fun sidebarEntriesDrawnAgainForAChatMessageKeepTheirOwnLook() {
        val host = host("ann@advocate.test", "advocate-pass")
        val list = host.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        // The advocate's sidebar shows seven entries before the message arrives.
        waitUntil { list.childCount == 7 }
        // A chat message counts one unread and has the sidebar drawn again.
        val message = Bundle().apply {
            putString("type", "2")
            putString("message", """{"username":"Sam Rep","message":"Call me back"}""")
        }
        // Robolectric creates the service and hands it the message directly, as happens on a push,
        // and settle runs the redraw before the rows are read.
        Robolectric.buildService(NotificationMessageService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        settle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        for (row in rows) {
            val title = row.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).text.toString()
            // Contact Us is the only entry without a glyph, and Messages is the only one whose
            // count badge shows.
            val glyph = if (title == "Contact Us") View.GONE else View.VISIBLE
            // The title is the failure message, so a failing entry is named.
            assertEquals(title, glyph, row.findViewById<View>(R.id.tv_main_dashboard_menu_icon).visibility)
            val badge = if (title == "Messages") View.VISIBLE else View.GONE
            assertEquals(title, badge, row.findViewById<View>(R.id.tv_dashboardMessage_count).visibility)
        }

        // Add Referral is orange, every other entry blue; a tapped entry is inverted in its own colour.
        rows.first { "Share" in texts(it) }.performClick()
        val addReferral = rows.first { "Add Referral" in texts(it) }
        val card = addReferral.findViewById<CardView>(R.id.cv_main_menu_background)
        // The card background, and the title text once the entry is tapped, must both carry this
        // colour value.
        assertEquals(0xFFFB8C00.toInt(), (card.background as GradientDrawable).color!!.defaultColor)
        addReferral.performClick()
        assertEquals(0xFFFB8C00.toInt(), addReferral.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).currentTextColor)
    }
}
