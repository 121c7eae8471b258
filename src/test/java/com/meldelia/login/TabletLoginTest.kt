/*
 * Repeats the login checks under the sw600dp qualifier. Here signing in opens
 * FragmentViewActivity, and screens are navigation destinations inside fcvMainFrameLayout rather
 * than separate activities. walletLogin signs in, taps the sidebar's wallet entry and waits for
 * the login destination, which then serves both the wallet re-login and the forgot-password flow.
 * The reset test first sends a wrong code, then the store's reset_code, and finally signs in again
 * with the new password. Like the phone test, it restores WebKeys.isRegularLogin after each test.
 */
package com.meldelia.login

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs every test here with the smallest-width-600dp qualifier, so tablet resources
 * are chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class TabletLoginTest {
    /**
     * The stub server whose store supplies the wallet token and the reset code.
     */
    @get:Rule
    val server = CompanyServerRule()

    @After
    fun walletModeOff() {
        // Resets the global flag the wallet flow sets, even when a test fails partway.
        WebKeys.isRegularLogin = true
    }

    /**
     * Collects the text of every TextView in the view tree, depth first, so a row can be matched
     * by any label inside it. Views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in, then opens the sidebar's wallet entry, which asks for the password again. */
    private fun walletLogin(): FragmentViewActivity {
        // signIn returns the started Intent, and the tablet host is built from it.
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        val menu = host.findViewById<RecyclerView>(R.id.rv_left_menu_sidebar)
        // The menu's rows exist only after its data arrives, so the search waits until there is at
        // least one child.
        waitUntil { menu.childCount > 0 }
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Meldelia Wallet" in texts(it) }.performClick()
        // Tapping the wallet entry must navigate to loginFragment inside the host rather than
        // start a new activity.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.loginFragment }
        return host
    }

    @Test
    fun loginOpensTheTabletHost() {
        assertEquals(FragmentViewActivity::class.java.name, signIn("ann@advocate.test", "advocate-pass").component!!.className)
    }

    @Test
    fun walletReLoginOpensTheWalletScreen() {
        val host = walletLogin()
        val email = host.findViewById<EditText>(R.id.ed_new_login_UserName)
        assertEquals("ann@advocate.test", email.text.toString())
        assertFalse(email.isEnabled)
        host.findViewById<EditText>(R.id.ed_new_login_password).setText("advocate-pass")
        host.findViewById<Button>(R.id.btn_sign_in).performClick()
        // Success is a navigation to advocateWalletFragment within the same host.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.advocateWalletFragment }

        val token = server.server.store.user("11")!!.str("wallet_access_token")
        // The wallet fragment's WebView uses the same id, webView_privacy, as the phone wallet
        // screen. Its last loaded URL carries the token the server just stored.
        val page = shadowOf(host.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl
        assertEquals(CompanyServer.baseUrl + "mobile/transactionHistory.php?token=$token", page)
    }

    @Test
    fun forgotPasswordThenResetWithTheCodeAndLogInWithTheNewPassword() {
        val host = walletLogin()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        host.findViewById<TextView>(R.id.tv_forget_password).performClick()
        waitUntil { nav.currentDestination?.id == R.id.forgotPasswordFragment }
        // The forgot-password form comes filled with the signed-in email, so submit is tapped
        // without typing.
        assertEquals("ann@advocate.test", host.findViewById<EditText>(R.id.ed_new_login_UserName).text.toString())
        host.findViewById<Button>(R.id.btn_forgot_password_submit).performClick()
        var dialog: Dialog? = null
        // Only a dialog that holds tv_user_logout_yes counts, because that button is tapped next.
        waitUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.tv_user_logout_yes) != null }; dialog != null }
        dialog!!.findViewById<TextView>(R.id.tv_user_logout_yes).performClick()
        waitUntil { nav.currentDestination?.id == R.id.changePasswordFragment }

        val code = host.findViewById<EditText>(R.id.ed_change_password_current_password)
        val submit = host.findViewById<Button>(R.id.btn_reset_password)
        // This code is expected to be refused with the invalid-code toast, leaving the user on the
        // change-password form.
        code.setText("000000")
        host.findViewById<EditText>(R.id.ed_change_password_new_password).setText("fresh-pass")
        host.findViewById<EditText>(R.id.ed_change_password_confirm_password).setText("fresh-pass")
        submit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid verification code." }
        // The real code is read from the store, from the same reset_code field the phone test
        // checks.
        code.setText(server.server.store.user("11")!!.str("reset_code"))
        submit.performClick()
        // A successful reset navigates to settingFragment and shows a confirmation toast.
        waitUntil { nav.currentDestination?.id == R.id.settingFragment }
        assertEquals("Your password has been reset.", ShadowToast.getTextOfLatestToast())

        // The flow began in wallet mode. The flag is cleared here so that signIn performs a normal
        // login, which proves the new password is accepted.
        WebKeys.isRegularLogin = true
        assertEquals(FragmentViewActivity::class.java.name, signIn("ann@advocate.test", "fresh-pass").component!!.className)
    }
}
