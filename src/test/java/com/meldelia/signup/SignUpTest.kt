package com.meldelia.signup

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.ResultSaleReps
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.routes.companyData
import com.meldelia.stubserver.routes.design
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitUntil
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.salesRep.SalesRepActivity
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The company's design and settings as the company-code screen stores them. */
    private fun chooseCompany(code: String) {
        val company = server.server.store.company(code)!!
        val values = server.server.store.design(company)
        for ((key, value) in company.companyData.entrySet()) values.add(key, value)
        for (key in values.keySet()) AdvocatePreference.saveStringValue(key, values.str(key))
        AdvocatePreference.saveStringValue("Authorization", CompanyServer.authorization)
    }

    @Test
    fun salesRepPickOpensSignUpWithThatRep() {
        chooseCompany("1001")
        val activity = Robolectric.buildActivity(SalesRepActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_sales_rep_list)
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rita = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.franchisee_name_textview).text == "Rita Reyes" }
        rita.performClick()
        assertEquals("22", WebKeys.selectedSales!!.user_id)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CreateAccountActivity::class.java.name, next.component!!.className)
        assertEquals("create", next.getStringExtra("accountType"))
    }

    @Test
    fun newAdvocateSignsUp() {
        chooseCompany("1001")
        WebKeys.selectedSales = ResultSaleReps("21")
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        val firstName = activity.findViewById<EditText>(R.id.ed_createAccount_firstName)
        waitUntil { firstName.isShown }
        firstName.setText("Nora")
        activity.findViewById<EditText>(R.id.ed_createAccount_lastName).setText("New")
        activity.findViewById<EditText>(R.id.ed_createAccount_emailAddress).setText("nora@new.test")
        activity.findViewById<EditText>(R.id.ed_createAccount_password).setText("nora-pass")
        activity.findViewById<EditText>(R.id.ed_createAccount_confirmPassword).setText("nora-pass")
        activity.findViewById<EditText>(R.id.ed_createAccount_phone).setText("5125550123")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val user = server.server.store.find("users", "email", "nora@new.test")!!
        assertEquals(listOf("1001", "21", "Nora", "nora-pass"), listOf("company_code", "sales_rep_id", "firstname", "password").map { user.str(it) })
        assertEquals(user.str("user_id"), AdvocatePreference.getStringValue("user_id", ""))
    }
}
