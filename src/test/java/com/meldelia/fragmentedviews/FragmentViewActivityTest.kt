/*
 * Checks the tablet host FragmentViewActivity against the stub company server, with the sw600dp
 * qualifier applied to every test. Sign-in produces the intent that starts the host. The tests
 * then tap its sidebars and bottom sheet and follow the navigation controller of
 * fcvMainFrameLayout. The wallet entry and Home are reached from the left sidebar rows, settings
 * from the sidebar's settings icon, and sign-out through the BottomSheetFragment opened from the
 * account row. The sales rep's follow-up count lives on a main sidebar row and is updated through
 * the ItemViewModel scoped to the activity. The private row and texts helpers search only children
 * that are attached, so rows must be drawn before they are looked up.
 */
package com.meldelia.fragmentedviews

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.FollowUps
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.sidebar.BottomSheetFragment
import com.meldelia.utils.AppConstants
import com.meldelia.viewmodel.ItemViewModel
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class FragmentViewActivityTest {

    @get:Rule
    val server = CompanyServerRule()

    /** The wallet entry leaves the app's wallet flag set for the process, as a new process would not have it. */
    @After
    fun newProcess() {
        // The flag is process-wide, so it is set back to true; otherwise a value the wallet entry
        // changed would carry into the next test.
        WebKeys.isRegularLogin = true
    }

    /**
     * Returns the first attached row that has the label as one of its texts, matched exactly. It
     * throws when no drawn row has it.
     */
    private fun row(list: RecyclerView, label: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(label) }

    /**
     * Unlike the shared texts function in ReferralHistoryTest.kt, this one does not check isShown,
     * so it also collects text from hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sidebarEntriesOpenTheirScreens() {
        // signIn returns the intent that the login flow starts next; for an advocate this intent
        // must target the tablet host.
        val start = signIn("ann@advocate.test", "advocate-pass")
        assertEquals(FragmentViewActivity::class.java.name, start.component!!.className)
        val activity = Robolectric.buildActivity(FragmentViewActivity::class.java, start).setup().get()
        val nav = activity.findNavController(R.id.fcvMainFrameLayout)
        val left = activity.findViewById<RecyclerView>(R.id.rv_left_menu_sidebar)
        // The sidebar fills asynchronously, so its rows are awaited before any row is searched.
        waitUntil { left.childCount > 0 }
        assertEquals(R.id.dashBoardFragment, nav.currentDestination?.id)
        assertEquals("Ann Advocate", activity.findViewById<TextView>(R.id.tv_profile_username).text.toString())

        // The wallet asks for the password again; its forgot-password link is the host's onClickServerCall.
        row(left, "Meldelia Wallet").performClick()
        // The wallet opens the login screen inside the host, with the signed-in email already
        // filled in; the next line waits for that email.
        waitUntil { nav.currentDestination?.id == R.id.loginFragment }
        waitUntil { activity.findViewById<TextView>(R.id.ed_new_login_UserName)?.text.toString() == "ann@advocate.test" }
        activity.findViewById<View>(R.id.tv_forget_password).performClick()
        waitUntil { nav.currentDestination?.id == R.id.forgotPasswordFragment }

        activity.findViewById<View>(R.id.iv_settings_sidebar).performClick()
        waitUntil { nav.currentDestination?.id == R.id.settingFragment }
        waitUntil { activity.findViewById<TextView>(R.id.tv_setting_userEmail)?.text.toString() == "ann@advocate.test" }
        assertEquals("11 Oak Street, Austin, TX, 73301", activity.findViewById<TextView>(R.id.tv_setting_userAddress).text.toString())

        row(left, "Home").performClick()
        waitUntil { nav.currentDestination?.id == R.id.dashBoardFragment }
        // Returning Home leaves the local navigation stack holding only the dashboard entry, so
        // nothing from the wallet or settings visits is kept.
        assertEquals(listOf("activity_dash_board"), WebKeys.localNavStack)
    }

    @Test
    fun sheetSignsOut() {
        val activity = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        activity.findViewById<View>(R.id.ll_change_account_test).performClick()
        // Showing a dialog fragment is asynchronous, so the sheet is found by its tag and awaited
        // until it has a view.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetFragment") as BottomSheetFragment
        // Ann belongs to two companies, so the sheet offers the switch.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tv_sidebar_switch_opt).visibility)
        sheet.requireView().findViewById<View>(R.id.tv_sidebar_logout_opt).performClick()
        // Signed out, the app starts again from its launcher.
        val app = RuntimeEnvironment.getApplication()
        // The launcher component is read from the package manager, so the test does not need to
        // name the launch activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        // generateSequence drains the started activities until nextStartedActivity returns null,
        // and any stops at the first one that matches. The wait therefore passes once any recorded
        // start is the launcher.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component == launcher } }
        // Sign-out clears the stored user id on the device and the api key of user 11 on the
        // server.
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        assertEquals("", server.server.store.user("11")!!.str("api_key"))
    }

    @Test
    fun salesRepSidebarCountsFollowedLeads() {
        val activity = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        val main = activity.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        waitUntil { main.childCount > 0 }
        val followUps = row(main, "Follow-Ups")
        // Before any follow the count badge is hidden rather than showing zero.
        assertEquals(View.GONE, followUps.findViewById<View>(R.id.tv_dashboardMessage_count).visibility)

        // A screen follows lead 101 and tells the host through the activity's ItemViewModel.
        AppConstants.addFollowToLocalJson(FollowUps(101, "Liam", "Lead", "liam@lead.test"))
        // ViewModelProvider(activity) returns the instance scoped to that activity, so the host
        // observes this call.
        ViewModelProvider(activity).get(ItemViewModel::class.java).updateFollowUp("101")
        // The row is looked up again on every check, because the adapter may rebind or replace the
        // row view when the count changes.
        waitUntil { row(main, "Follow-Ups").findViewById<TextView>(R.id.tv_dashboardMessage_count).text.toString() == "1" }
        // Home must still be listed after the update; row throws if it is gone.
        row(main, "Home")
    }
}
