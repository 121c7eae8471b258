package com.meldelia.dashboard

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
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

    private fun host(email: String, password: String) =
        Robolectric.buildActivity(FragmentViewActivity::class.java, signIn(email, password)).setup().get()

    @Test
    fun advocateTabletHomeShowsTheRewardsAndCounts() {
        val host = host("ann@advocate.test", "advocate-pass")
        val earned = host.findViewById<TextView>(R.id.tv_reward_earned_amount)
        waitUntil { earned.text.toString() == "$150.00" }
        assertEquals("$100.00", host.findViewById<TextView>(R.id.tv_reward_paid_amount).text.toString())
        assertEquals("1", host.findViewById<TextView>(R.id.tv_dashboard_sold_referral_count).text.toString())
    }

    @Test
    fun newReferralNotificationOpensTheLeadInTheHost() {
        val host = host("sam@salesrep.test", "salesrep-pass")
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END, false)
        val list = host.findViewById<RecyclerView>(R.id.rvNotifications)
        waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.relMainRight).visibility == View.VISIBLE } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.relMainRight).visibility == View.VISIBLE }

        WebKeys.ACTION = "" // as in a new process, where no other screen has opened a lead
        row.findViewById<View>(R.id.relMain).performClick()
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.addLeadFragment }
        assertEquals("101", WebKeys.selectedLead!!.lead_id)
        // The lead is shown for editing, not an empty Add form.
        waitUntil { host.findViewById<TextView>(R.id.ed_add_referral_firstName)?.text.toString() == "Liam" }
    }
}
