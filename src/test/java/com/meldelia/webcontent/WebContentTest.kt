package com.meldelia.webcontent

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.monitoring.openFromSidebar
import com.meldelia.stubserver.CompanyServer
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.LoadInAppContentActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.wallet.AdvocateWalletActivity
import com.meldelia.web.WebKeys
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
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebContentTest {
    @get:Rule
    val server = CompanyServerRule()

    /** The wallet entry leaves the app's wallet flag set for the process, as a new process would not have it. */
    @After
    fun newProcess() {
        WebKeys.isRegularLogin = true
    }

    @Test
    fun teamTiersPageOpensWithTheTeam() {
        signIn("ann@advocate.test", "advocate-pass")
        // As My Network's Team Tiers opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoadInAppContentActivity::class.java)
            .putExtra("actionTitle", "Team Tiers")
            .putExtra("actionLink", WebServices.LOAD_TIER_PAGE + "?user_id=" + AdvocatePreference.getStringValue("user_id", ""))
            .putExtra("isMonitoringShow", "0")
        val screen = Robolectric.buildActivity(LoadInAppContentActivity::class.java, intent).setup().get()
        assertEquals("Team Tiers", screen.findViewById<TextView>(R.id.textTitle).text.toString())
        val page = shadowOf(screen.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl
        assertEquals(CompanyServer.baseUrl + "mobile/tiersList.php?user_id=11", page)
        // Ann brought in Dana and Fay, Dana brought in Eli.
        assertTrue(URL(page).readText().contains(
            "<h2>Team Tiers of Ann Advocate</h2><h3>Tier 1</h3><ul><li>Dana Down</li><li>Fay Friend</li></ul><h3>Tier 2</h3><ul><li>Eli Lower</li></ul>"
        ))
    }

    @Test
    fun walletPageShowsTheTransactions() {
        signIn("ann@advocate.test", "advocate-pass")
        // The wallet menu asks the signed-in user to sign in again.
        WebKeys.isRegularLogin = false
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.ed_new_login_password).setText("advocate-pass")
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        val wallet = Robolectric.buildActivity(AdvocateWalletActivity::class.java, waitForStart(AdvocateWalletActivity::class.java)).setup().get()
        val page = URL(shadowOf(wallet.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl).readText()
        assertTrue(page.contains("<li>2026-01-25 Payment: -$100</li><li>2026-01-20 Appointment bonus (Mia Prospect): +$10</li>"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletPrivacyPolicyOpensWithItsText() {
        val host = openFromSidebar("Privacy Policy")
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.loadInAppContentFragment }
        assertEquals("Privacy Policy", host.findViewById<TextView>(R.id.textTitle).text.toString())
        assertTrue(shadowOf(host.findViewById<WebView>(R.id.webView_privacy)).lastLoadDataWithBaseURL.data.contains("We keep your referrals private."))
    }
}
