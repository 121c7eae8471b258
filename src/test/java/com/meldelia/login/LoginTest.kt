/*
 * Covers phone login with Robolectric against the stub server. signIn returns the Intent the login
 * screen starts, and the tests check its target and the session values AdvocatePreference holds
 * afterwards. Input errors show as TextInputLayout hints, and a refused password shows as a toast
 * with no session stored. The wallet test switches the global WebKeys.isRegularLogin so that the
 * same login screen re-authenticates the signed-in user and opens the wallet page with the
 * server's token. The After method switches it back for later tests.
 */
package com.meldelia.login

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.str
import com.meldelia.stubserver.routes.user
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.wallet.AdvocateWalletActivity
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The stub server whose store the tests compare against the stored session.
     */
    @get:Rule
    val server = CompanyServerRule()

    @After
    fun walletModeOff() {
        // WebKeys.isRegularLogin is a global that outlives a test. Resetting it in After runs even
        // when the wallet test fails partway.
        WebKeys.isRegularLogin = true
    }

    @Test
    fun advocateLogsInToTheDashboardWithTheSessionStored() {
        val next = signIn("ann@advocate.test", "advocate-pass")

        // Advocates and sales reps both land on DashBoardActivity, and in these tests the
        // isSalesRepUser flag tells them apart.
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        assertEquals("11", AdvocatePreference.getStringValue("user_id", ""))
        // The stored apiKey must equal the key the server keeps for user 11.
        assertEquals(server.server.store.user("11")!!.str("api_key"), AdvocatePreference.getStringValue("apiKey", ""))
        assertEquals("1001", AdvocatePreference.getStringValue("company_code", ""))
        // The default of true makes this check fail if the flag was never written at all.
        assertFalse(AdvocatePreference.getBooleanValue("isSalesRepUser", true))
    }

    @Test
    fun salesRepLandsOnTheSalesRepDashboard() {
        val next = signIn("sam@salesrep.test", "salesrep-pass")

        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        // The default of false makes this check fail if the flag was never written.
        assertTrue(AdvocatePreference.getBooleanValue("isSalesRepUser", false))
    }

    @Test
    fun refusedInputsAndAWrongPassword() {
        val login = openLogin()
        val email = login.findViewById<EditText>(R.id.ed_new_login_UserName)
        val password = login.findViewById<EditText>(R.id.ed_new_login_password)
        val signIn = login.findViewById<Button>(R.id.btn_sign_in)
        fun hint(id: Int) = login.findViewById<TextInputLayout>(id).hint.toString()

        // The hints are checked in the order the validation runs: empty email, then a malformed
        // email, then an empty password.
        signIn.performClick()
        assertEquals("Enter Email", hint(R.id.til_login_userName))
        email.setText("ann@advocate")
        // The keyboard's Done, like any action but Next, comes without a key event.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        signIn.performClick()
        assertEquals("Enter Valid Email", hint(R.id.til_login_userName))
        email.setText("ann@advocate.test")
        signIn.performClick()
        assertEquals("Enter Password", hint(R.id.til_login_userPassword))

        password.setText("wrong-pass")
        signIn.performClick()
        // A wrong password gets this toast text. user_id staying at its empty default shows that
        // no session was saved.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Login has no correct values(API Key)" }
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
    }

    @Test
    fun walletReLoginOpensTheWalletWithItsToken() {
        signIn("ann@advocate.test", "advocate-pass")
        // The wallet menu asks the signed-in user to sign in again.
        WebKeys.isRegularLogin = false
        val app = RuntimeEnvironment.getApplication()
        // Built directly rather than through signIn, so the screen reads the session saved by the
        // first login.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val email = login.findViewById<EditText>(R.id.ed_new_login_UserName)
        assertEquals("ann@advocate.test", email.text.toString())
        // In wallet mode the email field is filled and disabled, and Create Account is hidden, so
        // only the password can be entered.
        assertFalse(email.isEnabled)
        assertEquals(View.GONE, login.findViewById<View>(R.id.btn_Login_CreateAccount).visibility)

        login.findViewById<EditText>(R.id.ed_new_login_password).setText("advocate-pass")
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        // waitForStart returns the Intent the sign-in started. Building the activity from it loads
        // the wallet page.
        val wallet = Robolectric.buildActivity(AdvocateWalletActivity::class.java, waitForStart(AdvocateWalletActivity::class.java)).setup().get()

        val token = server.server.store.user("11")!!.str("wallet_access_token")
        assertTrue(token.isNotEmpty())
        val page = shadowOf(wallet.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl
        // The expected URL is baseUrl + mobile/transactionHistory.php?token=<token>, where the
        // token is the one the server just stored for user 11.
        assertEquals(CompanyServer.baseUrl + "mobile/transactionHistory.php?token=$token", page)
    }
}
