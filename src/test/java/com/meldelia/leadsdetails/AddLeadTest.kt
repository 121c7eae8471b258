/*
 * Fills and submits the referral form in AddLeadActivity against the stub server, then checks the
 * leads table that the server stores. A new referral is opened the way the product list opens it:
 * the product and ADD_LEAD are put into WebKeys before the activity starts. An edit is opened from
 * a row of ReferralHistoryActivity, and the intent that row started is passed to openForm.
 * openForm waits for the first-name hint, which shows the form is built with its labels; type and
 * chooseState then fill fields and pick from the state dialog. Each saving test waits for the
 * activity to finish, then reads the stored row and the latest toast.
 */
package com.meldelia.leadsdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.model.ProductTierResult
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitUntil
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Adding and editing a referral (AddLeadActivity, its form AddLeadFragment and AddLeadPresenter). */
@RunWith(RobolectricTestRunner::class)
class AddLeadTest {

    @get:Rule
    val server = CompanyServerRule()

    /**
     * A getter, so each use returns the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A getter, so every read returns the store's current leads, including any the form has just
     * changed.
     */
    private val leads get() = server.server.store.rows("leads")

    /** The form as ProductListActivity opens it for a new referral of Solar Panels. */
    private fun openNewReferral(): Activity {
        signIn("ann@advocate.test", "advocate-pass")
        // The stored row is checked for product_id 1 below, which ties the new lead to this
        // product.
        WebKeys.selectedProduct = ProductTierResult("1", "Solar Panels", null, null, null, null)
        WebKeys.ACTION = "ADD_LEAD"
        return openForm(Intent(app, AddLeadActivity::class.java))
    }

    private fun openForm(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(AddLeadActivity::class.java, intent).setup().get()
        // The form counts as ready only once the required-field label has loaded. The ?. lets the
        // check run while the view is not there yet.
        waitUntil { activity.findViewById<TextInputLayout>(R.id.til_add_referral_firstName)?.hint == "First Name *" }
        return activity
    }

    private fun Activity.type(id: Int, text: String) {
        // Setting the text directly sends no key events, so only text-change listeners notice it.
        findViewById<TextView>(id).text = text
    }

    private fun Activity.chooseState(position: Int) {
        // The picker is tapped again on each check until the latest dialog lists 3 states, since
        // the states may not be loaded on the first tap.
        waitUntil {
            findViewById<View>(R.id.ed_add_referral_state_select).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items?.size == 3
        }
        // clickOnItem picks by position in that list; in the first test, position 2 is stored as
        // state TX.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position)
    }

    @Test
    fun addedReferralShowsInTheHistoryUnderUnverified() {
        val activity = openNewReferral()
        assertEquals("Solar Panels", activity.findViewById<TextView>(R.id.ed_add_referral_product_name).text.toString())
        activity.type(R.id.ed_add_referral_firstName, "Zoe")
        activity.type(R.id.ed_add_referral_lastName, "Newman")
        activity.type(R.id.ed_add_referral_phone, "5550144104")
        activity.type(R.id.ed_add_referral_emailAddress, "zoe@lead.test")
        activity.chooseState(2)
        activity.findViewById<View>(R.id.btn_send_referral).performClick()

        waitUntil { activity.isFinishing }
        val lead = leads.first { it.get("firstname").asString == "Zoe" }
        // The new row is stored as unverified, under user 11, with product 1, state TX and the
        // typed phone.
        assertEquals(listOf("unverified", "11", "1", "TX", "5550144104"),
            listOf("status", "user_id", "product_id", "state", "phone").map { lead.get(it).asString })
        assertEquals("Referral added successfully.", ShadowToast.getTextOfLatestToast())

        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        // The history is loaded from the server, so finding Zoe Newman shows the new row is listed
        // there.
        waitUntil { "Zoe Newman" in texts(history.findViewById(R.id.vp_referral_history)) }
    }

    @Test
    fun missingMandatoryFieldShowsItsMessage() {
        val activity = openNewReferral()
        activity.type(R.id.ed_add_referral_firstName, "Zoe")
        activity.type(R.id.ed_add_referral_phone, "5550144104")
        activity.findViewById<View>(R.id.btn_send_referral).performClick()

        // A missing field is reported in its input layout's hint; here the empty Last Name is the
        // one named.
        assertEquals("Last Name is required", activity.findViewById<TextInputLayout>(R.id.til_add_referral_lastName).hint)
        // Running the main looper's pending work lets any queued send finish before the lead count
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without a send, the store keeps the 3 leads it started with.
        assertEquals(3, leads.size)
    }

