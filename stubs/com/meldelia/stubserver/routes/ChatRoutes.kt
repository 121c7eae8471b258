// Stand-in for the company's chat script (chatbasepath_url, chat/chat.php, switching on "action"): the
// contacts of a user (the users of their company), one-to-one conversations and groups ("chat_conversations",
// chat_type "2" / "1", their members and how far each has read), their messages ("chat_messages") and
// uploaded pictures ("chat_uploads"), served under chat/uploads/ as are the seeded messages' pictures.
package com.meldelia.stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.Reply
import com.meldelia.stubserver.Request
import com.meldelia.stubserver.Route
import com.meldelia.stubserver.Store
import com.meldelia.stubserver.failure
import com.meldelia.stubserver.file
import com.meldelia.stubserver.json
import com.meldelia.stubserver.str
import com.meldelia.stubserver.success
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

val chatRoutes = listOf(
    Route("GET", "chat/chat.php") { chat(it) },
    Route("POST", "chat/chat.php") { chat(it) },
    Route("GET", "chat/uploads/{file}", auth = false) { picture(it) }
)

private fun chat(req: Request): Reply = when (req.query("action")) {
    "getUserList" -> userList(req)
    "createUserConv" -> createUserConversation(req)
    "createGroup" -> createGroup(req)
    "addUserInGroup" -> addUsersInGroup(req)
    "getInbox" -> inbox(req)
    "getGroups" -> groups(req)
    "getMessages" -> messages(req)
    "uploadImage" -> uploadImage(req)
    else -> error("Unknown action")
}

/** The chat script's refusal, {"error": …}. */
private fun error(message: String) = json(mapOf("error" to message))

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

private fun JsonObject.members() = getAsJsonArray("members").map { it.asString }

private fun Store.conversation(cId: String) = find("chat_conversations", "c_id", cId)

private fun Store.fullName(user: JsonObject) = user.str("firstname") + " " + user.str("lastname")

/** The users of the user's company but the user, those in conversation c_id selected. */
private fun userList(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return error("User not found")
    val members = req.store.conversation(req.field("c_id"))?.members() ?: emptyList()
    val contacts = req.store.rows("users", "company_code", user.str("company_code")).filter { it != user }.map {
        mapOf(
            "user_id" to it.str("user_id"), "firstname" to it.str("firstname"), "lastname" to it.str("lastname"),
            "role_name" to if (it.str("role_id") == ROLE_SALES_REP) "Sales Rep" else "Advocate",
            "icon" to it.str("image"), "is_selected" to if (it.str("user_id") in members) "1" else "0"
        )
    }
    return json(mapOf("result" to contacts))
}

private fun Store.newConversation(chatType: String, members: List<String>, name: String = "") =
    insert("chat_conversations", JsonObject().apply {
        addProperty("chat_type", chatType)
        addProperty("grp_id", if (chatType == "1") (rows("chat_conversations", "chat_type", "1").size + 1).toString() else "")
        addProperty("grp_name", name)
        addProperty("icon", "")
        add("members", JsonArray().apply { members.forEach { add(it) } })
        add("read", JsonObject())
        addProperty("updated", now())
    }, "c_id")

/** The one-to-one conversation of log_user_id and user_id, created when they have none. */
private fun createUserConversation(req: Request): Reply {
    val me = req.store.user(req.field("log_user_id")) ?: return error("User not found")
    val other = req.store.user(req.field("user_id")) ?: return error("User not found")
    val pair = setOf(me.str("user_id"), other.str("user_id"))
    val conversation = req.store.rows("chat_conversations", "chat_type", "2").firstOrNull { it.members().toSet() == pair }
        ?: req.store.newConversation("2", pair.toList())
    return json(mapOf("result" to mapOf("conv_id" to conversation.str("c_id"))))
}

private fun createGroup(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return error("User not found")
    val name = req.field("grp_name").trim()
    if (name.isEmpty()) return error("Enter Group Name")
    val group = req.store.newConversation("1", listOf(user.str("user_id")), name)
    return json(mapOf("result" to mapOf("c_id" to group.str("c_id"))))
}

/** user_id: the ids to add, separated by commas (with or without spaces). */
private fun addUsersInGroup(req: Request): Reply {
    val group = req.store.conversation(req.field("c_id"))?.takeIf { it.str("chat_type") == "1" } ?: return error("Group not found")
    val ids = req.field("user_id").split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    if (ids.isEmpty() || ids.any { req.store.user(it) == null }) return error("User not found")
    val members = group.getAsJsonArray("members")
    ids.filter { it !in group.members() }.forEach { members.add(it) }
    return success(message = "Users added")
}

