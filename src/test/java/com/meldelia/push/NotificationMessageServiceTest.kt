/*
 * Feeds RemoteMessage bundles straight into NotificationMessageService.onMessageReceived and
 * checks what it posts, broadcasts and records. push builds the bundle, adding the
 * notification-block keys when a body is given. received cancels earlier notifications first, so
 * each call yields exactly its own. Assertions read each notification's title, text and content
 * intent through Robolectric shadows. They also read the unread counters in AdvocatePreference and
 * the static WebKeys fields the service sets for the screen it opens. The @After method resets
 * those WebKeys fields, since they outlive a test.
 */
package com.meldelia.push

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.google.firebase.messaging.RemoteMessage
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.routes.user
import com.meldelia.stubserver.str
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.ui.chat.InboxActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.utils.NotificationMessageService
import com.meldelia.web.WebKeys
import org.junit.After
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

/** Pushes handed to the app's FirebaseMessagingService as the system hands them over. */
@RunWith(RobolectricTestRunner::class)
class NotificationMessageServiceTest {
    @get:Rule
    val server = CompanyServerRule()

    /**
     * Each test instance takes the application once, when the class is constructed.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy defers creating the service until the first push or token call inside the test body.
     */
    private val service by lazy { Robolectric.buildService(NotificationMessageService::class.java).create().get() }

    @After
    fun newProcess() {
        WebKeys.ACTION = ""
        WebKeys.selectedLead = null
        WebKeys.addedLeads = ArrayList()
    }

