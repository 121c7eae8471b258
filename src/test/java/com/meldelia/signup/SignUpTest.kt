/*
 * Robolectric tests of account creation: advocates signing up on phone and tablet, picking a sales
 * rep, a sales rep adding an advocate, and refused input. openSignUp() and pickPhoto() are
 * top-level so other test files can reuse them. openSignUp() follows the login screen's link into
 * the form, and pickPhoto() drives the source chooser, the picked file and the crop screen,
 * passing each result back by hand. The tests check the stub server's stored rows (users, uploads,
 * advocate_notes), the saved "user_id" preference, and the global WebKeys.selectedSales that the
 * form and the rep picker set.
 */
package com.meldelia.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.leadsdetails.texts
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.salesRep.SalesRepActivity
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** The sign-up form, opened from the login screen's "Create account" (a text link on tablets) as the app opens it. */
fun openSignUp(link: Int = R.id.btn_Login_CreateAccount): CreateAccountActivity {
    // The form is built from the intent the login screen started. It is returned only once its
    // create button is shown.
    openLogin().findViewById<View>(link).performClick()
    return Robolectric.buildActivity(CreateAccountActivity::class.java, waitForStart(CreateAccountActivity::class.java))
        .setup().get().also { form -> waitUntil { form.findViewById<View>(R.id.create_account_button).isShown } }
}

