/*
 * Drives the forgot-password flow under Robolectric against the stub company server held by the
 * rule. The login screen's link leads to ForgotPasswordActivity, whose submit button either
 * refuses the email through the input's hint or asks the server for a reset code. A known email
 * brings a confirmation dialog and a stored reset code, and the dialog's yes button starts
 * ChangePasswordActivity in reset mode. An unknown email brings a toast instead.
 */
package com.meldelia.login

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.database.DBHelper
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.changepassword.ChangePasswordActivity
import com.meldelia.ui.forgotpassword.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    /**
     * The tests check what the app sent through the server's store, reached as
     * server.server.store.
     */
    @get:Rule
    val server = CompanyServerRule()

    /** From the login screen's "Forgot Password?" link, once the company's words are in. */
    private fun openForgotPassword(): ForgotPasswordActivity {
        val login = openLogin()
        // Waits until the forgot-password title for company code 1001 is no longer the empty
        // default, so the link is clicked only after the company's words have loaded.
        waitUntil { DBHelper.getTitleName("scr_title_forgot_password", "1001", "") != "" }
        login.findViewById<TextView>(R.id.tv_forget_password).performClick()
        // The click only records the started Intent. Building the activity from that Intent and
        // running setup is what creates the screen the test works with.
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, waitForStart(ForgotPasswordActivity::class.java)).setup().get()
    }

    @Test
    fun aKnownEmailGetsAResetCodeThenTheResetScreen() {
        val forgot = openForgotPassword()
        assertEquals("Reset Your Password", forgot.findViewById<View>(R.id.nl_forgot_password).findViewById<TextView>(R.id.textTitle).text)
        forgot.findViewById<EditText>(R.id.ed_new_login_UserName).setText("ann@advocate.test")
        forgot.findViewById<Button>(R.id.btn_forgot_password_submit).performClick()

        var dialog: Dialog? = null
        // Other dialogs may be the latest one, so only a dialog holding tv_logout_message counts.
        // The lambda stores it in dialog for the checks below.
        waitUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tv_logout_message) != null }; dialog != null }
        assertEquals("A verification code has been sent to ann@advocate.test.", dialog!!.findViewById<TextView>(R.id.tv_logout_message).text)
        // User 11 is the account behind this email, as LoginTest's stored user_id shows. A
        // non-empty reset_code proves the server issued a code.
        assertTrue(server.server.store.user("11")!!.str("reset_code").isNotEmpty())
        dialog!!.findViewById<TextView>(R.id.tv_user_logout_yes).performClick()
        // The yes button must start the change-password screen with the passwordType extra set to
        // reset.
        assertEquals("reset", waitForStart(ChangePasswordActivity::class.java).getStringExtra("passwordType"))
    }

    @Test
    fun refusedAndUnknownEmails() {
        val forgot = openForgotPassword()
        val email = forgot.findViewById<EditText>(R.id.ed_new_login_UserName)
        val submit = forgot.findViewById<Button>(R.id.btn_forgot_password_submit)
        fun hint() = forgot.findViewById<TextInputLayout>(R.id.til_login_userName).hint.toString()

        // The checks follow the validation order: an empty field first, then an address with no
        // dot after the @, then a well-formed address the server does not know.
        submit.performClick()
        assertEquals("Enter Email Address", hint())
        email.setText("ann@advocate")
        submit.performClick()
        assertEquals("Enter Valid Email", hint())
        email.setText("nobody@advocate.test")
        submit.performClick()
        // Only this last case reaches the server, so its toast is waited for rather than read at
        // once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account was found with this email address." }
    }
}
