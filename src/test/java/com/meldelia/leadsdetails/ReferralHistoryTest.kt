/*
 * Opens the referral history as advocate Ann or sales rep Sam and checks its tabs against the stub
 * server. On a phone the history runs in ReferralHistoryActivity; on a tablet it runs inside
 * FragmentViewActivity, opened from the sidebar. open and tabletTile sign in with the password
 * that matches the email. tab selects a pager page and waits until its fragment shows the expected
 * text and any loading dialog has closed. The top-level texts and row helpers, also used by
 * AddLeadTest in this package, read the page's list. WebKeys and AdvocatePreference carry the
 * chosen lead and the share texts between screens.
 */
package com.meldelia.leadsdetails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.fragments.UnverifiedReferralFragment
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.ui.leadsdetails.ReferralPagerAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral history (ReferralHistoryActivity and its tabs) of an advocate and of a sales rep. */
@RunWith(RobolectricTestRunner::class)
class ReferralHistoryTest {

    @get:Rule
    val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(email: String, share: Boolean = false): ReferralHistoryActivity {
        // The password follows the email prefix: any email starting with sam signs in as the sales
        // rep, and every other email as an advocate.
        signIn(email, if (email.startsWith("sam")) "salesrep-pass" else "advocate-pass")
        // isShareReferral puts the screen into share mode, which retitles it and makes a row tap
        // text the link.
        val intent = Intent(app, ReferralHistoryActivity::class.java).putExtra("isShareReferral", share)
        return Robolectric.buildActivity(ReferralHistoryActivity::class.java, intent).setup().get()
    }

    /** Shows the tab and waits until it lists text and its loading dialog is gone. */
    private fun tab(activity: Activity, position: Int, text: String): View {
        val pager = activity.findViewById<ViewPager>(R.id.vp_referral_history)
        pager.currentItem = position
        val page = (pager.adapter as ReferralPagerAdapter).getItem(position)
        waitUntil {
            // The dialog check applies only to UnverifiedReferralFragment pages. For any other
            // page the cast gives null, null != true holds, and only the text is awaited.
            page.view != null && text in texts(page.requireView()) &&
                (page as? UnverifiedReferralFragment)?.mCustomLoadingDialog?.isShowing != true
        }
        return page.requireView()
    }