/** Source chooser, gallery pick and the crop screen, the way the account form goes through them. */
fun pickPhoto(activity: Activity, button: Int, bytes: String) {
    // Naming the file after the button id gives each picker on one screen its own file. The string
    // written here is what the upload test later decodes.
    val image = File(activity.cacheDir, "$button.jpg").apply { writeText(bytes) }
    activity.findViewById<View>(button).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    val pick = shadowOf(activity).nextStartedActivityForResult
    // The pick request gets a successful result whose data is the file written above.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    // After the pick, the form starts the cropper for a result.
    val crop = shadowOf(activity).nextStartedActivityForResult
    // Robolectric does not run the started cropper, so it is built from the form's crop intent.
    val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
    val found = ArrayList<View>()
    // The first view showing "Crop" is clicked to finish the crop.
    cropper.window.decorView.findViewsWithText(found, "Crop", View.FIND_VIEWS_WITH_TEXT)
    found.first().performClick()
    // The cropper's own result code and intent are handed back to the form as the answer to its
    // crop request.
    shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
}

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every field except the terms box is filled. The confirmation always equals the password, and
     * the last name and phone are fixed.
     */
    private fun fill(activity: Activity, firstName: String, email: String, password: String) {
        activity.findViewById<EditText>(R.id.ed_createAccount_firstName).setText(firstName)
        activity.findViewById<EditText>(R.id.ed_createAccount_lastName).setText("New")
        activity.findViewById<EditText>(R.id.ed_createAccount_emailAddress).setText(email)
        activity.findViewById<EditText>(R.id.ed_createAccount_password).setText(password)
        activity.findViewById<EditText>(R.id.ed_createAccount_confirmPassword).setText(password)
        activity.findViewById<EditText>(R.id.ed_createAccount_phone).setText("5125550123")
    }

    @Test
    fun newAdvocateSignsUpAndCanThenLogIn() {
        // The company's default sales rep (21) is picked without asking.
        val form = openSignUp()
        // The default sales rep is already set in selectedSales when the form opens, before any
        // input.
        assertEquals("21", WebKeys.selectedSales!!.user_id)
        fill(form, "Nora", "nora@new.test", "nora-pass")
        pickPhoto(form, R.id.tv_createAccount_add_attachment, "bill-bytes")
        form.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        form.findViewById<Button>(R.id.create_account_button).performClick()
        waitForStart(DashBoardActivity::class.java)
        val user = server.server.store.find("users", "email", "nora@new.test")!!
        // The stored user carries company 1001, sales rep 21 and the typed first name.
        assertEquals(listOf("1001", "21", "Nora"), listOf("company_code", "sales_rep_id", "firstname").map { user.str(it) })
        val bill = server.server.store.find("uploads", "user_id", user.str("user_id"))!!
        // The upload's content is Base64. Decoding it gives back the exact string pickPhoto wrote
        // to the file.
        assertEquals("bill-bytes", String(Base64.getDecoder().decode(bill.str("content"))))
        // A saved "user_id" matching the new row shows that sign-up also signed the user in.
        assertEquals(user.str("user_id"), AdvocatePreference.getStringValue("user_id", ""))

        var signedOut = false
        // The flag is set on success or failure alike, so the test goes on to sign in again
        // whatever the logout call answers.
        AppConstants.logOutUser(object : IWebserviceResponse {
            override fun onSuccessResponse(body: Any?) { signedOut = true }
            override fun onFailureResponse(errorMessage: String) { signedOut = true }
        }, app)
        waitUntil { signedOut }
        signIn("nora@new.test", "nora-pass")
        assertEquals(user.str("user_id"), AdvocatePreference.getStringValue("user_id", ""))
    }

    @Test
    fun salesRepPickOpensSignUpWithThatRep() {
        // A sales rep id from a referral link that the company doesn't have: the picker opens.
        val login = openLogin()
        // The unknown rep id is stored after the login screen opens but before the tap, which
        // reads it.
        AdvocatePreference.saveStringValue("sales_rep_dynamic_id", "99")
        login.findViewById<Button>(R.id.btn_Login_CreateAccount).performClick()
        val picker = Robolectric.buildActivity(SalesRepActivity::class.java, waitForStart(SalesRepActivity::class.java)).setup().get()
        assertEquals("Provided Sales Rep ID '99' not found", ShadowToast.getTextOfLatestToast())
        val list = picker.findViewById<RecyclerView>(R.id.rv_sales_rep_list)
        waitUntil { list.adapter?.itemCount == 2 }
        // A fixed measure and layout make the list create views for both reps, so getChildAt finds
        // them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rita = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.franchisee_name_textview).text == "Rita Reyes" }
        rita.performClick()
        // Choosing a rep replaces selectedSales with that rep.
        assertEquals("22", WebKeys.selectedSales!!.user_id)
        // The form opened after the pick is started with accountType "create".
        assertEquals("create", waitForStart(CreateAccountActivity::class.java).getStringExtra("accountType"))
    }

    @Test
    fun salesRepAddsAdvocateWithFirstNote() {
        signIn("sam@salesrep.test", "salesrep-pass")
        // A signed-in rep opens the form directly with accountType "create". Its button then reads
        // create_advocate.
        val activity = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        waitUntil { activity.findViewById<View>(R.id.til_createAccount_firstName).isShown }
        assertEquals(activity.getString(R.string.create_advocate), activity.findViewById<Button>(R.id.create_account_button).text)
        fill(activity, "Otto", "otto@new.test", "otto-pass")
        activity.findViewById<EditText>(R.id.ed_createAccount_note).setText("Met at the home show")
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        // The dashboard starts once the advocate is created. The server rows are read after that.
        waitForStart(DashBoardActivity::class.java)
        val advocate = server.server.store.find("users", "email", "otto@new.test")!!
        assertEquals(listOf("1001", "21", "Otto"), listOf("company_code", "sales_rep_id", "firstname").map { advocate.str(it) })
        // The first note is stored as a separate row keyed by the new advocate's user_id.
        val notes = server.server.store.rows("advocate_notes", "advocate_id", advocate.str("user_id"))
        assertEquals(listOf("Met at the home show"), notes.map { it.str("note_desc") })
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun salesRepAddsAdvocateWithPhoneOnTablet() {
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        val menu = host.findViewById<RecyclerView>(R.id.rv_left_menu_sidebar)
        // The sidebar fills in after sign-in, so the wait is for a laid-out "Add Advocate" tile
        // before it is tapped.
        waitUntil { (0 until menu.childCount).any { "Add Advocate" in texts(menu.getChildAt(it)) } }
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Add Advocate" in texts(it) }.performClick()
        waitUntil { host.findViewById<View>(R.id.til_createAccount_firstName)?.isShown == true }
        fill(host, "Pia", "pia@new.test", "pia-pass")
        host.findViewById<Button>(R.id.create_account_button).performClick()
        // In the tablet host no new activity starts, so the test waits for the stored user
        // instead.
        waitUntil { server.server.store.find("users", "email", "pia@new.test") != null }
        assertEquals("5125550123", server.server.store.find("users", "email", "pia@new.test")!!.str("phone"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun newAdvocateSignsUpOnTablet() {
        // On tablets the login screen's create link is a text view with a different id.
        val activity = openSignUp(R.id.tv_Login_CreateAccount)
        fill(activity, "Tia", "tia@new.test", "tia-pass")
        activity.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        activity.findViewById<Button>(R.id.create_account_button).performClick()
        // A tablet sign-up lands in the fragment host, not the phone dashboard.
        waitForStart(FragmentViewActivity::class.java)
        assertEquals("21", server.server.store.find("users", "email", "tia@new.test")!!.str("sales_rep_id"))
    }

    @Test
    fun refusedFieldsShowTheirMessages() {
        val form = openSignUp()
        val firstName = form.findViewById<TextInputLayout>(R.id.til_createAccount_firstName)
        form.findViewById<EditText>(R.id.ed_createAccount_emailAddress).setText("nora@")
        form.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        val create = form.findViewById<Button>(R.id.create_account_button)
        create.performClick()
        // Refused fields show their message in the TextInputLayout hint.
        assertEquals("First Name is required", firstName.hint)
        assertEquals("Please enter a valid Email", form.findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress).hint)
        assertEquals("Enter Password", form.findViewById<TextInputLayout>(R.id.til_createAccount_userPassword).hint)
        // Every field right but the terms not accepted: refused with its own message.
        fill(form, "Nora", "nora@new.test", "nora-pass")
        form.findViewById<CheckBox>(R.id.chk_terms).isChecked = false
        create.performClick()
        // With every field valid, the unchecked terms box alone refuses the form, with its own
        // toast.
        assertEquals(form.getString(R.string.terms_conditions_alert), ShadowToast.getTextOfLatestToast())
        // Idling the looper lets any queued work run before checking that no user was stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.server.store.find("users", "email", "nora@new.test"))
    }
}