/** A picture's message holds the uploaded file's path under the chat script, handed out as its URL. */
private fun messageText(message: JsonObject) =
    if (message.str("type") == "img" && !message.str("message").startsWith("http")) CompanyServer.baseUrl + "chat/" + message.str("message")
    else message.str("message")

/** The user's conversations, the latest first, each with its last message and how many the user hasn't read. */
private fun inbox(req: Request): Reply {
    val user = req.store.user(req.field("user_id")) ?: return error("User not found")
    val userId = user.str("user_id")
    val inbox = req.store.rows("chat_conversations").filter { userId in it.members() }.sortedByDescending { it.str("updated") }.map { c ->
        val messages = req.store.rows("chat_messages", "c_id", c.str("c_id"))
        val last = messages.lastOrNull()
        val read = c.getAsJsonObject("read").str(userId).toIntOrNull() ?: 0
        val other = if (c.str("chat_type") == "2") req.store.user(c.members().first { it != userId }) else null
        mapOf(
            "c_id" to c.str("c_id"), "chat_type" to c.str("chat_type"), "user_id" to (other?.str("user_id") ?: ""),
            "grp_id" to c.str("grp_id"), "grp_name" to (other?.let { req.store.fullName(it) } ?: c.str("grp_name")),
            "icon" to (other?.str("image") ?: c.str("icon")), "message" to (last?.let { messageText(it) } ?: ""),
            "type" to (last?.str("type") ?: ""), "time" to (last?.str("time") ?: ""),
            "unreadCounter" to messages.count { it.str("user_id") != userId && it.str("msg_id").toInt() > read }.toString(),
            "hidefromchat" to "0"
        )
    }
    return json(mapOf("result" to inbox))
}

private fun groups(req: Request): Reply {
    val userId = req.field("user_id")
    val groups = req.store.rows("chat_conversations", "chat_type", "1").filter { userId in it.members() }.map {
        mapOf("c_id" to it.str("c_id"), "grp_id" to it.str("grp_id"), "grp_name" to it.str("grp_name"), "icon" to it.str("icon"))
    }
    return json(mapOf("result" to groups))
}

/** The conversation's messages, for its members only; the user has then read them all. */
private fun messages(req: Request): Reply {
    val userId = req.field("user_id")
    val conversation = req.store.conversation(req.field("c_id"))?.takeIf { userId in it.members() }
        ?: return error("Conversation not found")
    val messages = req.store.rows("chat_messages", "c_id", conversation.str("c_id"))
    messages.lastOrNull()?.let { conversation.getAsJsonObject("read").addProperty(userId, it.str("msg_id")) }
    return json(mapOf("success" to "success", "result" to messages.map { m ->
        val sender = req.store.user(m.str("user_id"))
        mapOf(
            "msg_id" to m.str("msg_id"), "user_id" to m.str("user_id"), "username" to (sender?.let { req.store.fullName(it) } ?: ""),
            "icon" to (sender?.str("image") ?: ""), "message" to messageText(m), "type" to m.str("type"), "time" to m.str("time")
        )
    }))
}

/** Keeps the picture sent in the form's one file part and answers its URL. */
private fun uploadImage(req: Request): Reply {
    val file = req.files.values.firstOrNull()?.takeIf { it.bytes.isNotEmpty() } ?: return error("Problem to upload image")
    val upload = req.store.insert("chat_uploads", JsonObject().apply {
        addProperty("file_name", file.fileName)
        addProperty("content_type", file.contentType)
        addProperty("size", file.bytes.size.toString())
        addProperty("data", Base64.getEncoder().encodeToString(file.bytes))
    })
    return json(mapOf("result" to CompanyServer.baseUrl + "chat/uploads/" + upload.str("id") + "-" + file.fileName))
}

/** An uploaded picture ("<id>-<file name>"), or the picture of a seeded message ("uploads/<file name>"). */
private fun picture(req: Request): Reply {
    val name = req.pathParam("file")
    req.store.rows("chat_uploads").firstOrNull { it.str("id") + "-" + it.str("file_name") == name }?.let {
        return file(Base64.getDecoder().decode(it.str("data")), it.str("content_type"))
    }
    if (req.store.rows("chat_messages").none { it.str("type") == "img" && it.str("message") == "uploads/$name" }) {
        return failure("Not found: /chat/uploads/$name", 404)
    }
    return file(seededPicture, "image/jpeg")
}

/** The seeded messages' picture: a small square of one colour, as a JPEG. */
private val seededPicture: ByteArray by lazy {
    val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, 0x1E88E5)
    ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
}
