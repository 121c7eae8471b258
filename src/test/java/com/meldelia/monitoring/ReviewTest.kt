/*
 * Drives the Write A Review flow on phone and tablet against the stub server's company_reviews and
 * review_site_clicks tables. Setting the RatingBar picks a label for the star count. A low rating
 * saves the rating and opens a feedback form whose message is stored on that same row. A high
 * rating saves the rating and opens the list of review sites, where a tap opens the site in a web
 * view and records a click. The sites come from the home screen's answer, held in the global
 * WebKeys.writeReviewItem, so the After method empties it between tests.
 */
package com.meldelia.monitoring

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.settle
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.MeldeliaWebView
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.monitoring.MonitoringActivity
import com.meldelia.ui.monitoring.RatingViewActivity
import com.meldelia.web.WebKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    /**
     * The stub server whose tables record the ratings, feedback and site clicks.
     */
    @get:Rule
    val server = CompanyServerRule()

    /**
     * This is a getter, so each use reads the rule's current server rather than a value captured
     * when the test object was built.
     */
    private val store get() = server.server.store

    /** The review sites the home keeps, gone as in a new process. */
    @After
    fun newProcess() {
        WebKeys.writeReviewItem = ArrayList()
    }

    /** The rating screen from the home's Write A Review tile, once the company's settings are in. */
    private fun openRating(): RatingViewActivity {
        // openFromHome taps the home tile and returns the started Intent, and the rating activity
        // is built from it.
        val rating = Robolectric.buildActivity(RatingViewActivity::class.java, openFromHome("Write A Review", RatingViewActivity::class.java)).setup().get()
        // The layout stays hidden until the company's settings arrive, so the rating is set only
        // once it is visible.
        waitUntil { rating.findViewById<View>(R.id.cl_rating_view_layout).visibility == View.VISIBLE }
        return rating
    }

    private fun RatingViewActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun lowRatingIsSavedThenItsFeedbackWhichMustNotBeEmpty() {
        val rating = openRating()
        // Setting the rating updates the label and message at once. In these tests 2f gives Poor,
        // 5f gives Excellent and 1f gives Terrible.
        rating.findViewById<RatingBar>(R.id.rb_app_rating_dark).rating = 2f
        assertEquals("Poor", rating.text(R.id.tv_rating_value))
        assertEquals("We are sorry to hear that. Please tell us what went wrong.", rating.text(R.id.tv_rating_submit_message))
        rating.findViewById<Button>(R.id.btn_submit_message).performClick()
        // A low rating switches to the feedback form within the same screen. The saved row is
        // waited for separately.
        assertEquals(View.VISIBLE, rating.findViewById<View>(R.id.cl_review_view_layout).visibility)
        waitUntil { store.rows("company_reviews").isNotEmpty() }
        settle() // the answer, with the rating's id, is in
        val review = store.rows("company_reviews").single()
        // The saved row holds company 1, user 11 and the chosen rating of 2.
        assertEquals(listOf("1", "11", "2"), listOf(review.str("company_id"), review.str("user_id"), review.str("rating")))

        // An empty message is refused however often Send is tapped.
        val send = rating.findViewById<Button>(R.id.btn_send_review)
        send.performClick()
        send.performClick()
        assertEquals("Enter Message", rating.findViewById<TextInputLayout>(R.id.til_message).hint.toString())

        rating.findViewById<EditText>(R.id.ed_message).setText("The installer came late.")
        // Send is tapped twice with a valid message. The single() check below fails if a second
        // review row appears.
        send.performClick()
        send.performClick()
        // Waits for a dialog that is showing and holds tv_message_alert, the thank-you alert.
        waitUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.tv_message_alert) != null } == true }
        assertEquals("Thank you for your feedback. Our team will contact you soon.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_alert).text.toString())
        // The feedback is stored as the response of the row the rating created.
        assertEquals("The installer came late.", store.rows("company_reviews").single().str("response"))
    }

    @Test
    fun highRatingOpensTheReviewSitesWhoseClickIsCounted() {
        val rating = openRating()
        rating.findViewById<RatingBar>(R.id.rb_app_rating_dark).rating = 5f
        assertEquals("Excellent", rating.text(R.id.tv_rating_value))
        rating.findViewById<Button>(R.id.btn_submit_message).performClick()
        // A rating of five leaves RatingViewActivity and starts MonitoringActivity, the list of
        // review sites.
        val sites = Robolectric.buildActivity(MonitoringActivity::class.java, waitForStart(MonitoringActivity::class.java)).setup().get()
        // singleOrNull is null while there is no row or more than one, so this waits for exactly
        // one row rated 5.
        waitUntil { store.rows("company_reviews").singleOrNull()?.str("rating") == "5" }
        assertEquals("Write A Review", sites.findViewById<TextView>(R.id.textTitle).text.toString())

        // The Facebook review page is expected to open through the mobile login page, with the
        // review URL as the URL-encoded next parameter.
        val facebook = "https://m.facebook.com/login/?next=" + URLEncoder.encode("https://www.facebook.com/acmesolar.test/reviews", "UTF-8")
        sites.findViewById<RecyclerView>(R.id.rv_monitoring_list_view).row("Facebook").performClick()
        val page = Robolectric.buildActivity(MeldeliaWebView::class.java, waitForStart(MeldeliaWebView::class.java)).setup().get()
        assertEquals("Facebook", page.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals(facebook, shadowOf(page.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl)
        // Opening the site also records a click on the server, which is waited for because it
        // arrives after the page opens.
        waitUntil { store.rows("review_site_clicks").isNotEmpty() }
        val click = store.rows("review_site_clicks").single()
        // The click row ties company 1 and user 11 to review link 2, the id of the tapped Facebook
        // link.
        assertEquals(listOf("1", "11", "2"), listOf(click.str("company_id"), click.str("user_id"), click.str("review_link_id")))

        // Opened again, the site is wrapped once, as the first time.
        sites.findViewById<RecyclerView>(R.id.rv_monitoring_list_view).row("Facebook").performClick()
        // Only the actionLink extra of the second started Intent is checked here. No activity is
        // built.
        assertEquals(facebook, waitForStart(MeldeliaWebView::class.java).getStringExtra("actionLink"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLowRatingIsSavedThenItsFeedback() {
        val host = openFromSidebar("Write A Review")
        // On tablets the sidebar entry navigates to ratingViewFragment inside the host.
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.ratingViewFragment }
        waitUntil { host.findViewById<View>(R.id.cl_rating_view_layout).visibility == View.VISIBLE }
        host.findViewById<RatingBar>(R.id.rb_app_rating_dark).rating = 1f
        assertEquals("Terrible", host.findViewById<TextView>(R.id.tv_rating_value).text.toString())
        host.findViewById<Button>(R.id.btn_submit_message).performClick()
        // Waits for exactly one review row rated 1.
        waitUntil { store.rows("company_reviews").singleOrNull()?.str("rating") == "1" }
        settle() // the answer, with the rating's id, is in
        val send = host.findViewById<Button>(R.id.btn_send_review)
        send.performClick()
        assertEquals("Enter Message", host.findViewById<TextInputLayout>(R.id.til_message).hint.toString())
        host.findViewById<EditText>(R.id.ed_message).setText("Nobody called back.")
        // As on the phone, Send is tapped twice, and the single() check below fails if that wrote
        // a second row.
        send.performClick()
        send.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.tv_message_alert) != null } == true }
        assertEquals("Nobody called back.", store.rows("company_reviews").single().str("response"))

        // Leave a Review closes the dialog and opens the review sites.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_message_alert_yes).performClick()
        waitUntil { host.findNavController(R.id.fcvMainFrameLayout).currentDestination?.id == R.id.monitoringFragment }
        // The dialog must be dismissed, not just left behind the new destination.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletHighRatingOpensTheReviewSitesWhoseClickIsCounted() {
        val host = openFromSidebar("Write A Review")
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        waitUntil { nav.currentDestination?.id == R.id.ratingViewFragment }
        waitUntil { host.findViewById<View>(R.id.cl_rating_view_layout).visibility == View.VISIBLE }
        host.findViewById<RatingBar>(R.id.rb_app_rating_dark).rating = 4f
        host.findViewById<Button>(R.id.btn_submit_message).performClick()
        // Four stars leads straight to the review sites, with no feedback form.
        waitUntil { nav.currentDestination?.id == R.id.monitoringFragment }
        waitUntil { store.rows("company_reviews").singleOrNull()?.str("rating") == "4" }

        host.findViewById<RecyclerView>(R.id.rv_monitoring_list_view).row("Review us").performClick()
        waitUntil { nav.currentDestination?.id == R.id.meldeliaWebViewFragment }
        // The web view belongs to the new destination, so it exists only once that destination's
        // layout is inflated.
        waitUntil { host.findViewById<WebView>(R.id.webView_privacy) != null }
        assertEquals("https://reviews.test/acme-solar", shadowOf(host.findViewById<WebView>(R.id.webView_privacy)).lastLoadedUrl)
        // The click for the Review us link is stored with review_link_id 1.
        waitUntil { store.rows("review_site_clicks").singleOrNull()?.str("review_link_id") == "1" }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletReviewSitesOpenedWithoutALinkTypeAreTheWriteAReviewOnes() {
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
        // This navigates without arguments, so no link type is passed, and the title must be the
        // Write A Review one.
        host.findNavController(R.id.fcvMainFrameLayout).navigate(R.id.monitoringFragment)
        waitUntil { host.findViewById<RecyclerView>(R.id.rv_monitoring_list_view) != null }
        // row waits until a Review us row shows, which proves the Write A Review sites were
        // loaded.
        host.findViewById<RecyclerView>(R.id.rv_monitoring_list_view).row("Review us")
        val bar = host.findViewById<View>(R.id.il_monitoring_navigation_bar)
        assertEquals("Write A Review", bar.findViewById<TextView>(R.id.textTitle).text.toString())
    }
}
