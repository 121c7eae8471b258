package com.meldelia.product

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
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
import org.robolectric.shadows.ShadowDialog

/** Choosing the product of a new referral (the toolbar's add button, ProductListActivity, ProductListAdapter). */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {

    @get:Rule
    val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun chosenProductOpensTheNewReferralForm() {
        signIn("ann@advocate.test", "advocate-pass")
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.ivAddReferral).performClick()
        val started = waitForStart(ProductListActivity::class.java)
        val products = Robolectric.buildActivity(ProductListActivity::class.java, started).setup().get()
        val list = products.findViewById<ViewGroup>(R.id.rv_product_list)
        waitUntil { "Home Battery" in texts(list) }
        val battery = (0 until list.childCount).map { list.getChildAt(it) }.first { "Home Battery" in texts(it) }
        battery.findViewById<View>(R.id.rel_main).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_user_logout_yes).performClick()

        assertEquals(AddLeadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("ADD_LEAD", WebKeys.ACTION)
        assertEquals("2", WebKeys.selectedProduct!!.product_id)
    }

    @Test
    fun productListShowsWhatEachTierPays() {
        signIn("ann@advocate.test", "advocate-pass")
        WebKeys.productTierList = arrayListOf()
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java).setup().get()
        history.findViewById<View>(R.id.ivAddReferral).performClick()
        waitUntil { WebKeys.productTierList.isNotEmpty() }
        val products = Robolectric.buildActivity(
            ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtra("isProductListShow", true)
        ).setup().get()
        val shown = texts(products.findViewById(R.id.rv_product_list))
        assertTrue(listOf("Product List", "Solar Panels", "Tier 2", "$100").all { it in shown + texts(products.findViewById(R.id.il_product_list)) })
    }
}
