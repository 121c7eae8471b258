/*
 * Drives the add-referral flow through the product list on phone and sw600dp layouts against the
 * stub server of CompanyServerRule. Both flows reach pickHomeBattery, which builds the
 * ProductListActivity just started, waits for the product row to bind, taps it and confirms the
 * dialog. The phone test then checks the static WebKeys fields the list leaves for the form. The
 * tablet test fills and sends the form and reads the lead row the server stored. The last test
 * checks that tiers fetched from the history screen appear in the list.
 */
package com.meldelia.product

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.ui.product.ProductListActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Choosing the product of a new referral (the toolbar's add button, ProductListActivity, ProductListAdapter). */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {

    @get:Rule
    val server = CompanyServerRule()

    /**
     * A getter, so every use returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun chosenProductOpensTheNewReferralForm() {
        signIn("ann@advocate.test", "advocate-pass")
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.ivAddReferral).performClick()
        pickHomeBattery()

        // Confirming the product starts the referral form; its class is read from the next started
        // intent.
        assertEquals(AddLeadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // WebKeys fields are process-wide and set by the list before the form opens; "2" is the id
        // the picked product carries in the stub data.
        assertEquals("ADD_LEAD", WebKeys.ACTION)
        assertEquals("2", WebKeys.selectedProduct!!.product_id)
    }

    /** Home Battery, picked and confirmed in the product list that was just started. */
    private fun pickHomeBattery() {
        val started = waitForStart(ProductListActivity::class.java)
        // Robolectric records started activities without running them, so the captured intent is
        // used to build the list.
        val products = Robolectric.buildActivity(ProductListActivity::class.java, started).setup().get()
        val list = products.findViewById<ViewGroup>(R.id.rv_product_list)
        // Products arrive from the server asynchronously; waitUntil polls until a bound row shows
        // the name.
        waitUntil { "Home Battery" in texts(list) }
        // first throws when no child holds the label, which is why the wait above has to come
        // first.
        val battery = (0 until list.childCount).map { list.getChildAt(it) }.first { "Home Battery" in texts(it) }
        battery.findViewById<View>(R.id.rel_main).performClick()
        // The confirmation dialog's yes button commits the choice and starts the form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_user_logout_yes).performClick()
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletsAddReferralStoresTheReferralWithTheProductPicked() {
        // The intent signIn returns is what starts the tablet host.
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        val tiles = host.findViewById<ViewGroup>(R.id.rv_main_menu_sidebar)
        waitUntil { "Add Referral" in texts(tiles) }
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { "Add Referral" in texts(it) }.performClick()
        pickHomeBattery()

        val form = Robolectric.buildActivity(AddLeadActivity::class.java, waitForStart(AddLeadActivity::class.java)).setup().get()
        // The form fills the product name from the selection; the ?. keeps the poll from failing
        // before the view exists.
        waitUntil { form.findViewById<TextView>(R.id.ed_add_referral_product_name)?.text.toString() == "Home Battery" }
        mapOf(R.id.ed_add_referral_firstName to "Zoe", R.id.ed_add_referral_lastName to "Newman",
            R.id.ed_add_referral_phone to "5550144104", R.id.ed_add_referral_emailAddress to "zoe@lead.test")
            .forEach { (id, text) -> form.findViewById<TextView>(id).text = text }
        // The tap repeats on every poll because the state list may still be loading; the wait ends
        // once the dialog offers three items.
        waitUntil {
            form.findViewById<View>(R.id.ed_add_referral_state_select).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items?.size == 3
        }
        // Picks the item at index 2, the third state.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        form.findViewById<View>(R.id.btn_send_referral).performClick()
        waitUntil { form.isFinishing }
        // The stored lead is found by first name and must carry the picked product's id.
        assertEquals("2", server.server.store.rows("leads").first { it.get("firstname").asString == "Zoe" }.get("product_id").asString)
    }

    @Test
    fun productListShowsWhatEachTierPays() {
        signIn("ann@advocate.test", "advocate-pass")
        // Emptied first, so the wait below passes only once the history screen has fetched tiers
        // again.
        WebKeys.productTierList = arrayListOf()
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.ivAddReferral).performClick()
        waitUntil { WebKeys.productTierList.isNotEmpty() }
        // Built directly with the isProductListShow extra rather than from a captured intent.
        val products = Robolectric.buildActivity(
            ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtra("isProductListShow", true)
        ).setup().get()
        val shown = texts(products.findViewById(R.id.rv_product_list))
        // The labels can sit in either the list or the included layout, so the texts of both views
        // are searched.
        assertTrue(listOf("Product List", "Solar Panels", "Tier 2", "$100").all { it in shown + texts(products.findViewById(R.id.il_product_list)) })
    }
}
