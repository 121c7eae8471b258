/*
 * Exercises chat for user 11: the contact list, group creation, the inbox with its search, refresh
 * and groups tab, and the chat room, both on a phone with separate activities and, under sw600dp,
 * inside the tablet host's nav graph. @Before signs in first; screens are then built directly with
 * open or from the intent a click started, since Robolectric does not launch them. row waits until
 * a RecyclerView shows a text and returns that row, so clicks land only on laid-out rows. Results
 * are checked in started intents' extras, nav back stack arguments and the server store's chat
 * tables.
 */
package com.meldelia.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.meldelia.R
import com.meldelia.leadsdetails.texts
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.chat.InboxActivity
import com.meldelia.ui.chat.NewUserActivity
import com.meldelia.ui.chat.chatrooms.ChatRoomActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Chat of Ann (user 11, company 1001): contacts, groups, the inbox and the chat room. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @get:Rule
    val server = CompanyServerRule()

    /**
     * Getters, so each use reads the current application and the store of the server the rule
     * started for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = server.server.store

    @Before
    fun signInAnn() {
        // signIn leaves the session the chat screens read; its returned intent is not needed here.
        signIn("ann@advocate.test", "advocate-pass")
    }

    /**
     * setClass points the intent at the given type, so both new and started intents can be used to
     * build the activity.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The contact list as the inbox's new chat / new group button opens it. */
    private fun contacts(group: Boolean): NewUserActivity {
        val inbox = open(InboxActivity::class.java, Intent())
        // Waiting for a known row makes sure the inbox has loaded before its button is pressed.
        row(inbox, R.id.rv_chat_inbox_list, "Sam Seller")
        inbox.findViewById<View>(R.id.fab_create_new_chat_or_group).performClick()
        // Item id 1 is taken for a group and 0 for a single chat.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(if (group) 1 else 0, 0)
        // The contact list is built from the intent the menu action started.
        return open(NewUserActivity::class.java, waitForStart(NewUserActivity::class.java))
    }

    /** The tablet host with the inbox opened from the sidebar's Messages. */
    private fun tabletInbox(): Pair<FragmentViewActivity, NavController> {
        // The tablet host is built without an intent; the session comes from the @Before sign-in.
        val host = Robolectric.buildActivity(FragmentViewActivity::class.java).setup().get()
        val nav = host.findNavController(R.id.fcvMainFrameLayout)
        // Messages is a row of the sidebar list, so it is reached with row like any other list.
        row(host, R.id.rv_main_menu_sidebar, "Messages").performClick()
        waitUntil { nav.currentDestination?.id == R.id.inboxFragment }
        return host to nav
    }

    /** The contact list as the tablet inbox's new chat / new group button opens it in the host. */
    private fun tabletContacts(group: Boolean): Pair<FragmentViewActivity, NavController> {
        val (host, nav) = tabletInbox()
        row(host, R.id.rv_chat_inbox_list, "Sam Seller")
        host.findViewById<View>(R.id.fab_create_new_chat_or_group).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(if (group) 1 else 0, 0)
        // On a tablet the contact list is a nav destination rather than a new activity.
        waitUntil { nav.currentDestination?.id == R.id.newUserFragment }
        return host to nav
    }

    /**
     * Opens the room directly with the extras that the inbox and contacts put on their intents:
     * userName, conversionId and chatType.
     */
    private fun room(conversionId: String, userName: String, chatType: Int) = open(
        ChatRoomActivity::class.java,
        Intent().putExtra("userName", userName).putExtra("conversionId", conversionId).putExtra("chatType", chatType)
    )

    /** The list's row showing text, once the list shows it. */
    private fun row(activity: Activity, listId: Int, text: String): View {
        val list = activity.findViewById<RecyclerView>(listId)
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        waitUntil { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        // If several rows show the text, the first one is returned.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun startedRoom(): Intent = waitForStart(ChatRoomActivity::class.java).also {
        // The wait's intent must be a start of the room itself.
        assertEquals(ChatRoomActivity::class.java.name, it.component!!.className)
    }

    /**
     * Members of a conversation as a set of user ids, taken from the chat_conversations row with
     * that c_id.
     */
    private fun members(cId: String) =
        store.find("chat_conversations", "c_id", cId)!!.getAsJsonArray("members").map { it.asString }.toSet()

    @Test
    fun aContactsChatIsReopenedOrStartedAndThenListedInTheInbox() {
        val activity = contacts(group = false)
        // A single chat shows no add-members button.
        assertFalse(activity.findViewById<View>(R.id.btn_add_group_users).isShown)
        row(activity, R.id.rv_contact_list, "Sam Seller").performClick()
        // A contact that already shares conversation 1 reopens it rather than creating one.
        assertEquals("1", startedRoom().getStringExtra("conversionId"))

        row(activity, R.id.rv_contact_list, "Rita Reyes").performClick()
        val chat = startedRoom()
        assertEquals("Rita Reyes", chat.getStringExtra("userName"))
        // chatType 2 is the value the one-to-one rooms in this test are opened with.
        assertEquals(2, chat.getIntExtra("chatType", 0))
        // The new conversation holds exactly the signed-in user and the picked contact, and the
        // table grows to three rows.
        assertEquals(setOf("11", "22"), members(chat.getStringExtra("conversionId")!!))
        assertEquals(3, store.rows("chat_conversations").size)
        // A freshly built inbox lists the new chat.
        row(open(InboxActivity::class.java, Intent()), R.id.rv_chat_inbox_list, "Rita Reyes")
    }

    @Test
    fun aNewGroupWithTwoMembersOpensItsChat() {
        val activity = contacts(group = true)
        activity.findViewById<EditText>(R.id.ed_create_group_name).setText("Roof Crew")
        activity.findViewById<View>(R.id.btn_create_group_name).performClick()
        // The contact list appears after a delay, so each poll advances the main looper by one
        // second until it is shown.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(R.id.rv_contact_list).isShown
        }
        row(activity, R.id.rv_contact_list, "Sam Seller").performClick()
        row(activity, R.id.rv_contact_list, "Rita Reyes").performClick()
        // The add button creates the group from the signed-in user and both picked contacts,
        // giving members 11, 21 and 22.
        activity.findViewById<View>(R.id.btn_add_group_users).performClick()

        val chat = startedRoom()
        assertEquals("Roof Crew", chat.getStringExtra("userName"))
        assertEquals(1, chat.getIntExtra("chatType", 0))
        val group = chat.getStringExtra("conversionId")!!
        assertEquals(setOf("11", "21", "22"), members(group))
        val opened = open(ChatRoomActivity::class.java, chat)
        // The room's title shows the name extra, and the wait also covers the room's custom dialog
        // being dismissed.
        waitUntil { "Roof Crew" in texts(opened.findViewById(R.id.il_chat_room_navigation)) && !opened.getMCustomDialog().isShowing }
    }

    @Test
    fun inboxListsSearchesRefreshesAndOpensConversations() {
        val inbox = open(InboxActivity::class.java, Intent())
        val sam = row(inbox, R.id.rv_chat_inbox_list, "Sam Seller")
        // The row's visible texts include the last message label, the unread count and the time,
        // checked in any order.
        assertTrue(texts(sam).containsAll(listOf("Photo", "1", "2026-02-03 09:20")))
        row(inbox, R.id.rv_chat_inbox_list, "Acme Team")

        // Searching hides rows that do not match; the one-to-one row disappearing shows the filter
        // has run.
        inbox.findViewById<EditText>(R.id.edt_search).setText("acme")
        waitUntil { "Sam Seller" !in texts(inbox.findViewById(R.id.rv_chat_inbox_list)) }

        // A new message in conversation 2, written straight into the store, shows only after a
        // refresh.
        store.insert("chat_messages", JsonObject().apply {
            listOf("c_id" to "2", "user_id" to "21", "message" to "Meeting at noon", "type" to "text", "time" to "2026-02-04 08:00")
                .forEach { (key, value) -> addProperty(key, value) }
        }, "msg_id")
        // A pull: the layout calls its listener (a private field) once the spinner has come down.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(inbox.findViewById(R.id.srl_chat_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refreshed list shows the new message on the group's row, and clicking that row opens
        // the group.
        row(inbox, R.id.rv_chat_inbox_list, "Meeting at noon").performClick()
        val chat = startedRoom()
        assertEquals("2", chat.getStringExtra("conversionId"))
        assertEquals("Acme Team", chat.getStringExtra("userName"))
        assertEquals(1, chat.getIntExtra("chatType", 0))

    }

    @Test
    fun groupListOpensAGroupChat() {
        val inbox = open(InboxActivity::class.java, Intent())
        row(inbox, R.id.rv_chat_inbox_list, "Sam Seller")
        // textRight switches the inbox to groups; the one-to-one row disappearing shows the
        // switch.
        inbox.findViewById<View>(R.id.textRight).performClick()
        waitUntil { "Sam Seller" !in texts(inbox.findViewById(R.id.rv_chat_inbox_list)) }
        row(inbox, R.id.rv_chat_inbox_list, "Acme Team").performClick()

        val chat = startedRoom()
        assertEquals("2", chat.getStringExtra("conversionId"))
        assertEquals(1, chat.getIntExtra("chatType", 0))
        assertEquals("1", WebKeys.selectedUserDetails)
    }

    @Test
    fun chatRoomShowsOwnAndOthersMessagesAndZoomsIntoAPicture() {
        val chat = room("1", "Sam Seller", 2)
        val own = row(chat, R.id.rv_user_chat_message, "Glad to help, Sam.")
        // The signed-in user's own messages use the right-hand layout, other users' messages the
        // left one.
        assertTrue(own.findViewById<View>(R.id.cl_right_view) != null)
        // Opening the room sets the conversation's read entry for user 11 to 3.
        assertEquals("3", store.find("chat_conversations", "c_id", "1")!!.getAsJsonObject("read").get("11").asString)
        val list = chat.findViewById<RecyclerView>(R.id.rv_user_chat_message)
        // Position 2 holds the picture message; its image loads asynchronously, so the click waits
        // for a drawable.
        val picture = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.iv_display_map_image)
        waitUntil { picture.drawable != null }
        picture.performClick()
        // The click shows the zoom dialog as the latest dialog.
        val zoom = ShadowDialog.getLatestDialog()
        assertTrue(zoom.isShowing && zoom.findViewById<View>(R.id.zv_product_image) != null)

        // The first message lies above the visible rows, so the list is scrolled before it is
        // searched.
        list.scrollToPosition(0)
        assertTrue(row(chat, R.id.rv_user_chat_message, "Hi Ann, thanks for referring Noah!").findViewById<View>(R.id.cl_left_view) != null)
    }

    @Test
    fun aConversationOfOthersIsRefused() {
        // Dropping the member at index 2 leaves a conversation that the room is refused for, with
        // the toast below.
        store.find("chat_conversations", "c_id", "2")!!.getAsJsonArray("members").remove(2)
        room("2", "Acme Team", 1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Conversation not found" }
    }

    @Test
    fun aPickedPictureIsUploadedAndShownAsSent() {
        val chat = room("1", "Sam Seller", 2)
        row(chat, R.id.rv_user_chat_message, "Glad to help, Sam.")
        val photo = Uri.parse("content://media/picker/panels.jpg")
        // The resolver serves the ten bytes of this string for the picked uri, which the upload
        // reports as size 10.
        shadowOf(app.contentResolver).registerInputStream(photo, "JPEG-BYTES".byteInputStream())
        chat.findViewById<View>(R.id.iv_multiAction).performClick()
        // The multi-action button reveals the attachment button, which starts a picker for a
        // result.
        chat.findViewById<View>(R.id.iv_sendAttachment).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The picker's result is delivered as if the registered photo had been chosen.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        val list = chat.findViewById<RecyclerView>(R.id.rv_user_chat_message)
        // The sent picture becomes a fourth item after the three existing messages.
        waitUntil { list.adapter!!.itemCount == 4 }
        val upload = store.rows("chat_uploads").single()
        // The upload row takes the uri's last path segment as its name and the stream length as
        // its size.
        assertEquals("panels.jpg" to "10", upload.get("file_name").asString to upload.get("size").asString)
        list.scrollToPosition(3)
        // Item 3 is bound only after the list has scrolled to it.
        waitUntil { list.findViewHolderForAdapterPosition(3) != null }
        val sent = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue(sent.findViewById<View>(R.id.cl_right_view) != null && sent.findViewById<View>(R.id.iv_display_map_image).isShown)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletMessagesOpensTheInboxWithItsChatsAndGroupsAndAGroupsChatInTheHost() {
        val (host, nav) = tabletInbox()
        // The one-to-one row's unread badge is visible with a count of 1.
        val badge = row(host, R.id.rv_chat_inbox_list, "Sam Seller").findViewById<TextView>(R.id.tv_chat_unread_count)
        assertTrue(badge.isShown && badge.text.toString() == "1")
        host.findViewById<View>(R.id.textRight).performClick()
        waitUntil { "Sam Seller" !in texts(host.findViewById(R.id.rv_chat_inbox_list)) }
        row(host, R.id.rv_chat_inbox_list, "Acme Team").performClick()

        waitUntil { nav.currentDestination?.id == R.id.chatRoomFragment }
        // The room destination gets the conversation id as a nav argument rather than as an intent
        // extra.
        assertEquals("2", nav.currentBackStackEntry!!.arguments!!.getString("conversionId"))
        row(host, R.id.rv_user_chat_message, "Welcome to the team chat.")
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheInboxsNewChatOpensTheContactsAndAContactsChatInTheHost() {
        val (host, nav) = tabletContacts(group = false)
        row(host, R.id.rv_contact_list, "Sam Seller").performClick()

        waitUntil { nav.currentDestination?.id == R.id.chatRoomFragment }
        assertEquals("1", nav.currentBackStackEntry!!.arguments!!.getString("conversionId"))
        row(host, R.id.rv_user_chat_message, "Glad to help, Sam.")
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletANewGroupsRoomGoesBackToTheInbox() {
        val (host, nav) = tabletContacts(group = true)
        host.findViewById<EditText>(R.id.ed_create_group_name).setText("Roof Crew")
        host.findViewById<View>(R.id.btn_create_group_name).performClick()
        // The delay before the contact list shows is run off at once here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(host, R.id.rv_contact_list, "Sam Seller").performClick()
        host.findViewById<View>(R.id.btn_add_group_users).performClick()

        waitUntil { nav.currentDestination?.id == R.id.chatRoomFragment }
        // The room's back arrow returns to the inbox destination.
        host.findViewById<View>(R.id.il_chat_room_navigation).findViewById<View>(R.id.imgBack).performClick()
        waitUntil { nav.currentDestination?.id == R.id.inboxFragment }
        // Exactly one group has that name, so creating the group and leaving its room made no
        // duplicate.
        assertEquals(1, store.rows("chat_conversations").count { it.get("grp_name")?.asString == "Roof Crew" })
    }
}
