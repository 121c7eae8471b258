/*
 * Covers changing and resetting the password on a phone, and holds two helpers that the other
 * account tests share. openFromSettings signs in, then opens the home screen, its settings and one
 * settings entry, building each activity from the intent its predecessor started, because
 * Robolectric does not launch started activities itself. assertLoginRefused types credentials into
 * a fresh login screen and waits for the refusal toast. The tests check the outcome both in the UI
 * and in the server store's user row 11, and end by signing in with the new password.
 */
package com.meldelia.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.changepassword.ChangePasswordActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.forgotpassword.ForgotPasswordActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Types the credentials into the app's login screen (see openLogin): the server refuses them. */
fun assertLoginRefused(email: String, password: String) {
    val login = openLogin()
    login.findViewById<EditText>(R.id.ed_new_login_UserName).setText(email)
    login.findViewById<EditText>(R.id.ed_new_login_password).setText(password)
    login.findViewById<Button>(R.id.btn_sign_in).performClick()
    // The toast appears only after the login request is answered, so it is polled for; a
    // successful login would never meet this wait.
    waitUntil { ShadowToast.getTextOfLatestToast() == "Login has no correct values(API Key)" }
}

/** Signed in on a phone: the home's settings icon, then the settings entry; returns the screen it opens. */
fun <T : Activity> openFromSettings(email: String, password: String, entry: Int, screen: Class<T>): T {
    // signIn gives the intent the login started, and the home screen is built from it so that it
    // carries the same extras.
    val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(email, password)).setup().get()
    home.findViewById<View>(R.id.imgSettings).performClick()
    // waitForStart returns the intent the settings icon started; the settings screen is built from
    // it.
    val settings = Robolectric.buildActivity(SettingActivity::class.java, waitForStart(SettingActivity::class.java)).setup().get()
    settings.findViewById<View>(entry).performClick()
    // The entry's screen is built the same way and returned already set up, so its views can be
    // found at once.
    return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * The first field holds the current password or, when the screen comes from the
     * forgot-password flow, the verification code, as the hint checked in that test shows.
     */
    private fun ChangePasswordActivity.fill(first: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.ed_change_password_current_password).setText(first)
        findViewById<EditText>(R.id.ed_change_password_new_password).setText(new)
        findViewById<EditText>(R.id.ed_change_password_confirm_password).setText(confirm)
        findViewById<Button>(R.id.btn_reset_password).performClick()
    }

    /** Signed in, the change password screen as the settings' entry opens it (no passwordType). */
    private fun openChangePassword() =
        openFromSettings("ann@advocate.test", "advocate-pass", R.id.ll_setting_changePassword, ChangePasswordActivity::class.java)

    @Test
    fun theChangedPasswordLogsInAndTheOldOneIsRefused() {
        val screen = openChangePassword()
        // The title lives in the included toolbar, so it is looked up inside nl_change_password
        // rather than on the whole screen.
        assertEquals("Change Password", screen.findViewById<View>(R.id.nl_change_password).findViewById<TextView>(R.id.textTitle).text)
        screen.fill("advocate-pass", "fresh-pass", "fresh-pass")
        // On success the screen finishes itself, and that is the signal to check the toast.
        waitUntil { screen.isFinishing }
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast())
        // The store keeps the password as plain text, so it is compared directly.
        assertEquals("fresh-pass", server.server.store.user("11")!!.str("password"))

        assertLoginRefused("ann@advocate.test", "advocate-pass")
        // The old password is now refused while the new one signs in.
        signIn("ann@advocate.test", "fresh-pass")
    }

    @Test
    fun forgotPasswordThenResetWithTheCodeAndLogIn() {
        // The forgot-password link on a fresh login screen.
        openLogin().findViewById<TextView>(R.id.tv_forget_password).performClick()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, waitForStart(ForgotPasswordActivity::class.java)).setup().get()
        forgot.findViewById<EditText>(R.id.ed_new_login_UserName).setText("ann@advocate.test")
        forgot.findViewById<Button>(R.id.btn_forgot_password_submit).performClick()
        var dialog: Dialog? = null
        // The dialog is picked by its yes button, so an unrelated latest dialog cannot satisfy the
        // wait.
        waitUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tv_user_logout_yes) != null }; dialog != null }
        dialog!!.findViewById<TextView>(R.id.tv_user_logout_yes).performClick()

        val reset = Robolectric.buildActivity(ChangePasswordActivity::class.java, waitForStart(ChangePasswordActivity::class.java)).setup().get()
        assertEquals("Verification Code", reset.findViewById<TextInputLayout>(R.id.til_change_password_current_password).hint.toString())
        // A code that differs from the stored one is refused with a toast and the password is left
        // as it was.
        reset.fill("000000", "fresh-pass", "fresh-pass")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid verification code." }
        // The code the server generated for user 11 is read back from its store.
        reset.fill(server.server.store.user("11")!!.str("reset_code"), "fresh-pass", "fresh-pass")
        val login = waitForStart(LoginActivity::class.java)
        // After the reset the app restarts at login with the task cleared.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Your password has been reset.", ShadowToast.getTextOfLatestToast())

        signIn("ann@advocate.test", "fresh-pass")
    }

    @Test
    fun refusedInputs() {
        val screen = openChangePassword()
        fun hint(id: Int) = screen.findViewById<TextInputLayout>(id).hint.toString()

        // With all fields empty each layout shows its own error text as a hint; no request is
        // needed for these checks.
        screen.fill("", "", "")
        assertEquals("Enter Current Password", hint(R.id.til_change_password_current_password))
        assertEquals("Enter New Password", hint(R.id.til_change_password_new_password))
        assertEquals("Enter Confirm New Password", hint(R.id.til_change_password_confirm_password))
        // A confirmation differing by one character is caught by the screen itself before any
        // request.
        screen.fill("advocate-pass", "fresh-pass", "fresh-pas")
        assertEquals("Confirm New Password Does Not Match", hint(R.id.til_change_password_confirm_password))
        // A wrong current password passes the local checks and is refused by the server, which
        // leaves the stored password unchanged.
        screen.fill("wrong-pass", "fresh-pass", "fresh-pass")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your current password is incorrect." }
        assertEquals("advocate-pass", server.server.store.user("11")!!.str("password"))
    }
}
