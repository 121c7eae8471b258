/*
 * Robolectric tests that sign in on the phone dashboard, open the share screen from its menu, and
 * check what each share option starts: the intent's action, data and text, the clipboard content,
 * or the QR code screen. row() scrolls a list one position at a time until a bound row shows the
 * wanted label. shareScreen() waits for a share text to be stored, taps the Share tile, and then
 * builds the share activity from the intent the dashboard started. Every test runs against the
 * stub company server from the rule, and the last test edits that server's company data before the
 * screen opens.
 */
package com.meldelia.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.leadsdetails.texts
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.company
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.ui.share.ShareAdvocateActivity
import com.meldelia.web.WebServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sharing the referral link and inviting advocates (ShareAdvocateActivity, SharePresenter, ShareAdapter). */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    /**
     * Each test gets its own stub company server. Its store can be edited before a screen loads,
     * as the last test does with the share messages.
     */
    @get:Rule
    val server = CompanyServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the referral link without its channel. Each option appends its own channel name, so
     * the text message option must end with "...?via=sms".
     */
    private val link get() = CompanyServer.baseUrl + "mobile/refer/ANN11?via="
    private val referralText = "I love my Acme Solar panels! Tell them about your home here:"

    /** The list row (scrolled to) that shows text. */
    private fun RecyclerView.row(text: String): View {
        // The wait comes before the loop because the loop reads adapter!!. A count above zero can
        // only come from a non-null adapter.
        waitUntil { (adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until adapter!!.itemCount) {
            // Only positions near the visible area have a view holder. Scrolling and then idling
            // the main looper lets layout bind this position, so the lookup below can return its
            // view.
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = findViewHolderForAdapterPosition(position)?.itemView
            // The first bound row whose texts include the label is returned. A position that is
            // still unbound (null) is skipped.
            if (row != null && text in texts(row)) return row
        }
        // The test fails with the missing label once every position has been tried.
        throw AssertionError("No row shows $text")
    }

    /** The share screen, opened from the Share tile (of menu) of the home (Ann's) once it has the share text textKey. */
    private fun shareScreen(
        textKey: String = "ref_share_msg",
        home: DashBoardActivity = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get(),
        menu: Int = R.id.rv_main_dashboard_menu
    ): ShareAdvocateActivity {
        // The Share tile is tapped only after textKey holds a non-empty stored value, so the
        // screen opens with a message to show.
        waitUntil { AdvocatePreference.getStringValue(textKey, "") != "" }
        home.findViewById<RecyclerView>(menu).row("Share").performClick()
        // Robolectric records a started activity but does not run it. Building the share activity
        // from that recorded intent keeps any extras the dashboard put on it.
        val share = Robolectric.buildActivity(ShareAdvocateActivity::class.java, waitForStart(ShareAdvocateActivity::class.java)).setup().get()
        // The options adapter is set after the screen loads, and the tests read it straight away.
        waitUntil { share.findViewById<RecyclerView>(R.id.rv_share_referral_link_divided).adapter != null }
        return share
    }

    private fun options(share: ShareAdvocateActivity): RecyclerView = share.findViewById(R.id.rv_share_referral_link_divided)

    @Test
    fun chosenOptionSharesTheReferralTextWithItsLinkInTheMatchingApp() {
        val share = shareScreen()
        assertEquals(referralText, share.findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).text.toString())
        val list = options(share)
        // The referral form lists eight options. The invite form in
        // inviteAdvocatesSharesTheInviteLinkWithoutTheQrCode lists seven.
        assertEquals(8, list.adapter!!.itemCount)

        list.row("Send a Text Message").performClick()
        // nextStartedActivity takes the next recorded intent. Reading it right after each click
        // keeps each option paired with its own intent.
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:", sms.dataString)
        // The body is the message, a blank line, then the link with "sms" appended. Swapping the
        // platform line separator for "\n" lets the comparison hold on any host system.
        assertEquals(referralText + "\n\n" + link + "sms", sms.getStringExtra("sms_body")!!.replace(System.lineSeparator(), "\n"))

        list.row("Share on WhatsApp").performClick()
        val whatsApp = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertEquals("api.whatsapp.com", whatsApp.data!!.host)
        // Only the end of the "text" query parameter is checked, so the message before the link
        // can vary.
        assertTrue(whatsApp.data!!.getQueryParameter("text")!!.endsWith(link + "whatsapp"))

        list.row("Share with QR code").performClick()
        val qrCode = shadowOf(app).nextStartedActivity
        assertEquals(QRCodeActivity::class.java.name, qrCode.component!!.className)
        // The QR code screen is started with the boolean extra "fromShare" set to true.
        assertTrue(qrCode.getBooleanExtra("fromShare", false))
    }

    @Test
    fun clipboardOptionCopiesTheMessageWithTheLink() {
        val share = shareScreen()
        options(share).row("Copy Link to Clipboard").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().endsWith(link + "copy_to_clipboard"))
    }

    @Test
    fun salesRepSharesTheirOwnLink() {
        val repHome = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("sam@salesrep.test", "salesrep-pass")).setup().get()
        // A sales rep's dashboard keeps its tiles in a different list, so the menu id is passed
        // in. The expected link swaps the advocate's code for the rep's code.
        val share = shareScreen(home = repHome, menu = R.id.rv_main_dashboard_menu_sales_rep)
        options(share).row("Copy Link to Clipboard").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().endsWith(link.replace("ANN11", "SAM21") + "copy_to_clipboard"))
    }

    @Test
    fun inviteAdvocatesSharesTheInviteLinkWithoutTheQrCode() {
        val share = shareScreen()
        // This button switches the screen from the referral message to the invite message and its
        // options.
        share.findViewById<View>(R.id.btn_become_advocate_suggest_post).performClick()
        assertEquals(
            "Earn rewards with Acme Solar: join me as an advocate.",
            share.findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).text.toString()
        )
        val list = options(share)
        assertEquals(7, list.adapter!!.itemCount)
        list.row("Share with Email").performClick()
        val email = shadowOf(app).nextStartedActivity
        assertEquals("mailto:", email.dataString)
        // The invite link is MOBILE_APP_PATH + "invite/" + code, not the referral link with a
        // "via" channel.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(WebServices.MOBILE_APP_PATH + "invite/ANN11"))
    }

    @Test
    fun withOnlyTheInviteTextTheInviteFormShowsAlone() {
        // With ref_share_msg removed from the stub company, that preference never fills.
        // shareScreen therefore has to wait on "becomeadvocate" instead of its default key.
        server.server.store.company("1001")!!.getAsJsonObject("share_messages").remove("ref_share_msg")
        val share = shareScreen("becomeadvocate")
        assertEquals(
            "Earn rewards with Acme Solar: join me as an advocate.",
            share.findViewById<EditText>(R.id.ed_my_down_tier_suggest_message).text.toString()
        )
        assertEquals(app.getString(R.string.invite_advocates_form_title), texts(share.findViewById(R.id.tv_share_referral_form_title)).single())
        // With only one message, the switch between the referral and invite forms is hidden.
        assertFalse(share.findViewById<View>(R.id.cl_share_switch_button_wrapper).isShown)
    }
}