    /** data as the message's data; a body adds FCM's notification block (gcm.n.*). */
    private fun push(vararg data: Pair<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        if (body != null) {
            // RemoteMessage reads the gcm.n.* keys as its notification payload, so only bodied
            // pushes carry a title and body that way.
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            bundle.putString("gcm.n.body", body)
        }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    /** One push's notification, taken before the next push: ids come from the clock's last digits. */
    private fun received(vararg data: Pair<String, String>, title: String? = null, body: String? = null): Notification {
        app.getSystemService(NotificationManager::class.java).cancelAll()
        push(*data, title = title, body = body)
        return posted().single()
    }

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * The shadow exposes the intent the PendingIntent wraps, which names the screen a tap would
     * open.
     */
    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntent
    /**
     * The last matching broadcast is taken, so earlier pushes in the same test do not mask later
     * ones.
     */
    private fun broadcast(action: String): Intent = shadowOf(app).broadcastIntents.last { it.action == action }
    /**
     * The "?" default keeps a missing key apart from any real counter value.
     */
    private fun pref(key: String) = AdvocatePreference.getStringValue(key, "?")

    @Test
    fun aNewLeadOpensThatLead() {
        // The lead fields in the data fill WebKeys.selectedLead, which the edit form opens on.
        push("lead_id" to "101", "firstname" to "Jane", "lastname" to "Doe", title = "New referral", body = "Jane Doe was referred")

        val notification = posted().single()
        assertEquals("New referral", notification.title())
        assertEquals("Jane Doe was referred", notification.text())
        assertEquals(AddLeadActivity::class.java.name, notification.target().component!!.className)
        assertEquals("EDIT_LEAD", WebKeys.ACTION)
        assertEquals("Jane", WebKeys.selectedLead!!.firstname)
        // The counter starts absent and reads "1" after one push.
        assertEquals("1", pref(WebKeys.UNREADCOUNTER))
        assertEquals("101", broadcast("com.meldelia.app.leadNotification").getStringExtra("leadId"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletANewLeadOpensTheHostsLeadScreen() {
        push("lead_id" to "101", title = "New referral", body = "Jane Doe was referred")

        val target = posted().single().target()
        assertEquals(FragmentViewActivity::class.java.name, target.component!!.className)
        // On sw600dp the host activity opens instead, naming the fragment to show in an extra.
        assertEquals("addLeadFragment", target.getStringExtra("fragmentId"))
    }

    @Test
    fun otherLeadNewsAndAdminMessagesOpenTheHomesNotifications() {
        // The saved app name heads an admin push that carries no title of its own.
        AdvocatePreference.saveStringValue("name_in_app", "Acme Solar")
        val notifications = listOf(
            received("lead_id" to "101", "click_action" to "lead_status", title = "Referral update", body = "Jane Doe was sold"),
            received("type" to "0", "message" to """{"username":"Acme Office","message":"Open house on Friday"}"""),
            received("type" to "1", "body" to "New bonus tiers")
        )
        // Titles come from the notification block, the JSON username, and the saved app name, in
        // that order.
        assertEquals(listOf("Referral update", "Acme Office", "Acme Solar"), notifications.map { it.title() })
        assertEquals(listOf("Jane Doe was sold", "Open house on Friday", "New bonus tiers"), notifications.map { it.text() })
        notifications.forEach {
            assertEquals(DashBoardActivity::class.java.name, it.target().component!!.className)
            assertTrue(it.target().getBooleanExtra("notification", false))
        }
        // Each push adds one to the counter, so three pushes give "3".
        assertEquals("3", pref(WebKeys.UNREADCOUNTER))
        broadcast("com.meldelia.app.pushnotification")
        // Only two of the three pushes send UPDATE_NOTIFICATION.
        assertEquals(2, shadowOf(app).broadcastIntents.count { it.action == "UPDATE_NOTIFICATION" })
    }

    @Test
    fun aNotificationWithOnlyABodyOpensTheHomesNotifications() {
        push(title = "Acme Solar", body = "Thanks for your referrals")

        val notification = posted().single()
        assertEquals("Thanks for your referrals", notification.text())
        assertEquals(DashBoardActivity::class.java.name, notification.target().component!!.className)
        assertEquals("1", pref(WebKeys.UNREADCOUNTER))
        broadcast("UPDATE_NOTIFICATION")

        // Without a title, the app's name heads it.
        assertEquals(app.getString(R.string.app_name), received(body = "Thanks again").title())
    }

    @Test
    fun aChatMessageInTheBackgroundOpensTheInbox() {
        // As a deleted account leaves the counter on this device.
        AdvocatePreference.saveStringValue(WebKeys.UNREADMESSAGE, "")
        // A single process entry marked IMPORTANCE_CACHED makes the app count as in the
        // background, so the chat push is posted as a notification.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            RunningAppProcessInfo(app.packageName, Process.myPid(), arrayOf(app.packageName))
                .apply { importance = RunningAppProcessInfo.IMPORTANCE_CACHED }
        ))
        push("type" to "2", "message" to """{"username":"Sam Rep","message":"Call me back"}""")

        val notification = posted().single()
        assertEquals("Sam Rep", notification.title())
        assertEquals(InboxActivity::class.java.name, notification.target().component!!.className)
        // An empty stored counter still yields "1" after one message.
        assertEquals("1", pref(WebKeys.UNREADMESSAGE))
    }

    @Test
    fun aChatMessageInTheForegroundIsOnlyBroadcast() {
        val message = """{"username":"Sam Rep","message":"Call me back"}"""
        push("type" to "2", "message" to message)

        // No process list is set here, and the app counts as in the foreground: nothing is posted
        // and the message goes out only as a broadcast.
        assertEquals(0, posted().size)
        assertEquals(message, broadcast("com.meldelia.app.pushnotification").getStringExtra("message"))
        assertEquals("1", pref(WebKeys.UNREADMESSAGE))
    }

    @Test
    fun theRefreshedTokenIsWhatLoginSends() {
        // The token is saved before login, and login sends it as the user's device_token.
        service.onNewToken("fcm-token-ann")
        signIn("ann@advocate.test", "advocate-pass")
        assertEquals("fcm-token-ann", server.server.store.user("11")!!.str("device_token"))
    }
}