    @Test
    fun advocateSeesReferralsByStatusWithEarnedTotal() {
        val activity = open("ann@advocate.test")
        val tabs = activity.findViewById<TabLayout>(R.id.tb_referral_count)
        assertEquals(
            listOf("Unverified Referrals", "Working Referrals", "Verified Referrals", "Sold Referrals", "Closed Referrals", "Extra Pay"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        tab(activity, 0, "Liam Lead")
        tab(activity, 1, "Mia Prospect")
        val sold = tab(activity, 3, "Noah Buyer")
        // The sold tab also shows the earned total, here $250.00 with Noah Buyer as the only sold
        // referral.
        assertTrue("$250.00" in texts(sold))
    }

    /** The tablet host, with the sidebar tile of that label tapped. */
    private fun tabletTile(email: String, label: String): FragmentViewActivity {
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java,
            signIn(email, if (email.startsWith("sam")) "salesrep-pass" else "advocate-pass")).setup().get()
        val tiles = host.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        waitUntil { tiles.childCount > 0 }
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { label in texts(it) }.performClick()
        // The sidebar tile navigates inside the host instead of starting ReferralHistoryActivity,
        // so the test waits for the destination.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.referralHistoryFragment }
        return host
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletReferralHistoryOpensInTheHostAndARowOpensTheLead() {
        val host = tabletTile("ann@advocate.test", "Referral History")
        tab(host, 1, "Mia Prospect")
        tab(host, 3, "Noah Buyer")
        row(tab(host, 0, "Liam Lead"), "Liam Lead").performClick()
        // On a tablet the row opens the lead form as addLeadFragment in the same host, and the
        // lead is still handed over through WebKeys.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.addLeadFragment }
        assertEquals("101", WebKeys.selectedLead!!.lead_id)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletSalesRepSearchesTheReferrals() {
        val host = tabletTile("sam@salesrep.test", "Referrals")
        // Back from a referral opened in the host, the same tabs search.
        row(tab(host, 0, "Liam Lead"), "Liam Lead").findViewById<View>(R.id.cl_referral_sales_rep_names).performClick()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        waitUntil { nav.currentDestination?.id == R.id.addLeadFragment }
        // popBackStack returns to the history, whose view is rebuilt, so the page is fetched again
        // through tab rather than reused.
        nav.popBackStack()
        waitUntil { host.findViewById<View>(R.id.vp_referral_history) != null }
        val page = tab(host, 0, "Liam Lead")
        host.findViewById<View>(R.id.imgFind).performClick()
        page.findViewById<TextView>(R.id.ed_referrals_list_search).text = "zzz"
        // "zzz" matches no name, so the search must hide Liam Lead.
        waitUntil { "Liam Lead" !in texts(page) }
    }

    @Test
    fun earnedTotalIsTheFetchedOne() {
        signIn("ann@advocate.test", "advocate-pass")
        // The controller is kept, not just the activity, so the same screen can be paused and
        // resumed later.
        val screen = Robolectric.buildActivity(ReferralHistoryActivity::class.java, Intent(app, ReferralHistoryActivity::class.java)).setup()
        val sold = tab(screen.get(), 3, "Noah Buyer")
        assertEquals("$250.00", sold.findViewById<TextView>(R.id.tv_unverified_earned_amount).text.toString())
        // Mia's referral is sold too; back on the screen, its tabs fetch again.
        server.server.store.find("leads", "lead_id", "102")!!.apply { addProperty("status", "sold"); addProperty("amt", "400") }
        // Resuming makes the tabs fetch again, and the total then covers both sold referrals:
        // 250.00 + 400 = $650.00. This shows the amount comes from the server rather than from the
        // first load.
        screen.pause().resume()
        waitUntil { "Mia Prospect" in texts(sold) }
        assertEquals("$650.00", sold.findViewById<TextView>(R.id.tv_unverified_earned_amount).text.toString())
    }

    @Test
    fun extraPayListsPaymentsAndTheirTotal() {
        val activity = open("ann@advocate.test")
        // Extra Pay is the sixth tab, index 5; its rows show the payment description, the related
        // lead's name and the amount.
        val extraPay = tab(activity, 5, "Sold referral bonus")
        assertTrue("Mia Prospect" in texts(extraPay))
        assertTrue("$35.50" in texts(extraPay))
    }

    @Test
    fun tappingAReferralOpensItForEditing() {
        val activity = open("ann@advocate.test")
        val page = tab(activity, 0, "Liam Lead")
        row(page, "Liam Lead").performClick()
        // On a phone a row tap starts AddLeadActivity and sets WebKeys for it to read: EDIT_LEAD
        // and lead 101.
        assertEquals(AddLeadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("EDIT_LEAD", WebKeys.ACTION)
        assertEquals("101", WebKeys.selectedLead!!.lead_id)
    }

    @Test
    fun salesRepFollowsAndUnfollowsAReferral() {
        val activity = open("sam@salesrep.test")
        val page = tab(activity, 0, "Liam Lead")
        // Each page the pager has made (this one and the next) loads the follow-ups after its list and keeps them
        // on the device; a later answer would overwrite the follow made here, so tap once every page has settled.
        val pages = activity.findViewById<ViewPager>(R.id.vp_referral_history).adapter as ReferralPagerAdapter
        waitUntil {
            (0 until pages.count).map { pages.getItem(it) as? UnverifiedReferralFragment }
                .all { it?.view == null || !it.mCustomLoadingDialog.isShowing }
        }
        // The favorite icon toggles: the first tap follows the lead and the second unfollows it.
        val favorite = row(page, "Liam Lead").findViewById<View>(R.id.iv_referral_sales_rep_favorite)
        favorite.performClick()
        // The follow is confirmed on the server for rep 21 and then on the device through
        // isBeingFollowed, so the second tap acts on a known follow.
        waitUntil { server.server.store.rows("follow_ups", "sales_rep_id", "21").any { it.get("lead_id").asString == "101" } }
        waitUntil { AppConstants.isBeingFollowed("101") }
        favorite.performClick()
        // After the second tap no follow_ups row remains.
        waitUntil { server.server.store.rows("follow_ups").isEmpty() }
    }

    @Test
    fun salesRepSearchesByName() {
        val activity = open("sam@salesrep.test")
        val page = tab(activity, 0, "Liam Lead")
        activity.findViewById<View>(R.id.imgFind).performClick()
        page.findViewById<TextView>(R.id.ed_referrals_list_search).text = "zzz"
        waitUntil { "Liam Lead" !in texts(page) }
        // " liam l" brings the row back, which shows the search trims the leading space and
        // ignores case.
        page.findViewById<TextView>(R.id.ed_referrals_list_search).text = " liam l"
        waitUntil { "Liam Lead" in texts(page) }
    }

    @Test
    fun selectingAReferralToShareTextsItTheLink() {
        val activity = open("sam@salesrep.test", share = true)
        // The message asserted below must be the stored share text, a space, and then the stored
        // link.
        AdvocatePreference.saveStringValue("qrCodeUrl", "https://acme.test/r/SAM21")
        AdvocatePreference.saveStringValue("qrCodeShareTex", "Meet Acme Solar")
        assertEquals("Select Referral", activity.findViewById<TextView>(R.id.textTitle).text.toString())
        val page = tab(activity, 0, "Liam Lead")
        row(page, "Liam Lead").findViewById<View>(R.id.cl_referral_sales_rep_names).performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // startsWith is used because the smsto uri may carry more than the number.
        assertTrue(sms.data.toString().startsWith("smsto:5550131101"))
        assertEquals("Meet Acme Solar https://acme.test/r/SAM21", sms.getStringExtra("sms_body"))
    }
}

/** The texts shown in the view and below it. */
fun texts(view: View): List<String> = when {
    // A hidden view and everything under it give no text, so a filtered-out row or a page that is
    // not shown gives no match.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited in index order, so texts come out in the order the views are laid out
    // in their parents.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The list row that shows text. */
fun row(page: View, text: String): View {
    // Only the page's rv_unverified_referral_list is searched, so this works for any tab built on
    // that list id; a page without it throws.
    val list = page.findViewById<ViewGroup>(R.id.rv_unverified_referral_list)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
}
