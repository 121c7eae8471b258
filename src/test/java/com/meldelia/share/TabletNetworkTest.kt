/*
 * Robolectric tests under the sw600dp qualifier, where the app opens one host activity and moves
 * between fragments with a NavController. Each test calls open() to sign in and build the host,
 * then either taps a sidebar tile or navigates straight to a destination. It then waits on the
 * current destination or a view's text before checking intents, the clipboard, back stack
 * arguments or list contents. host is set only by open(), and nav and text() read through it, so
 * open() must run first in each test. After each test the app-wide navigation stack in
 * AppConstants is reset.
 */
package com.meldelia.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.leadsdetails.texts
import com.meldelia.stubserver.CompanyServer
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebServices
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tablet's My Network, app QR code, down line and advocates tree, in the tablet host. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class TabletNetworkTest {

    @get:Rule
    val server = CompanyServerRule()

    /** The QR code and tree screens put their names on the app's navigation stack, which outlives a test. */
    @After
    fun clearNavigationStack() {
        // Without this reset, screen names pushed in one test would still be on the stack when the
        // next test starts.
        AppConstants.initializeLocalStack()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Until open() assigns it, any use of nav, text() or tapTile() throws.
     */
    private lateinit var host: FragmentViewActivity
    /**
     * The controller is looked up again on each read from the host's fragment container.
     */
    private val nav: NavController get() = host.findNavController(R.id.fcvMainFrameLayout)

    private fun open(email: String, password: String) {
        host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn(email, password)).setup().get()
    }

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    /** The sidebar tile with that label, tapped. */
    private fun tapTile(label: String) {
        val tiles = host.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        // childCount counts only laid-out tiles, so the wait is for layout. first() throws if no
        // laid-out tile shows the label.
        waitUntil { tiles.childCount > 0 }
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { label in texts(it) }.performClick()
    }

    @Test
    fun shareOptionStartsItsAppWithTheLinkAndTheQrCodeOpensInTheHost() {
        open("ann@advocate.test", "advocate-pass")
        // The Share tile is tapped only once the referral share text is stored.
        waitUntil { AdvocatePreference.getStringValue("ref_share_msg", "") != "" }
        tapTile("Share")
        waitUntil { nav.currentDestination?.id == R.id.shareAdvocateFragment }
        val options = host.findViewById<RecyclerView>(R.id.rv_share_referral_link_divided)
        waitUntil { options.childCount > 0 }
        // Unlike the phone test's row(), this lookup does not scroll. It sees only the options
        // whose views are currently attached.
        val row = { label: String -> (0 until options.childCount).map { options.getChildAt(it) }.first { label in texts(it) } }
        row("Send a Text Message").performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith(CompanyServer.baseUrl + "mobile/refer/ANN11?via=sms"))

        // Scrolling to position 7 and idling the looper lays out later options, so the QR code row
        // looked up next is among the attached children.
        options.scrollToPosition(7)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        row("Share with QR code").performClick()
        // On a tablet the QR code opens as a destination inside the host, not as a separate
        // activity.
        waitUntil { nav.currentDestination?.id == R.id.qRCodeFragment }
        waitUntil { text(R.id.tv_qr_code_company_code_label) == CompanyServer.baseUrl + "mobile/app/ANN11" }
        assertEquals("Share with QR code", text(R.id.textTitle))
    }

    @Test
    fun myNetworkShowsTheFiguresAndCopiesAndSharesTheInviteLink() {
        open("ann@advocate.test", "advocate-pass")
        // This jumps straight to My Network without a sidebar tile.
        nav.navigate(R.id.myNetworkFragment)
        // The figures fill in after the server answers. Waiting on the earned amount covers the
        // pending amount and member count read right after.
        waitUntil { text(R.id.tv_my_down_tier_earned) == "$35.50" }
        assertEquals("$10.00", text(R.id.tv_my_down_tier_pending))
        assertEquals("3", text(R.id.tv_my_down_tier_member))

        // The invite link here is MOBILE_APP_PATH followed directly by the code, with no "invite/"
        // segment.
        val invite = WebServices.MOBILE_APP_PATH + "ANN11"
        host.findViewById<View>(R.id.tv_icon_copy_affiliate_code).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(invite, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The share grid: the company's ways but the clipboard and the QR code, SMS first.
        val grid = host.findViewById<RecyclerView>(R.id.rv_share_menu_option)
        waitUntil { grid.childCount > 0 }
        assertEquals(6, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith(invite))
    }

    @Test
    fun myNetworkOpensTheTeamTiersAndTheTrainingDocument() {
        open("ann@advocate.test", "advocate-pass")
        nav.navigate(R.id.myNetworkFragment)
        waitUntil { text(R.id.tv_my_down_tier_member) == "3" }
        host.findViewById<View>(R.id.tv_team_tier_hint).performClick()
        assertEquals(R.id.loadInAppContentFragment, nav.currentDestination!!.id)
        // The tier page receives the signed-in user's id as a "user_id" query parameter in the
        // "actionLink" argument.
        assertEquals(WebServices.LOAD_TIER_PAGE + "?user_id=11", nav.currentBackStackEntry!!.arguments!!.getString("actionLink"))

        // Going back recreates the My Network views. The looper is idled and the member count is
        // awaited again before the next hint is tapped.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { text(R.id.tv_my_down_tier_member) == "3" }
        host.findViewById<View>(R.id.tv_training_hint).performClick()
        assertEquals(R.id.loadInAppContentFragment, nav.currentDestination!!.id)
        // The training document's address is passed through unchanged as "actionLink".
        assertEquals("https://docs.acme-solar.test/training.pdf", nav.currentBackStackEntry!!.arguments!!.getString("actionLink"))
    }

    @Test
    fun myAppCodeShowsTheServersLink() {
        open("sam@salesrep.test", "salesrep-pass")
        tapTile("My App Code")
        waitUntil { nav.currentDestination?.id == R.id.qRCodeFragment }
        // The label shows the stub server's app link with the sales rep's code.
        waitUntil { text(R.id.tv_qr_code_company_code_label) == CompanyServer.baseUrl + "mobile/app/SAM21" }

        // Its share sheet's "Text one of my referrals" picks the referral in the host.
        host.findViewById<View>(R.id.top_lay_qr_code).performClick()
        // The share sheet is a dialog, so its option is found in the latest dialog, not in the
        // host.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_qrcode_share_referral).performClick()
        // The destination changes synchronously on the click. The title appears only after the
        // referral screen loads, hence the wait.
        assertEquals(R.id.referralHistoryFragment, nav.currentDestination!!.id)
        waitUntil { text(R.id.textTitle) == "Select Referral" }
    }

    @Test
    fun downTierSearchNarrowsTheList() {
        open("ann@advocate.test", "advocate-pass")
        tapTile("Down Tiers")
        waitUntil { nav.currentDestination?.id == R.id.downTierFragment }
        // The lambda looks the list up again on each call. The safe calls in the wait allow for a
        // list or adapter that is not there yet.
        val list = { host.findViewById<RecyclerView>(R.id.rv_down_tier_list) }
        waitUntil { list()?.adapter?.itemCount == 3 }
        host.findViewById<EditText>(R.id.edt_search).setText("dana")
        // The count is asserted right after setText, so the filtering has to happen synchronously
        // on the text change.
        assertEquals(1, list().adapter!!.itemCount)
    }

    @Test
    fun advocatesTreeOpensAnAdvocatesReferrals() {
        open("sam@salesrep.test", "salesrep-pass")
        tapTile("Advocates")
        waitUntil { nav.currentDestination?.id == R.id.advocatesTreeFragment }
        val tree = host.findViewById<RecyclerView>(R.id.rv_advocates_tree)
        // The wait needs one top-level entry and a laid-out child view, because getChildAt(0) must
        // return that entry.
        waitUntil { tree.adapter?.itemCount == 1 && tree.childCount > 0 }
        tree.getChildAt(0).performClick()
        // Tapping the entry expands it, growing the list from one item to four.
        assertEquals(4, tree.adapter!!.itemCount)
        // The looper is idled so the new rows are laid out before the tree's texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue("Liam Lead" in texts(tree))
    }
}
