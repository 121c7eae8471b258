/*
 * Checks that a label the company changes on the server reaches the screens only after the app
 * starts again. openLogin starts the app, and its label sync fills DBHelper. The test then edits
 * company 1001's languages row in the server store, starts the login again, and waits until
 * DBHelper holds the new text. Finally it opens ForgotPasswordActivity and reads its title.
 */
package com.meldelia.language

import android.view.View
import android.widget.TextView
import com.meldelia.R
import com.meldelia.database.DBHelper
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.forgotpassword.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The company's words for the screens (reslangdata), kept on the device by DBHelper. */
@RunWith(RobolectricTestRunner::class)
class CompanyLabelsTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * Reads the stored forgot-password title for company 1001 from the device.
     */
    private fun label() = DBHelper.getTitleName("scr_title_forgot_password", "1001", "")

    @Test
    fun aLabelTheCompanyChangesIsTheTitleAfterTheNextStart() {
        openLogin()
        waitUntil { label() == "Reset Your Password" }
        // single() fails the test unless company 1001 has exactly one languages row; the label is
        // changed in place inside that row's labels object.
        server.server.store.rows("languages", "company_code", "1001").single()
            .getAsJsonObject("labels").addProperty("scr_title_forgot_password", "Recover Your Account")

        val login = openLogin()
        waitUntil { label() == "Recover Your Account" }
        login.findViewById<TextView>(R.id.tv_forget_password).performClick()
        // waitForStart returns the intent that the tap started, so the activity is built with what
        // the login screen put in it.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, waitForStart(ForgotPasswordActivity::class.java)).setup().get()
        assertEquals("Recover Your Account", forgot.findViewById<View>(R.id.nl_forgot_password).findViewById<TextView>(R.id.textTitle).text)
    }
}
