/*
 * Drives account deletion on a phone from the settings entry against the server that
 * CompanyServerRule runs for each test. openPasswordStep signs in, walks the terms, email and
 * timing steps and then drains the activities the sign-in queued, so a later waitForStart sees
 * only the start that deletion causes; confirm then types a password and presses deactivate. Each
 * test checks the app side (toast, stored user_id, splash restart) and the server side (the
 * store's user row 11), then that the same credentials no longer log in.
 */
package com.meldelia.account

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.ui.updateprofile.AccountDeletionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    @get:Rule
    val server = CompanyServerRule()

    /** Signed in, the deletion screen from the settings through its terms and email steps with the chosen timing. */
    private fun openPasswordStep(option: Int): AccountDeletionActivity {
        // The settings' delete entry, reached after signing in; the email step below expects the
        // signed-in address to be prefilled.
        val screen = openFromSettings("ann@advocate.test", "advocate-pass", R.id.ll_setting_delete, AccountDeletionActivity::class.java)
        val title = screen.findViewById<TextView>(R.id.tv_account_deletion_title)
        // The title turns visible only once the screen has settled, so the wait comes before its
        // text is read.
        waitUntil { title.visibility == View.VISIBLE }
        assertEquals("Delete your Acme Solar account", title.text.toString())
        screen.findViewById<Button>(R.id.btn_delete_account).performClick()
        assertEquals("ann@advocate.test", screen.findViewById<EditText>(R.id.ed_account_deletion_email).text.toString())
        val next = screen.findViewById<Button>(R.id.btn_delete_process)
        next.performClick()
        // This second press, made before any timing option is picked, must be refused with the
        // toast checked below.
        next.performClick()
        assertEquals("Select One Option", ShadowToast.getTextOfLatestToast())
        // Picking an option is what lets the next press reveal the final password step.
        screen.findViewById<RadioButton>(option).performClick()
        next.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_account_deletion_final_steps).visibility)
        // The screens the sign-in started are passed over.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return screen
    }

    private fun AccountDeletionActivity.confirm(password: String) {
        findViewById<EditText>(R.id.ed_account_deletion_password).setText(password)
        findViewById<Button>(R.id.btn_deactivate_account).performClick()
        // Deactivate is pressed twice; in the second test a single later press is enough once the
        // step has already been pressed.
        findViewById<Button>(R.id.btn_deactivate_account).performClick()
    }

    @Test
    fun aDeletedAccountCanNoLongerLogIn() {
        openPasswordStep(R.id.rb_immediate_deletion).confirm("advocate-pass")
        val start = waitForStart(SplashScreenActivity::class.java)
        // CLEAR_TASK on the splash start means the signed-in screens are dropped rather than kept
        // under it.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast())
        // The stored user id is gone, so the lookup falls back to its default.
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        // Immediate deletion removes the user row from the server's store, unlike the delayed
        // option in the next test.
        assertNull(server.server.store.user("11"))

        assertLoginRefused("ann@advocate.test", "advocate-pass")
    }

    @Test
    fun aWrongPasswordIsRefusedAndADelayedDeletionClosesTheAccount() {
        val screen = openPasswordStep(R.id.rb_days_delay)
        // With the field empty the press only sets the layout's hint; no request is sent.
        screen.findViewById<Button>(R.id.btn_deactivate_account).performClick()
        assertEquals("Enter Password", screen.findViewById<TextInputLayout>(R.id.til_account_deletion_password).hint.toString())
        screen.confirm("wrong-pass")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect password." }
        // A refused password keeps the session, so user_id is still 11.
        assertEquals("11", AdvocatePreference.getStringValue("user_id", ""))

        screen.findViewById<EditText>(R.id.ed_account_deletion_password).setText("advocate-pass")
        // One press submits here, since confirm already pressed the button twice.
        screen.findViewById<Button>(R.id.btn_deactivate_account).performClick()
        waitForStart(SplashScreenActivity::class.java)
        // The delayed option keeps the row but marks it with is_deleted 1, and the login is still
        // refused.
        assertEquals("1", server.server.store.user("11")!!.str("is_deleted"))
        assertLoginRefused("ann@advocate.test", "advocate-pass")
    }
}
