package com.meldelia.signup

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.salesRep.SalesRepActivity
import com.meldelia.web.WebKeys
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun salesRepPickOpensSignUpWithThatRep() {
        chooseCompany(server.server, "1001")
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
        chooseCompany(server.server, "1001")
        WebKeys.selectedSales = ResultSaleReps("21")
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        val firstName = activity.findViewById<EditText>(R.id.ed_createAccount_firstName)
        waitUntil { firstName.isShown }
        fill(activity, "Nora", "nora@new.test", "nora-pass")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val user = server.server.store.find("users", "email", "nora@new.test")!!
        assertEquals(listOf("1001", "21", "Nora", "nora-pass"), listOf("company_code", "sales_rep_id", "firstname", "password").map { user.str(it) })
        assertEquals(user.str("user_id"), AdvocatePreference.getStringValue("user_id", ""))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun newAdvocateSignsUpOnTablet() {
        chooseCompany(server.server, "1001")
        WebKeys.selectedSales = ResultSaleReps("22")
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        waitUntil { activity.findViewById<View>(R.id.create_account_button).isShown }
        fill(activity, "Tia", "tia@new.test", "tia-pass")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FragmentViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("22", server.server.store.find("users", "email", "tia@new.test")!!.str("sales_rep_id"))
    }

    @Test
    fun refusedFieldsShowTheirMessages() {
        chooseCompany(server.server, "1001")
        WebKeys.selectedSales = ResultSaleReps("21")
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        val firstName = activity.findViewById<TextInputLayout>(R.id.til_createAccount_firstName)
        waitUntil { firstName.isShown }
        activity.findViewById<EditText>(R.id.ed_createAccount_emailAddress).setText("nora@")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        val create = activity.findViewById<Button>(R.id.create_account_button)
        create.performClick()
        assertEquals("First Name is required", firstName.hint)
        assertEquals("Please enter a valid Email", activity.findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress).hint)
        assertEquals("Enter Password", activity.findViewById<TextInputLayout>(R.id.til_createAccount_userPassword).hint)
        // Every field right but the terms not accepted: refused with its own message.
        fill(activity, "Nora", "nora@new.test", "nora-pass")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = false
        create.performClick()
        assertEquals(activity.getString(R.string.terms_conditions_alert), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.server.store.find("users", "email", "nora@new.test"))
    }

    @Test
    fun salesRepAddsAdvocateWithFirstNote() {
        signIn("sam@salesrep.test", "salesrep-pass", "1001")
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        val note = activity.findViewById<EditText>(R.id.ed_createAccount_note)
        waitUntil { activity.findViewById<View>(R.id.til_createAccount_firstName).isShown }
        assertEquals(activity.getString(R.string.create_advocate), activity.findViewById<Button>(R.id.create_account_button).text)
        fill(activity, "Otto", "otto@new.test", "otto-pass")
        note.setText("Met at the home show")
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val advocate = server.server.store.find("users", "email", "otto@new.test")!!
        assertEquals(listOf("1001", "21", "Otto"), listOf("company_code", "sales_rep_id", "firstname").map { advocate.str(it) })
        val notes = server.server.store.rows("advocate_notes", "advocate_id", advocate.str("user_id"))
        assertEquals(listOf("Met at the home show"), notes.map { it.str("note_desc") })
    }

    private fun fill(activity: Activity, firstName: String, email: String, password: String) {
        activity.findViewById<EditText>(R.id.ed_createAccount_firstName).setText(firstName)
        activity.findViewById<EditText>(R.id.ed_createAccount_lastName).setText("New")
        activity.findViewById<EditText>(R.id.ed_createAccount_emailAddress).setText(email)
        activity.findViewById<EditText>(R.id.ed_createAccount_password).setText(password)
        activity.findViewById<EditText>(R.id.ed_createAccount_confirmPassword).setText(password)
        activity.findViewById<EditText>(R.id.ed_createAccount_phone).setText("5125550123")
    }
}
