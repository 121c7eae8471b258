/*
 * Checks the privacy-policy screen from its two entry points: the login flow starting it as a
 * gate, and the sign-up terms link starting it for a result. Both tests hand the started intent to
 * readAndClose, which builds PrivacyPolicyActivity with it. What the WebView shows and what the
 * button says therefore depend on that intent. After the tap, the preference "is_allow_privacy"
 * must hold false.
 */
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
import com.meldelia.signup.openSignUp
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.openLogin
import com.meldelia.testing.waitForStart
import com.meldelia.ui.PrivacyPolicyActivity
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
        // The policy HTML goes in through loadDataWithBaseURL, and the shadow keeps the last such
        // call, so this checks the loaded content rather than a URL.
        assertTrue(shadowOf(policy.findViewById<WebView>(R.id.wvPrivacyPolicy)).lastLoadDataWithBaseURL.data.contains(text))
        val close = policy.findViewById<Button>(R.id.btnAgreeAndContinue)
        assertEquals(button, close.text)
        close.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(policy).resultCode)
        assertTrue(policy.isFinishing)
        // Reading with a default of true means an absent key fails; only a stored false passes.
        assertFalse(AdvocatePreference.getBooleanValue("is_allow_privacy", true))
    }

    @Test
    fun privacyPolicyGateIsAgreedTo() {
        // The login screen opens it until the policy has been agreed to.
        openLogin()
        // The login screen's started intent is what builds the policy screen here.
        readAndClose(waitForStart(PrivacyPolicyActivity::class.java), "We keep your referrals private.", "I Agree & Continue")
    }

    @Test
    fun termsOpenFromSignUp() {
        val signUp = openSignUp()
        val terms = signUp.findViewById<TextView>(R.id.terms_textview)
        val text = terms.text as Spanned
        // single() fails if the terms text holds no link or several; calling onClick directly runs
        // the link as a tap on it would.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(terms)
        // The terms are started for a result, so the intent and its request code come from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val popup = shadowOf(signUp).nextStartedActivityForResult
        assertEquals(4, popup.requestCode)
        // Same screen as the login gate, but this intent yields the terms text and a Close label.
        readAndClose(popup.intent, "Referral bonuses are paid once a referral is sold.", "Close")
    }
}
