package com.meldelia.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.PushMessage
import com.meldelia.ui.chat.InboxActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.web.WebKeys
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Notification service
 */
class NotificationMessageService : FirebaseMessagingService() {

    val tAG = "NotificationMessageService"
    private lateinit var notificationBuilder: NotificationCompat.Builder
    var notificationId: Int = 0
    private lateinit var notificationManager: NotificationManager
    /**
     * params is assigned in onMessageReceived before sendNotificationWithAction reads it. Calling
     * that method from anywhere else would throw UninitializedPropertyAccessException.
     */
    private lateinit var params: Map<String, String>

    // Stores the refreshed FCM token
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        val fcmToken: String = newToken
        // The refreshed token is stored under the "token" key.
        AdvocatePreference.saveStringValue("token", fcmToken)
    }

    // Receive the data and construct message
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(tAG, "Notification Message: $remoteMessage")
        // Messages without data go to the notification-only branch. Data messages are routed by
        // their "type" value.
        if (remoteMessage.data.isNotEmpty()) {
            params = remoteMessage.data
            val msg = remoteMessage.data
            val notificationResponse = JSONObject(msg)
            Log.e(tAG, "Notification Message params: $params")
            Log.e(tAG, "Notification Message notificationResponse: $notificationResponse")
            // A message without a type is shown only when it carries both a lead_id and a
            // notification payload. Otherwise it is dropped silently.
            if (params["type"].isNullOrEmpty()) {
                if (!params["lead_id"].isNullOrEmpty()) {
                    if (remoteMessage.notification != null) {
                        val notification = remoteMessage.notification
                        // When click_action is missing or empty, the lead screen flow is used.
                        var action: String? = "lead_created"
                        if (!params["click_action"].isNullOrEmpty()) {
                            action = params["click_action"]
                        }
                        getBadgeCount()
                        sendNotificationWithAction(
                            notification?.title,
                            notification?.body, action, params["lead_id"]
                        )
                    }
                }

            } else {
                if (params["type"] == "0") {

                    val object1 = Gson().fromJson(
                        notificationResponse.getString("message"),
                        PushMessage::class.java
                    )
                    getBadgeCount()
                    // With isImage set to true, the message text is fetched as an image URL. Text
                    // that is not a URL produces a null bitmap rather than an error.
                    sendNotification(object1.getUsername(), object1.getMessage(), true, true)

                } else if (params["type"] == "1") {

                    val title = AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "Meldelia")
                    sendNotification(title!!, params["body"], true, false)
                    getBadgeCount()

                } else if (params["type"] == "2") {

                    setMessageBadgeCount()
                    // In the foreground, no notification is posted; the raw message is broadcast
                    // instead. If a chat is active, nothing is shown at all, but the unread count
                    // was already bumped above.
                    if (!AppConstants.isAppInBackground()) {

                        if (!AdvocatePreference.getBooleanValue("active_chat", false)) {
                            val intent = Intent()
                            intent.putExtra("message", notificationResponse.getString("message"))
                            intent.action = "com.meldelia.app.pushnotification"
                            intent.setPackage(packageName)
                            sendBroadcast(intent)
                        }
                    } else {
                        val object1 = Gson().fromJson(
                            notificationResponse.getString("message"),
                            PushMessage::class.java
                        )
                        sendNotification(object1.getUsername(), object1.getMessage(), false)
                    }
                }
            }
        } else {
            val notification = remoteMessage.notification
            getBadgeCount()
            if (notification != null) {
                if (notification.body != null) {
                    if (notification.body.isNullOrEmpty().not()) {
                        // A notification payload with a body but no title uses the app name.
                        sendNotification(notification.title ?: getString(R.string.app_name), notification.body, true)
                    }
                }
            }

        }
    }

    /**
     * Build a notification view
     */
    private fun generateNotification(intent: Intent, body: String?, title: String) {
        val pendingIntent: PendingIntent
        // Every notification uses request code 0. Intents that differ only in extras therefore
        // match one PendingIntent, and FLAG_UPDATE_CURRENT rewrites that PendingIntent's extras
        // for notifications already shown. The same applies below S.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        notificationManager = getNotificationManager()
        notificationBuilder = getNotificationBuilder(
            this,
            title,
            body ?: "", notificationManager
        ).setContentIntent(pendingIntent)
        notificationBuilder.setStyle(NotificationCompat.InboxStyle())
        // This second setStyle replaces the InboxStyle set just above, so only BigTextStyle takes
        // effect. An image notification later replaces this style as well.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        // Last five digits of the current time serve as the notification id
        notificationId =
            Date().time.toString().substring(Date().time.toString().length - 5).toInt()
    }

    /**
     * Send notification with respect to screen according to @param action
     */
    private fun sendNotificationWithAction(
        title: String?,
        body: String?,
        action: String?,
        data: Any?
    ) {
        Log.d("sendNotificationWith", "action $action")
        val intent: Intent?
        if (action.isNullOrEmpty().not()) {
            if (action == "lead_created") {
                // WebKeys shared state is set before the intent is built and the notification is
                // posted.
                WebKeys.ACTION = "EDIT_LEAD"
                WebKeys.selectedLead = AppConstants.getDataAsLead(params)
                WebKeys.addedLeads.add(WebKeys.selectedLead?.lead_id.toString())
                if (!isTablet()) {
                    intent = Intent(this, AddLeadActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                } else {
                    intent = Intent(this, FragmentViewActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("fragmentId", "addLeadFragment")
                }
                generateNotification(intent, body, title!!)
                // A time ending in 00000 gives an id of 0. In that case nothing is posted,
                // although the broadcast below is still sent.
                if (notificationId != 0) notificationManager.notify(
                    notificationId,
                    notificationBuilder.build()
                )
                val intent1 = Intent("com.meldelia.app.leadNotification")
                intent1.putExtra("leadId", params["lead_id"])
                intent1.setPackage(packageName)
                sendBroadcast(intent1)
            } else {
                if (!isTablet()) {
                    intent = Intent(this, DashBoardActivity::class.java)
                        .putExtra("notification", true)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                } else {
                    intent = Intent(this, FragmentViewActivity::class.java)
                        .putExtra("notification", true)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                generateNotification(intent, body, title!!)
                if (notificationId != 0) notificationManager.notify(
                    notificationId,
                    notificationBuilder.build()
                )
                val intent1 = Intent("com.meldelia.app.pushnotification")
                sendBroadcast(intent1)
            }
        }

    }

    /**
     * Send a chat or inbox notification
     */
    private fun sendNotification(
        title: String,
        body: String?,
        isChat: Boolean,
        isImage: Boolean = false
    ) {
        val intent: Intent
        if (isChat) {
            if (isTablet() && WebKeys.disableTablet.not()) {
                // This runs when the notification is built, not when the user taps it.
                AdvocatePreference.saveBooleanValue("add_lead_from_menu", false)
                AppConstants.initializeLocalStack()

                intent = Intent(this, FragmentViewActivity::class.java)
                    .putExtra("notification", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                intent = Intent(this, DashBoardActivity::class.java)
                    .putExtra("notification", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            intent = Intent(this, InboxActivity::class.java)
        }

        generateNotification(intent, body, title)

        if (isImage) {
            // This download runs synchronously on the thread that delivered the message, before
            // the notification is posted.
            val bitmap: Bitmap? = getBitmapFromURL(body)
            val style: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
            notificationBuilder.setStyle(style)
        }

        if (notificationId != 0) notificationManager.notify(
            notificationId,
            notificationBuilder.build()
        )

        if (isChat) applicationContext.sendBroadcast(Intent("UPDATE_NOTIFICATION"))
    }

    /**
     * Get Notification Manager
     */
    private fun getNotificationManager(): NotificationManager {
        return getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    /**
     * Generate the Notification view for Notification Tray State
     */
    private fun getNotificationBuilder(
        mContext: Context, title: String, message: String,
        mNotificationManager: NotificationManager
    ): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationChannelId = "fcm_default_channel"
        // Creating a channel that already exists only updates its name and description. The
        // importance and light color set here do not change once the channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        // DEFAULT_ALL turns on every default, including sound, vibration and lights.
        return NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_notification_1813)
            .setContentTitle(title)
            .setSound(defaultSoundUri)
            .setTicker(title)
            .setWhen(0).setContentText(message)
            .setColor(Color.parseColor("#F79647"))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setAutoCancel(true).setAutoCancel(true).setChannelId(notificationChannelId)

    }

    /**
     * Set Unread Badge Counter
     */
    private fun getBadgeCount() {
        try {
            // The count is stored as a string, so "4" becomes "5". An empty value counts as 0. A
            // non-numeric value throws, is caught, and leaves both the stored count and the badge
            // unchanged.
            var count = AdvocatePreference.getStringValue(WebKeys.unreadCounterKey, "0").toString()
            if (count.isEmpty()) count = "0"
            Log.e("NotificationMessage", "Before Notification Count ${AppConstants.getNotificationBadgeCount()}")
            count = count.toInt().plus(1).toString()
            AdvocatePreference.saveStringValue(WebKeys.unreadCounterKey, count)
            Log.e("NotificationMessage", "Notification Count ${AppConstants.getNotificationBadgeCount()}")
            ShortcutBadger.applyCount(this, AppConstants.getNotificationBadgeCount())
        } catch (e: Throwable) {
            Log.e("NotificationMessageSrv", "getBadgeCount: ${e.message}")
        }
    }

    /**
     * Set the chat unread message counter
     */

    private fun setMessageBadgeCount() {
        try {
            Log.e("NotificationMessage", "Before Message Count ${AppConstants.getNotificationBadgeCount()}")
            // An empty value counts as 0. A non-numeric value fails at toInt; the catch still
            // applies the badge, using the existing total.
            val count =
                AdvocatePreference.getStringValue("unreadMessage", "0")!!.ifEmpty { "0" }.toInt().plus(1).toString()
            AdvocatePreference.saveStringValue("unreadMessage", count)
            Log.e("NotificationMessage", "Message Count ${AppConstants.getNotificationBadgeCount()}")
            ShortcutBadger.applyCount(this, AppConstants.getNotificationBadgeCount())
        } catch (e: Throwable) {
            ShortcutBadger.applyCount(this, AppConstants.getNotificationBadgeCount())
        }
    }

    /**
     * Download the image at the URL as a bitmap
     */
    private fun getBitmapFromURL(strURL: String?): Bitmap? {
        // A null or malformed URL raises MalformedURLException, which is an IOException, so it
        // returns null. decodeStream also returns null when the data cannot be decoded.
        return try {
            val url = URL(strURL)
            val connection: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            connection.doInput = true
            try {
                connection.connect()
                val input: InputStream = connection.inputStream
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun isTablet(): Boolean {
        // Tablet layout is used only when the resource says tablet and disableTablet is false.
        return resources.getBoolean(R.bool.isTablet) && WebKeys.disableTablet.not()
    }
}
