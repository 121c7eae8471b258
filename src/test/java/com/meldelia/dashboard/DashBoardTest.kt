/*
 * Runs the home screen under Robolectric for an advocate account and a sales rep account against
 * the rule's server. It checks the rewards and counts, the tiles and side menu built from the
 * store's left_menu rows, the notification drawer, and the logouts the server forces. Tests sign
 * in through home and find list rows with RecyclerView.row, which scrolls each position into view
 * because rows off screen have no view holder. started drains the queue of started intents until
 * one matches, so screens the app launches along the way don't upset the order of checks. Store
 * changes made before a screen starts are what that screen then reads.
 */
package com.meldelia.dashboard

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.routes.companyData
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.LoadInAppContentActivity
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.downtier.DownTierActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.monitoring.MonitoringActivity
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.ui.wallet.AdvocateWalletActivity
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
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashBoardTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * The application's shadow holds the queue of started intents that started and restarted
     * consume.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val store get() = server.server.store

    /** Signs in and opens the home the login started, once its menu is there. */
    private fun home(email: String, password: String): DashBoardActivity {
        // The home is built from the intent signIn returns, and waiting for the left menu's
        // adapter gives it time to load before tests read its views.
        val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(email, password)).setup().get()
        waitUntil { home.findViewById<RecyclerView>(R.id.rv_left_menu).adapter != null }
        return home
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Collects the text of every TextView under a view, depth first, so a row matches on any of
     * its labels; Buttons and EditTexts count because they are TextViews, and other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list that shows the text, scrolled to. */
    private fun RecyclerView.row(text: String): View {
        // Without this wait, a list that is still empty would skip the loop and throw at once.
        waitUntil { (adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until adapter!!.itemCount) {
            // A position with no laid-out holder returns null, so each one is scrolled to and the
            // main looper is idled 50 ms before the lookup.
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = findViewHolderForAdapterPosition(position)?.itemView
            // Matching is by prefix, so a legend label such as Sold (1) or the opening words of a
            // notification are enough.
            if (row != null && texts(row).any { it.startsWith(text) }) return row
        }
        throw AssertionError("No row shows $text")
    }

    /** Opens the notification drawer as its toolbar icon does. */
    private fun openNotifications(home: DashBoardActivity): RecyclerView {
        // The END drawer opens without animation, so its list is present at once.
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END, false)
        return home.findViewById(R.id.rvNotifications)
    }

    /** The next screen started that matches; screens the app starts on its own meanwhile are passed over. */
    private fun started(matches: (Intent) -> Boolean): Intent {
        // next lives outside the waiting block, so a match found on one pass is kept for the later
        // ones.
        var next: Intent? = null
        waitUntil {
            while (next == null) {
                // An empty queue breaks the pass with no match, and waitUntil runs the block
                // again; an intent that does not match is taken off the queue and is not seen
                // again.
                val started = app.nextStartedActivity ?: break
                if (matches(started)) next = started
            }
            next != null
        }
        return next!!
    }

    /**
     * Matching on the class name string also allows a screen that is not imported, as with the
     * share screen below.
     */
    private fun started(className: String) = started { it.component?.className == className }

    /** The app started again from its launcher, as the logout does. */
    private fun restarted() = started { it.hasCategory(Intent.CATEGORY_LAUNCHER) }

    @Test
    fun advocateHomeShowsTheRewardsCountsChartAndTilesThatOpenTheirScreens() {
        val home = home("ann@advocate.test", "advocate-pass")
        // The remaining amounts and counts are read without a wait, once the earned amount shows
        // $150.00.
        waitUntil { home.window.decorView.text(R.id.tv_reward_earned_amount) == "$150.00" }
        val root = home.window.decorView
        assertEquals("$100.00", root.text(R.id.tv_reward_paid_amount))
        assertEquals("1", root.text(R.id.tv_dashboard_unverified_referral_count))
        assertEquals("1", root.text(R.id.tv_dashboard_working_referral_count))
        assertEquals("1", root.text(R.id.tv_dashboard_sold_referral_count))
        assertEquals("0", root.text(R.id.tv_dashboard_verified_referral_count))
        val legend = home.findViewById<RecyclerView>(R.id.rv_legend)
        // row throws when no legend row starts with Sold (1), so this line is the assertion.
        legend.row("Sold (1)")

        // The tiles are the menu entries the company flags for the home.
        val tiles = home.findViewById<RecyclerView>(R.id.rv_main_dashboard_menu)
        // The expected count comes from the store: one tile for each left_menu row whose dashboard
        // column is 1.
        assertEquals(store.rows("left_menu").count { it.str("dashboard") == "1" }, tiles.adapter!!.itemCount)
        tiles.row("Referral History").performClick()
        started(ReferralHistoryActivity::class.java.name)
        tiles.row("Share").performClick()
        started("com.meldelia.ui.share.ShareAdvocateActivity")
        tiles.row("Down Tiers").performClick()
        started(DownTierActivity::class.java.name)
    }

    @Test
    fun sideMenuOpensItsEntriesAndSignsOut() {
        val home = home("ann@advocate.test", "advocate-pass")
        home.findViewById<View>(R.id.img_navigation).performClick()
        val menu = home.findViewById<RecyclerView>(R.id.rv_left_menu)
        // The side menu has one entry for every left_menu row.
        assertEquals(store.rows("left_menu").size, menu.adapter!!.itemCount)
        menu.row("Privacy Policy").performClick()
        started(PrivacyPolicyActivity::class.java.name)
        // Opening an entry's screen also closes the start drawer.
        assertTrue(!home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        menu.row("Monitoring").performClick()
        assertEquals("1", started(MonitoringActivity::class.java.name).getStringExtra("linkedType"))
        // The company's pages, from the stand-in server.
        for ((entry, text) in listOf("Our Website" to "Rooftop solar panels", "How The App Works" to "you earn a reward")) {
            menu.row(entry).performClick()
            // Each page screen is built from the intent its entry started, and the URL its WebView
            // last loaded is fetched and searched for a phrase of the page.
            val page = Robolectric.buildActivity(LoadInAppContentActivity::class.java, started(LoadInAppContentActivity::class.java.name)).setup().get()
            assertTrue(URL(shadowOf(page.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl).readText().contains(text))
        }

        // The wallet asks for the password again, then opens with the token the server gave.
        menu.row("Meldelia Wallet").performClick()
        // The wallet entry first starts the login screen with the email field disabled, so only
        // the password is typed.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java.name)).setup().get()
        assertTrue(!login.findViewById<EditText>(R.id.ed_new_login_UserName).isEnabled)
        login.findViewById<EditText>(R.id.ed_new_login_password).setText("advocate-pass")
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        val wallet = Robolectric.buildActivity(AdvocateWalletActivity::class.java, started(AdvocateWalletActivity::class.java.name)).setup().get()
        // The wallet token the store holds for user 11 must appear in the URL of the transaction
        // history page.
        val token = store.user("11")!!.str("wallet_access_token")
        assertEquals(CompanyServer.baseUrl + "mobile/transactionHistory.php?token=$token",
            shadowOf(wallet.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl)

        home.findViewById<View>(R.id.imgLogOut).performClick()
        // Logout restarts the app from its launcher and clears both the saved user id and the
        // api_key the store holds for user 11.
        restarted()
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        assertEquals("", store.user("11")!!.str("api_key"))
        // The login after it is a normal one.
        val email = openLogin().findViewById<EditText>(R.id.ed_new_login_UserName)
        assertTrue(email.isEnabled && email.text.isEmpty())
    }

    @Test
    fun notificationsAreMarkedReadWhenOpenedAndDeletedBySwipe() {
        val home = home("ann@advocate.test", "advocate-pass")
        val badge = home.findViewById<TextView>(R.id.textAppBarBadgeCount)
        waitUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())

        val list = openNotifications(home)
        // Opening the drawer marks every stored notification of user 11 as read and hides the
        // badge.
        waitUntil { badge.visibility == View.GONE }
        assertTrue(store.rows("notifications", "user_id", "11").all { it.str("is_read") == "1" })

        val row = list.row("Welcome to the Acme Solar")
        // The swipe deletes the row from the list, leaving one row, and from the store, where only
        // log id 1 remains.
        swipeAway(list, row)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("1"), store.rows("notifications", "user_id", "11").map { it.str("notification_log_id") })
    }

    private fun swipeAway(list: RecyclerView, row: View) {
        // y is the row's vertical middle, so every event of the gesture stays on that row.
        val y = row.top + row.height / 2f
        // Every event shares this down time, and time is the offset from it.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, time: Long) {
            val event = MotionEvent.obtain(start, start + time, action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        // Starts 10 px from the right edge and moves left by a tenth of the width every 20 ms; at
        // a width of 1000 the moves go 890, 790 and so on to -10, and the release comes at 220 ms.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - step * list.width / 10f, step * 20L)
        touch(MotionEvent.ACTION_UP, -10f, 220)
        // Two seconds of main-looper time let the swipe animation and the delete it starts run to
        // the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun salesRepHomeShowsTheStatsTrialBannerAndStaticMenu() {
        val home = home("sam@salesrep.test", "salesrep-pass")
        val stats = home.findViewById<TextView>(R.id.tv_label_sales_rep_stats)
        waitUntil { stats.text.isNotEmpty() }
        // The stats are one string, with three spaces between the counts, and are compared whole.
        assertEquals("Advocates: 1   Referrals: 3   Follow-Ups: 0", stats.text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cv_banner_trial_expiration).visibility)
        assertEquals("Your free trial of the sales rep app ends on March 31.", home.window.decorView.text(R.id.tv_banner_trial_text))

        val tiles = home.findViewById<RecyclerView>(R.id.rv_main_dashboard_menu_sales_rep)
        // The sales rep tiles are a fixed list in this order, not left_menu rows; the holders are
        // read without scrolling, so all six must already be laid out.
        assertEquals(listOf("Referrals", "Advocates", "Chat", "Follow-Ups", "Share", "My App Code"),
            (0 until tiles.adapter!!.itemCount).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.tv_main_dashboard_menu_title) })
        tiles.row("My App Code").performClick()
        started(QRCodeActivity::class.java.name)

        home.findViewById<View>(R.id.iv_banner_trial_close).performClick()
        assertEquals(View.GONE, home.findViewById<View>(R.id.cv_banner_trial_expiration).visibility)
    }

    @Test
    fun salesRepIsLoggedOutWhenTheCompanyTurnsTheSalesRepAppOff() {
        signIn("sam@salesrep.test", "salesrep-pass")
        // The flag is switched off after sign in, so only the next start can see it.
        store.company("1001")!!.companyData.addProperty("sales_rep_app_enabled", "0")
        // The next start: the launcher loads the company's settings and finds the change.
        Robolectric.buildActivity(CompanyCodeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        Robolectric.buildActivity(SplashScreenActivity::class.java, waitForStart(SplashScreenActivity::class.java)).setup()
        Robolectric.buildActivity(DashBoardActivity::class.java, waitForStart(DashBoardActivity::class.java)).setup()

        restarted()
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        assertEquals("", store.user("21")!!.str("api_key"))
    }

    @Test
    fun anInactiveUserIsLoggedOutFromTheHome() {
        val next = signIn("ann@advocate.test", "advocate-pass")
        // User 11 is made inactive after sign in, so the home built from the sign-in intent finds
        // the change when it loads, shows the toast and logs out.
        store.user("11")!!.addProperty("is_active", "0")
        Robolectric.buildActivity(DashBoardActivity::class.java, next).setup()

        restarted()
        assertEquals("Your account is no longer active. Please contact Acme Solar.", ShadowToast.getTextOfLatestToast())
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
    }

    @Test
    fun salesRepFollowsCallsAndOpensTheLeadOfANewReferralNotification() {
        val home = home("sam@salesrep.test", "salesrep-pass")
        val row = openNotifications(home).row("Ann Advocate has added")
        val favorite = row.findViewById<View>(R.id.iv_notification_referral_favorite)

        favorite.performClick()
        // The first tap on the favourite adds a follow_ups row for sales rep 21 and lead 101.
        waitUntil { store.rows("follow_ups", "sales_rep_id", "21").any { it.str("lead_id") == "101" } }
        val list = home.findViewById<RecyclerView>(R.id.rvNotifications)
        // Waiting until AppConstants also counts lead 101 as followed means the second tap acts on
        // the followed state and removes the row.
        waitUntil { AppConstants.isBeingFollowed("101") }
        // The row is looked up again because the list may have been redrawn after the follow.
        list.row("Ann Advocate has added").findViewById<View>(R.id.iv_notification_referral_favorite).performClick()
        waitUntil { store.rows("follow_ups", "sales_rep_id", "21").isEmpty() }

        list.row("Ann Advocate has added").findViewById<View>(R.id.iv_notification_referral_call).performClick()
        val dial = started { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:5550131101", dial.data.toString())

        list.row("Ann Advocate has added").findViewById<View>(R.id.relMain).performClick()
        started(AddLeadActivity::class.java.name)
        // The opened lead is read from WebKeys.selectedLead, not from the intent.
        assertEquals("101", WebKeys.selectedLead!!.lead_id)
    }

    @Test
    fun consentReminderNotificationTextsTheLead() {
        val home = home("sam@salesrep.test", "salesrep-pass")
        openNotifications(home).row("Mia Prospect has not given consent").findViewById<View>(R.id.relMain).performClick()
        // Opening the consent reminder texts the lead rather than opening a screen: the intent
        // carries an smsto: URI and the message in sms_body.
        val sms = started { it.action == Intent.ACTION_SENDTO }
        assertEquals("smsto:5550131102", sms.data.toString())
        assertEquals(
            "Hi Mia, Acme Solar would like your consent to contact you about your referral. Reply YES to agree.",
            sms.getStringExtra("sms_body")
        )
    }
}
