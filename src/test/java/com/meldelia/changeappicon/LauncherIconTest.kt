/*
 * Checks switching the launcher between a company's activity-alias and the default one.
 * startForCompany starts the app once from the launcher intent and then from a company-code link,
 * waiting until the code is stored; pick opens the icon choice screen, presses one button and
 * returns the intent that press started, from which the next screen is built. Each test then reads
 * which aliases answer the launcher query and, where set, the stored is_change_app_icon flag.
 */
package com.meldelia.changeappicon

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.net.Uri
import android.os.Looper
import android.widget.Button
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.changeappicon.ChangeAppIconActivity
import com.meldelia.ui.changeappicon.FinalIconChangeActivity
import com.meldelia.ui.changedefault.ChangeDefaultIconActivity
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.utils.ChangeLauncherIcon
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The launcher entries are the manifest's activity-aliases. Each test checks them right after the
 * switch, before the app's delayed restart (which ends the process) is due.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherIconTest {
    @get:Rule
    val server = CompanyServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Component names of the two aliases; launcherEntries returns names in this form, so whole
     * lists can be compared.
     */
    private val companyIcon = "com.referusnow.companycode_1813"
    private val defaultIcon = "ecotech.nileshsalunkhe.companycode_default"

    /** The manifest's activity-aliases the launcher now shows. */
    private fun launcherEntries() = app.packageManager.queryIntentActivities(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
    ).map { it.activityInfo.name }

    /**
     * The app started once from the launcher (the bundled company), then opened from the link of
     * company 1813, a company with its own icon. Returns the code screen.
     */
    private fun startForCompany(): CompanyCodeActivity {
        // Granted beforehand so the launcher start does not stop to ask for the notification
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The first start, as from the launcher, which goes on to the splash screen.
        Robolectric.buildActivity(CompanyCodeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        waitForStart(SplashScreenActivity::class.java)
        // The link carries the company code as its company_code query parameter.
        val screen = Robolectric.buildActivity(
            CompanyCodeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("meldelia://companycode?company_code=1813"))
        ).setup().get()
        // Loading the company happens asynchronously, and the stored code shows it has finished.
        waitUntil { AdvocatePreference.getStringValue("company_code", "") == "1813" }
        return screen
    }

    private fun pick(button: Int): Intent {
        Robolectric.buildActivity(ChangeAppIconActivity::class.java).setup().get().findViewById<Button>(button).performClick()
        // The intent the button started, or null if none; callers build the next screen from it.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun yesSwitchesTheLauncherToTheCompanyIcon() {
        startForCompany()
        // Yes leads to the final confirmation screen, whose own yes makes the switch.
        val confirm = Robolectric.buildActivity(FinalIconChangeActivity::class.java, pick(R.id.btn_yes_i_want)).setup().get()
        confirm.findViewById<Button>(R.id.btn_final_iconChange_yes).performClick()

        // Only the company alias is listed, so the default alias was disabled in the same step.
        assertEquals(listOf(companyIcon), launcherEntries())
        assertEquals(true, AdvocatePreference.getBooleanValue("is_change_app_icon", false))
    }

    @Test
    fun keepingTheOriginalRestoresTheDefaultIcon() {
        startForCompany()
        // A device whose launcher shows the company's icon.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, companyIcon), COMPONENT_ENABLED_STATE_ENABLED, 0)
        // Together with the line above, this gives the launcher state of an earlier switch.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, defaultIcon), COMPONENT_ENABLED_STATE_DISABLED, 0)
        // The flag is set to match that state.
        AdvocatePreference.saveBooleanValue("is_change_app_icon", true)

        val restore = Robolectric.buildActivity(ChangeDefaultIconActivity::class.java, pick(R.id.btn_no_i_want)).setup().get()
        // Keeping the original re-enables the default alias and clears the flag.
        restore.findViewById<Button>(R.id.bt_yes).performClick()

        assertEquals(listOf(defaultIcon), launcherEntries())
        assertEquals(false, AdvocatePreference.getBooleanValue("is_change_app_icon", true))
    }

    /** As the code screen does once a company with an icon is loaded in the Meldelia app. */
    @Test
    fun theCodeScreensLauncherChangeEnablesTheCompanysAliasAfterTwoSeconds() {
        val screen = startForCompany()
        ChangeLauncherIcon(app, screen).changeLogo()
        // changeLogo schedules the switch on the main looper; idling it for two seconds runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(companyIcon), launcherEntries())
    }
}