    @Test
    fun editedReferralIsSaved() {
        signIn("ann@advocate.test", "advocate-pass")
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        waitUntil { "Liam Lead" in texts(history.findViewById(R.id.vp_referral_history)) }
        row(history.findViewById(R.id.vp_referral_history), "Liam Lead").performClick()
        // The row tap started AddLeadActivity through the app, and that intent is what builds the
        // form here.
        val activity = openForm(shadowOf(app).nextStartedActivity)
        assertEquals("Liam", activity.findViewById<TextView>(R.id.ed_add_referral_firstName).text.toString())
        activity.type(R.id.ed_add_referral_city, "Dallas")
        activity.findViewById<View>(R.id.btn_save_edit_referrals).performClick()

        waitUntil { activity.isFinishing }
        // Lead 101 is Liam Lead's row, and its city must now hold the typed value.
        assertEquals("Dallas", leads.first { it.get("lead_id").asString == "101" }.get("city").asString)
        assertEquals("Referral updated successfully.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun salesRepSeesWhoReferredTheLeadAndSavesItThroughTheV2Api() {
        signIn("sam@salesrep.test", "salesrep-pass")
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        waitUntil { "Liam Lead" in texts(history.findViewById(R.id.vp_referral_history)) }
        row(history.findViewById(R.id.vp_referral_history), "Liam Lead")
            .findViewById<View>(R.id.cl_referral_sales_rep_names).performClick()
        val activity = openForm(shadowOf(app).nextStartedActivity)
        // A sales rep's form shows who referred the lead. That name arrives after the form opens,
        // hence the wait.
        waitUntil { activity.findViewById<TextView>(R.id.tv_referral_by_name).text.toString() == "Ann Advocate" }
        activity.type(R.id.ed_add_referral_lastName, "Leader")
        activity.findViewById<View>(R.id.btn_save_edit_referrals).performClick()

        waitUntil { activity.isFinishing }
        assertEquals("Leader", leads.first { it.get("lead_id").asString == "101" }.get("lastname").asString)
        // This save shows a different toast than the advocate's edit, which tells the two save
        // paths apart.
        assertEquals("Referral updated correctly", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun salesRepFollowsAndUnfollowsTheLeadFromItsForm() {
        signIn("sam@salesrep.test", "salesrep-pass")
        // The lead is put into WebKeys with EDIT_LEAD, as a row tap would do, so the form opens
        // for editing with the sales rep's bottom menu.
        WebKeys.selectedLead = com.meldelia.utils.AppConstants.getDataAsLead(mapOf("lead_id" to "101", "firstname" to "Liam", "lastname" to "Lead"))
        WebKeys.ACTION = "EDIT_LEAD"
        val activity = openForm(Intent(app, AddLeadActivity::class.java))
        val menu = activity.findViewById<View>(R.id.rv_sales_rep_bottom_menu)
        button(menu, "Follow").performClick()
        // The title changes to Unfollow only after the server answers.
        waitUntil { "Unfollow" in texts(menu) }
        assertEquals(1, server.server.store.rows("follow_ups", "lead_id", "101").size)
        button(menu, "Unfollow").performClick()
        waitUntil { "Follow" in texts(menu) }
        // Unfollow deletes the row, which leaves the follow_ups table empty again.
        assertEquals(0, server.server.store.rows("follow_ups").size)
    }

    /**
     * Looks only at the menu's direct children and throws when none shows the title; the cast
     * fails if the menu is not a ViewGroup.
     */
    private fun button(menu: View, title: String): View =
        (0 until (menu as android.view.ViewGroup).childCount).map { menu.getChildAt(it) }.first { title in texts(it) }

    @Test
    fun utilityBillPhotoIsSentWithTheReferral() {
        val activity = openNewReferral()
        activity.type(R.id.ed_add_referral_firstName, "Zoe")
        activity.type(R.id.ed_add_referral_lastName, "Newman")
        activity.type(R.id.ed_add_referral_phone, "5550144104")
        val photo = Uri.parse("content://media/picker/bill.jpg")
        // The content resolver shadow serves these bytes for the picked uri, so the form can read
        // a photo with no real file behind it.
        shadowOf(app.contentResolver).registerInputStream(photo, "JPEG-BYTES".byteInputStream())
        activity.findViewById<View>(R.id.tv_add_referral_add_attachment).performClick()
        // The attachment tap must start an activity for a result; that request is answered with
        // RESULT_OK and the photo uri, as a picker would answer.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        activity.findViewById<View>(R.id.btn_send_referral).performClick()

        waitUntil { activity.isFinishing }
        // The server stores the upload under its own file name, so the row holds that path rather
        // than the picked uri.
        assertEquals("uploads/utility_image.jpg", leads.first { it.get("firstname").asString == "Zoe" }.get("utility_image").asString)
    }
}
