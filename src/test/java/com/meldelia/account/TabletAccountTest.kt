/*
 * Runs the settings flows with the sw600dp qualifier, where the signed-in app is one
 * FragmentViewActivity and the settings pages open as destinations of its nav host
 * fcvMainFrameLayout. host signs in, builds that activity from the sign-in's intent and drains the
 * activities queued so far; openSetting then goes through the sidebar's settings to one entry,
 * waiting on the nav controller's current destination after each click. The tests change the
 * password, delete the account and switch to another company, checking preferences, the server
 * store and a later login.
 */
package com.meldelia.account

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.routes.user
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.sidebar.BottomSheetFragment
import com.meldelia.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class TabletAccountTest {
    @get:Rule
    val server = CompanyServerRule()

    private fun host(): FragmentViewActivity {
        // The host is built from the intent the sign-in started; the queued starts are then
        // drained so later waitForStart calls see only new ones.
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return host
    }

    /** The host's Settings page, then one of its entries. */
    private fun FragmentViewActivity.openSetting(entry: Int, destination: Int) {
        // The nav controller is read once; destinations are compared by id after each click.
        val nav = findNavController(R.id.fcvMainFrameLayout)
        findViewById<View>(R.id.iv_settings_sidebar).performClick()
        // Navigation completes after the click, so each step waits for its destination before the
        // next click.
        waitUntil { nav.currentDestination?.id == R.id.settingFragment }
        findViewById<View>(entry).performClick()
        waitUntil { nav.currentDestination?.id == destination }
    }

    @Test
    fun changePasswordFromSettingsThenTheNewOneLogsIn() {
        val host = host()
        host.openSetting(R.id.ll_setting_changePassword, R.id.changePasswordFragment)
        // The change-password page's fields belong to the host's view tree, so they are found on
        // the host itself.
        host.findViewById<EditText>(R.id.ed_change_password_current_password).setText("advocate-pass")
        host.findViewById<EditText>(R.id.ed_change_password_new_password).setText("fresh-pass")
        host.findViewById<EditText>(R.id.ed_change_password_confirm_password).setText("fresh-pass")
        host.findViewById<Button>(R.id.btn_reset_password).performClick()
        // Success navigates back to the settings page instead of finishing a screen.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.settingFragment }
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast())

        assertLoginRefused("ann@advocate.test", "advocate-pass")
        signIn("ann@advocate.test", "fresh-pass")
    }

    @Test
    fun deleteFromSettingsThenTheAccountCanNoLongerLogIn() {
        val host = host()
        host.openSetting(R.id.ll_setting_delete, R.id.accountDeletionFragment)
        // The delete button becomes visible once the page has loaded, and only then is it pressed.
        waitUntil { host.findViewById<View>(R.id.btn_delete_account).visibility == View.VISIBLE }
        host.findViewById<Button>(R.id.btn_delete_account).performClick()
        // Unlike the phone flow, next is pressed once before the timing is picked; immediate
        // deletion then removes the user row.
        host.findViewById<Button>(R.id.btn_delete_process).performClick()
        host.findViewById<RadioButton>(R.id.rb_immediate_deletion).performClick()
        host.findViewById<Button>(R.id.btn_delete_process).performClick()
        host.findViewById<EditText>(R.id.ed_account_deletion_password).setText("advocate-pass")
        host.findViewById<Button>(R.id.btn_deactivate_account).performClick()
        // Two presses submit, as on the phone screen.
        host.findViewById<Button>(R.id.btn_deactivate_account).performClick()
        // Deletion leaves the host and starts the splash screen.
        waitForStart(SplashScreenActivity::class.java)
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        assertNull(server.server.store.user("11"))

        assertLoginRefused("ann@advocate.test", "advocate-pass")
    }

    @Test
    fun switchLoadsTheOtherCompanysDesign() {
        val host = host()
        // The switch entry opens the sidebar's bottom sheet, found by its tag once its view
        // exists.
        host.findViewById<View>(R.id.ll_change_account_test).performClick()
        waitUntil { host.supportFragmentManager.findFragmentByTag("BottomSheetFragment")?.view != null }
        val sheet = host.supportFragmentManager.findFragmentByTag("BottomSheetFragment") as BottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.tv_sidebar_switch_opt).performClick()
        var shown: RecyclerView? = null
        // The company chooser is a dialog whose content view is a list; the wait holds until two
        // rows are laid out.
        waitUntil { shown = ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? RecyclerView; shown?.childCount == 2 }
        // The row is matched by its whole label text.
        val list = shown!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_company_item).text.toString() == "Bright Roofing (1002)" }.performClick()

        // The switch restarts at the splash screen, which is set up so that it goes on to start
        // login.
        Robolectric.buildActivity(SplashScreenActivity::class.java, waitForStart(SplashScreenActivity::class.java)).setup()
        val login = Robolectric.buildActivity(LoginActivity::class.java, waitForStart(LoginActivity::class.java)).setup().get()
        // The chosen company's name and id are already stored when the login screen is shown.
        assertEquals("Bright Roofing", AdvocatePreference.getStringValue("name_in_app", ""))
        assertEquals("2", AdvocatePreference.getStringValue("company_id", ""))
        val signInButton = login.findViewById<Button>(R.id.btn_sign_in).background as GradientDrawable
        // The login button's background color shows that the other company's design was loaded.
        assertEquals(Color.parseColor("#6D4C41"), signInButton.color!!.defaultColor)

        login.findViewById<EditText>(R.id.ed_new_login_UserName).setText("ann@advocate.test")
        login.findViewById<EditText>(R.id.ed_new_login_password).setText("advocate-pass")
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        waitForStart(FragmentViewActivity::class.java)
        // The same email and password sign in as a different user, 12, under the other company.
        assertEquals("12", AdvocatePreference.getStringValue("user_id", ""))
    }
}
