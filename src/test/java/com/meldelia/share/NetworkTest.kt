/*
 * Covers the sales rep's home tiles, the side menu, the down-tier list and the advocates tree
 * against the stub server. shown forces a measure and layout pass on a RecyclerView and runs the
 * main looper briefly, because rows bind only once laid out. openTile signs in a sales rep, waits
 * for the labelled tile and taps it. Each test then builds the started activity from the captured
 * intent. Checks compare shown figures, the cached QR image and the SMS share intent with the
 * server's records.
 */
package com.meldelia.share

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.leadsdetails.texts
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.downtier.DownTierActivity
import com.meldelia.ui.downtier.MyNetworkActivity
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.ui.salesRep.AdvocatesTreeActivity
import com.meldelia.utils.AppConstants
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My Network (MyNetworkActivity), the app QR code (QRCodeActivity), the down line (DownTierActivity) and a sales rep's advocates tree. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @get:Rule
    val server = CompanyServerRule()

    /** The QR code and tree screens put their names on the app's navigation stack, which outlives a test. */
    @After
    fun clearNavigationStack() {
        AppConstants.initializeLocalStack()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The texts the list shows, its rows all laid out. */
    private fun shown(list: RecyclerView): List<String> {
        // Zero specs mean UNSPECIFIED, so the list measures without a parent constraint.
        list.measure(0, 0)
        // A box far taller than the rows need, so every adapter position gets a bound child.
        list.layout(0, 0, 1000, 10000)
        // Advancing the main looper 50 ms runs work the layout pass posted, such as pending
        // adapter updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return texts(list)
    }

    /** The sales rep's home tile with that label, tapped. */
    private fun openTile(email: String, label: String) {
        // Every caller signs in with the same password, so only the email varies.
        val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(email, "salesrep-pass")).setup().get()
        val tiles = home.findViewById<RecyclerView>(R.id.rv_main_dashboard_menu_sales_rep)
        // shown rather than texts, so tiles are laid out and bound before each check.
        waitUntil { label in shown(tiles) }
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { label in texts(it) }.performClick()
    }

    @Test
    fun myAppCodeShowsTheServersQrCodeAndSharesItsLink() {
        openTile("sam@salesrep.test", "My App Code")
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java, waitForStart(QRCodeActivity::class.java)).setup().get()
        // The link is the stub server's base URL plus the company's app path.
        val link = CompanyServer.baseUrl + "mobile/app/SAM21"
        waitUntil { screen.findViewById<TextView>(R.id.tv_qr_code_company_code_label).text.toString() == link }
        // The company row's QR image must be cached in preferences under qrCodeImage.
        assertEquals(server.server.store.company("1001")!!.str("app_qr_code"), AdvocatePreference.getStringValue("qrCodeImage", ""))
        // The image view gets its drawable only after the image loads.
        waitUntil { screen.findViewById<ImageView>(R.id.iv_in_app_qr_code).drawable != null }

        // Tapping the QR area opens the share dialog, whose SMS option starts the message.
        screen.findViewById<View>(R.id.top_lay_qr_code).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_qrcode_share_sms).performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SMS text embeds the same link the screen shows.
        assertEquals("Sam invites you to the Acme Solar app: $link", sms.getStringExtra("sms_body"))
    }

    @Test
    fun myNetworkFromTheMenuShowsTheFigures() {
        val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        // The menu as its toolbar icon opens it (unanimated: Robolectric draws no frames).
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        val menu = home.findViewById<RecyclerView>(R.id.rv_left_menu)
        waitUntil { "My Network" in shown(menu) }
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "My Network" in texts(it) }.performClick()
        val screen = Robolectric.buildActivity(MyNetworkActivity::class.java, waitForStart(MyNetworkActivity::class.java)).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // Amounts show with two decimals; waiting on one figure means the fetch is done before the
        // others are read.
        waitUntil { text(R.id.tv_my_down_tier_earned) == "$35.50" }
        assertEquals("$10.00", text(R.id.tv_my_down_tier_pending))
        assertEquals("3", text(R.id.tv_my_down_tier_member))
        assertEquals("My Network", text(R.id.textTitle))
    }

    @Test
    fun downTierSearchNarrowsTheListByNameOrEmail() {
        signIn("ann@advocate.test", "advocate-pass")
        // Built directly, with no intent, right after signing in.
        val screen = Robolectric.buildActivity(DownTierActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_down_tier_list)
        // The adapter count, not the children, shows the three members have loaded.
        waitUntil { list.adapter?.itemCount == 3 }
        assertTrue(listOf("Dana Down", "Level 1", "Eli Lower", "Level 2", "Fay Friend", "Inactive").all { it in shown(list) })

        val search = screen.findViewById<EditText>(R.id.edt_search)
        search.setText("lower")
        // Matching is case-insensitive, so "lower" finds the surname; the filter keeps only name
        // texts for the comparison.
        assertEquals(listOf("Eli Lower"), shown(list).filter { it.endsWith("Lower") || it.endsWith("Down") || it.endsWith("Friend") })
        search.setText("friends.test")
        // A search on the email domain narrows the list to one member.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue("fay@friends.test" in shown(list))
        search.setText("nobody")
        // With no match the list is hidden and an error message shows instead.
        assertTrue(!list.isShown)
        assertEquals("Search contain not found", screen.findViewById<TextView>(R.id.tv_error_message).text.toString())
    }

    @Test
    fun advocatesTreeListsTheRepsAdvocatesWithTheirReferrals() {
        openTile("sam@salesrep.test", "Advocates")
        val screen = Robolectric.buildActivity(AdvocatesTreeActivity::class.java, waitForStart(AdvocatesTreeActivity::class.java)).setup().get()
        val tree = screen.findViewById<RecyclerView>(R.id.rv_advocates_tree)
        waitUntil { tree.adapter?.itemCount == 1 }
        // The filter drops the row's icon glyph; the "3" matches the three referrals that
        // expanding the row adds below.
        assertEquals(listOf("Ann Advocate", "3"), shown(tree).filter { it != "\uf0da" })

        // Tapping the advocate expands it in place, so the adapter grows from 1 to 4 items.
        tree.getChildAt(0).performClick()
        assertEquals(4, tree.adapter!!.itemCount)
        assertTrue(listOf("Liam Lead", "Unverified", "Mia Prospect", "Working", "Noah Buyer", "Sold").all { it in shown(tree) })

        // A name matching no advocate empties the adapter.
        screen.findViewById<EditText>(R.id.ed_advocate_list_search).setText("bob")
        assertEquals(0, tree.adapter!!.itemCount)
    }
}
