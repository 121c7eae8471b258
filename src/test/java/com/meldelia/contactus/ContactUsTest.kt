/*
 * Drives the contact screen under Robolectric against the rule's server. It checks that a sent
 * message lands in the store's contact_messages table, that a blank subject or message is refused,
 * and that the phone icon opens a picker for several numbers but dials a single number at once.
 * The phone tests open the screen through openContact, which waits for the four subjects so that
 * spinner positions are valid. Assertions read back from the same store the screen wrote to. The
 * tablet test repeats the picker and the send inside the sidebar host's fragment.
 */
package com.meldelia.contactus

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.meldelia.R
import com.meldelia.monitoring.openFromHome
import com.meldelia.monitoring.openFromSidebar
import com.meldelia.monitoring.row
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitUntil
import com.meldelia.ui.contactus.ContactUsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * A getter, so each use reads the store of whatever server the rule holds at that moment.
     */
    private val store get() = server.server.store
    /**
     * The application's shadow is read for the latest popup window and for the queue of activities
     * the screen started.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The contact screen from the home's Contact Us tile, shown with focus, once the company's subjects are in. */
    private fun openContact(): ContactUsActivity {
        // The intent comes from the home's Contact Us entry, so the activity starts as the home
        // would start it, and it is given window focus before any clicks.
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, openFromHome("Contact Us", ContactUsActivity::class.java))
            .setup().windowFocusChanged(true).get()
        // The tests depend on these four entries: position 0 is stored as Billing, 1 as My
        // referral and 2 as Other.
        waitUntil { contact.findViewById<Spinner>(R.id.sp_select_contact_subject).adapter?.count == 4 }
        return contact
    }

    /**
     * The phone icon sits inside the included contact bar, so the lookup goes through
     * il_contact_bar first and then finds the view with id ivAddReferral inside it.
     */
    private fun ContactUsActivity.phoneIcon() = findViewById<View>(R.id.il_contact_bar).findViewById<TextView>(R.id.ivAddReferral)

    @Test
    fun messageSentIsHeldByTheServer() {
        val contact = openContact()
        // Position 1 is the subject that is checked below as My referral.
        contact.findViewById<Spinner>(R.id.sp_select_contact_subject).setSelection(1)
        contact.findViewById<EditText>(R.id.ed_contact_message).setText("Please call me about my referral.")
        contact.findViewById<Button>(R.id.btn_contact_via_mail).performClick()
        // Waiting until the screen finishes, which follows a successful send, lets the toast and
        // the stored row be checked.
        waitUntil { contact.isFinishing }
        assertEquals("Your message has been sent.", ShadowToast.getTextOfLatestToast())
        // single() fails on zero rows or on more than one, so this also checks that one click
        // sends once.
        val message = store.rows("contact_messages").single()
        assertEquals(listOf("11", "My referral", "Please call me about my referral."),
            listOf(message.str("user_id"), message.str("subject"), message.str("comment")))
    }

    @Test
    fun emptySubjectOrMessageIsRefused() {
        val contact = openContact()
        val send = contact.findViewById<Button>(R.id.btn_contact_via_mail)
        contact.findViewById<EditText>(R.id.ed_contact_message).setText("Hello")
        // The user has picked no subject yet, so the send is refused and the hint under the
        // spinner becomes visible.
        send.performClick()
        assertEquals(View.VISIBLE, contact.findViewById<View>(R.id.tv_spinner_hint_text).visibility)
        contact.findViewById<Spinner>(R.id.sp_select_contact_subject).setSelection(0)
        // Two spaces count as an empty message, so with a subject chosen the send is still refused
        // and the message hint reads Enter Message.
        contact.findViewById<EditText>(R.id.ed_contact_message).setText("  ")
        send.performClick()
        assertEquals("Enter Message", contact.findViewById<TextInputLayout>(R.id.til_contact_message).hint.toString())
        contact.findViewById<EditText>(R.id.ed_contact_message).setText("Hello")
        send.performClick()
        waitUntil { contact.isFinishing }
        // Only the third click got through, so the store holds exactly one row, filed under
        // Billing.
        assertEquals("Billing", store.rows("contact_messages").single().str("subject"))
    }

    @Test
    fun severalNumbersOpenThePicker() {
        val contact = openContact()
        contact.phoneIcon().performClick()
        val picker = app.latestPopupWindow
        assertTrue(picker.isShowing)
        // row picks the picker's list row that shows this number, and clicking it starts the dial.
        picker.contentView.findViewById<RecyclerView>(R.id.rv_phone_listing).row("5550101099").performClick()
        // The number is sent as a tel: URI in the started intent's data.
        assertEquals("tel:5550101099", app.nextStartedActivity.data.toString())
    }

    @Test
    fun oneNumberIsCalledAtOnce() {
        // Replaces the company's phones with a one-element array before the screen loads, so the
        // icon dials that number instead of opening the picker.
        store.company("1001")!!.getAsJsonObject("contact").add("phones", JsonArray().apply { add(JsonPrimitive("5550101001")) })
        val contact = openContact()
        contact.phoneIcon().performClick()
        // nextStartedActivity takes the first queued intent, which here must already be the dial.
        val call = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5550101001", call.data.toString())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletPickerOpensAndAMessageIsSent() {
        // On sw600dp the form is a fragment in the sidebar host, so views are only looked up once
        // the nav controller reaches contactUsFragment.
        val host = openFromSidebar("Contact Us")
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.contactUsFragment }
        val subjects = host.findViewById<Spinner>(R.id.sp_select_contact_subject)
        waitUntil { subjects.adapter?.count == 4 }
        host.findViewById<View>(R.id.il_contact_bar).findViewById<TextView>(R.id.ivAddReferral).performClick()
        assertTrue(app.latestPopupWindow.isShowing)
        // The picker is dismissed so that the form behind it can be used for the send.
        app.latestPopupWindow.dismiss()

        subjects.setSelection(2)
        host.findViewById<EditText>(R.id.ed_contact_message).setText("Is my roof good for solar?")
        host.findViewById<Button>(R.id.btn_contact_via_mail).performClick()
        // Here the wait is on the stored row instead of on the screen finishing, and the toast is
        // then waited for separately.
        waitUntil { store.rows("contact_messages").isNotEmpty() }
        assertEquals("Other", store.rows("contact_messages").single().str("subject"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your message has been sent." }
    }
}
