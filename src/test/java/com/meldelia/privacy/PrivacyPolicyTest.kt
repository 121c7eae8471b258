package com.meldelia.privacy

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.ResultSaleReps
import com.meldelia.signup.chooseCompany
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitUntil
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    @get:Rule val server = CompanyServerRule()

    /** Opens the policy screen with the intent its caller put, and taps its button. */
    private fun readAndClose(intent: Intent, text: String, button: String) {
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(policy.findViewById<WebView>(R.id.wvPrivacyPolicy)).lastLoadData.data.contains(text))
        val close = policy.findViewById<Button>(R.id.btnAgreeAndContinue)
        assertEquals(button, close.text)
        close.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(policy).resultCode)
        assertTrue(policy.isFinishing)
        assertFalse(AdvocatePreference.getBooleanValue("is_allow_privacy", true))
    }

    @Test
    fun privacyPolicyGateIsAgreedTo() {
        chooseCompany(server.server, "1001")
        // As the login screen opens it while the policy has not been agreed to.
        readAndClose(
            Intent().putExtra("is_privacy_policy_value", "yes").putExtra("is_terms_and_condition_pop", false),
            "We keep your referrals private.", "I Agree & Continue"
        )
    }

    @Test
    fun termsOpenFromSignUp() {
        chooseCompany(server.server, "1001")
        WebKeys.selectedSales = ResultSaleReps("21")
        val signUp = Robolectric.buildActivity(
            CreateAccountActivity::class.java, Intent().putExtra("accountType", "create")
        ).setup().get()
        val terms = signUp.findViewById<TextView>(R.id.terms_textview)
        waitUntil { terms.isShown }
        val text = terms.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(terms)
        val popup = shadowOf(signUp).nextStartedActivityForResult
        assertEquals(4, popup.requestCode)
        readAndClose(popup.intent, "Referral bonuses are paid once a referral is sold.", "Close")
    }
}
