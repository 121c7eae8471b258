/*
 * Checks the profile editor, CreateAccountActivity opened with accountType "update", and its
 * tablet form reached through the settings destination. Each test signs in against the stub server
 * and edits fields or attaches photos, then submits. It then reads user row "11", the uploads and
 * the stored preferences back. openTabletProfile drives the host's nav controller to settings and
 * taps the update-profile entry. It waits between steps because each screen inflates and loads
 * asynchronously. The calendar-link tests share through the SMS option of the share sheet, and one
 * also checks that an unsaved edit blocks sharing.
 */
package com.meldelia.profile

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.meldelia.R
import com.meldelia.account.openFromSettings
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.signup.pickPhoto
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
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

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val server = CompanyServerRule()

    /**
     * A getter, so every use returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The "update" extra makes the editor load the signed-in user's profile, which the tests below
     * wait for.
     */
    private fun openProfile() = Robolectric.buildActivity(
        CreateAccountActivity::class.java, Intent().putExtra("accountType", "update")
    ).setup().get()

    @Test
    fun profileEditIsSavedAndShownAgain() {
        signIn("ann@advocate.test", "advocate-pass")
        val activity = openProfile()
        val city = activity.findViewById<EditText>(R.id.ed_createAccount_city)
        // Waiting for the fetched city makes sure the edit lands after the form has been filled,
        // not before.
        waitUntil { city.text.toString() == "Austin" }
        city.setText("Round Rock")
        pickPhoto(activity, R.id.tv_upload_profile_pic, "photo-bytes")
        pickPhoto(activity, R.id.tv_createAccount_add_attachment, "bill-bytes")
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        // A successful save starts the dashboard; waitForStart blocks until that start is seen.
        waitForStart(DashBoardActivity::class.java)
        val user = server.server.store.user("11")!!
        // utility_image is written to the store asynchronously, so the checks below wait for it
        // rather than race it.
        waitUntil { user.str("utility_image").isNotEmpty() }
        assertEquals("Round Rock", user.str("city"))
        // The country picker starts at the device's country (US here).
        assertEquals("+1", user.str("country_code"))
        // Uploads are stored per part with Base64 content; decoding maps each part back to the
        // bytes pickPhoto supplied.
        val uploads = server.server.store.rows("uploads", "user_id", "11").associate { it.str("part") to it.str("content") }
        assertEquals(mapOf("image" to "photo-bytes", "utility_image" to "bill-bytes"), uploads.mapValues { String(java.util.Base64.getDecoder().decode(it.value)) })
        // The logo the server saved must also be copied into preferences.
        assertEquals(user.str("logo"), AdvocatePreference.getStringValue("logo", ""))
        // A second editor must show the saved city, so the edit round-trips through the server.
        val again = openProfile().findViewById<EditText>(R.id.ed_createAccount_city)
        waitUntil { again.text.isNotEmpty() }
        assertEquals("Round Rock", again.text.toString())
    }

    /** The tablet's profile, opened from Settings as the sidebar's settings screen opens it. */
    private fun openTabletProfile(email: String, password: String): FragmentViewActivity {
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn(email, password)).setup().get()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        // navigate needs the graph's start destination set first.
        waitUntil { nav.currentDestination != null }
        nav.navigate(R.id.settingFragment)
        // findViewById returns null until the settings fragment's view is inflated.
        waitUntil { host.findViewById<View>(R.id.ll_setting_updateProfile) != null }
        host.findViewById<View>(R.id.ll_setting_updateProfile).performClick()
        // The ?. chain gives null before the form is inflated and false while it is empty; only
        // true, meaning loaded, ends the wait.
        waitUntil { host.findViewById<EditText>(R.id.ed_createAccount_city)?.text?.isNotEmpty() == true }
        return host
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun profileEditOnTabletReturnsToSettings() {
        val host = openTabletProfile("ann@advocate.test", "advocate-pass")
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        host.findViewById<EditText>(R.id.ed_createAccount_city).setText("Round Rock")
        host.findViewById<Button>(R.id.create_account_button).performClick()
        // Both must hold: the nav is back on settings and its address view has been inflated
        // again.
        waitUntil { nav.currentDestination?.id == R.id.settingFragment && host.findViewById<View>(R.id.tv_setting_userAddress) != null }
        assertEquals("Round Rock", server.server.store.user("11")!!.str("city"))
        // The settings address is composed from several user fields, so the new city shows up
        // inside it.
        assertEquals("11 Oak Street, Round Rock, TX, 73301", host.findViewById<TextView>(R.id.tv_setting_userAddress).text.toString())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun salesRepSharesCalendarLinkOnTablet() {
        val host = openTabletProfile("sam@salesrep.test", "salesrep-pass")
        assertEquals("https://calendar.test/sam", host.findViewById<EditText>(R.id.ed_createAccount_calendar_link).text.toString())
        // The calendar field's end icon, found by Material's id, opens the share sheet.
        host.findViewById<View>(R.id.til_createAccount_calendar_link).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.ll_qrcode_share_sms)!!.performClick()
        // generateSequence pulls started intents until it reaches the SENDTO one, skipping any
        // started before it; first throws if none is found.
        assertEquals("Book a time with me:  https://calendar.test/sam", generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_SENDTO }.getStringExtra("sms_body"))
    }

    @Test
    fun changedEmailIsFetchedAgainOnNextOpen() {
        signIn("ann@advocate.test", "advocate-pass")
        // The flag tells the editor its cached email is stale and must be fetched again.
        AdvocatePreference.saveBooleanValue("profile_email_changed", true)
        // Changes the email only on the server, so only a fresh fetch can show it.
        server.server.store.user("11")!!.addProperty("email", "ann.new@advocate.test")
        val email = openProfile().findViewById<EditText>(R.id.ed_createAccount_emailAddress)
        waitUntil { email.text.toString() == "ann.new@advocate.test" }
        // With a default of true, only a stored false passes, showing the editor cleared the flag
        // after fetching.
        assertEquals(false, AdvocatePreference.getBooleanValue("profile_email_changed", true))
    }

    @Test
    fun salesRepSharesCalendarLink() {
        val activity = openFromSettings("sam@salesrep.test", "salesrep-pass", R.id.ll_setting_updateProfile, CreateAccountActivity::class.java)
        val link = activity.findViewById<EditText>(R.id.ed_createAccount_calendar_link)
        waitUntil { link.text.toString() == "https://calendar.test/sam" }
        val share = activity.findViewById<View>(R.id.til_createAccount_calendar_link).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        // An edited link that is not saved yet can't be shared.
        link.setText("https://calendar.test/other")
        share.performClick()
        // as? yields null both when no dialog has been shown and when the latest dialog is not a
        // bottom sheet.
        assertNull(ShadowDialog.getLatestDialog() as? BottomSheetDialog)
        // Restoring the saved value is what lets the same tap open the share sheet.
        link.setText("https://calendar.test/sam")
        share.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.ll_qrcode_share_sms)!!.performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("Book a time with me:  https://calendar.test/sam", sms.getStringExtra("sms_body"))
        // Sharing records "profile" as the share source in preferences.
        assertEquals("profile", AdvocatePreference.getStringValue("SHARE_SOURCE_REFERRAL", ""))
    }
}
