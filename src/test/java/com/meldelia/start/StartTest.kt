/*
 * Robolectric tests of the app's start: the launcher screen, the splash, then the login. Each test
 * edits stub company 1001 in the server store before launch(). Changes to its design or "active"
 * field then drive the splash and button colours, a failing background image, or the inactive
 * screen. Each screen in the chain is built from the intent the previous screen started, and the
 * tests check stored preferences and toasts along the way.
 */
package com.meldelia.start

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.company
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = CompanyServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This getter returns the store's live object for company 1001, so edits made before launch()
     * are what the app loads.
     */
    private val bundledCompany get() = server.server.store.company("1001")!!

    /** The launcher as Android starts it, with the notification permission a device user allowed. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): CompanyCodeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(CompanyCodeActivity::class.java, intent).setup().get()
    }

    @Test
    fun startShowsTheCompanyDesignThenTheLogin() {
        bundledCompany.getAsJsonObject("design").apply {
            addProperty("app_spalsh_background_color", "#6A1B9A")
            addProperty("app_button_color", "#00838F")
        }
        launch()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, waitForStart(SplashScreenActivity::class.java)).setup().get()
        val background = splash.findViewById<ImageView>(R.id.img_splash_screen)
        // The colour is applied only after the company design loads, so the test waits for it.
        waitUntil { (background.background as? ColorDrawable)?.color == Color.parseColor("#6A1B9A") }

        val login = Robolectric.buildActivity(LoginActivity::class.java, waitForStart(LoginActivity::class.java)).setup().get()
        val signIn = login.findViewById<Button>(R.id.btn_sign_in).background as GradientDrawable
        // The sign-in button's background is a GradientDrawable whose colour state list has the
        // configured button colour as its default.
        assertEquals(Color.parseColor("#00838F"), signIn.color!!.defaultColor)
        assertEquals("Acme Solar", AdvocatePreference.getStringValue("name_in_app", ""))
    }

    @Test
    fun aSplashBackgroundThatFailsToLoadStillOpensTheLogin() {
        // This path is not served by the stub server, so loading the background fails.
        bundledCompany.getAsJsonObject("design")
            .addProperty("app_splash_background_image", CompanyServer.baseUrl + "mobile/missing-background.png")
        launch()
        Robolectric.buildActivity(SplashScreenActivity::class.java, waitForStart(SplashScreenActivity::class.java)).setup()
        // A started login screen is the only check. The failed image must not stop the flow.
        waitForStart(LoginActivity::class.java)
    }

    @Test
    fun anUnknownCompanyCodeShowsTheServersMessage() {
        // The code arrives as the "company_code" query parameter of a deep link. Code 9999 is not
        // in the stub store.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("meldelia://companycode?company_code=9999")))
        waitUntil { ShadowToast.showedToast("Invalid Company Code.") }
    }

    @Test
    fun anInactiveCompanyShowsTheInactiveScreen() {
        bundledCompany.addProperty("active", "0")
        val screen = launch()
        waitUntil { screen.findViewById<View>(R.id.rl_companyCode_inactive).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_companyCode_main).visibility)
        // An inactive company's code is not saved.
        assertEquals("", AdvocatePreference.getStringValue("company_code", ""))
    }

    @Test
    fun resetAfterTheInactiveScreenAsksForACodeThenLoadsTheCompany() {
        bundledCompany.addProperty("active", "0")
        val screen = launch()
        waitUntil { screen.findViewById<View>(R.id.rl_companyCode_inactive).visibility == View.VISIBLE }
        screen.findViewById<Button>(R.id.btn_companyCode_inactive_reset).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_companyCode_main).visibility)
        val next = screen.findViewById<Button>(R.id.btn_company_code_next)
        next.performClick()
        // Tapping next with the code field empty only shows this toast.
        assertEquals("Enter Company Code", ShadowToast.getTextOfLatestToast())

        // The company is made active again before the retry, so the second lookup loads it and
        // saves its code.
        bundledCompany.addProperty("active", "1")
        screen.findViewById<EditText>(R.id.ed_company_code).setText("1001")
        next.performClick()
        waitForStart(SplashScreenActivity::class.java)
        assertEquals("1001", AdvocatePreference.getStringValue("company_code", ""))
    }
}
