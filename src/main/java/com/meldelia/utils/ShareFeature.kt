/*
 * Builds one intent per share target and starts it through a single helper. Web share pages get
 * the message URL-encoded into a query parameter and open with ACTION_VIEW. SMS and email use
 * ACTION_SENDTO with the text as an extra. The helper adds the new-task flag and turns a missing
 * handler into a toast, so callers never see ActivityNotFoundException.
 */
package com.meldelia.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.meldelia.web.WebServices

/**
 * Hands a share message to the app the user picked.
 */
object ShareFeature {

    fun sharePostOnTwitter(context: Context, shareMessage: String) {
        // Uri.encode keeps spaces and ampersands from ending the parameter early: "a & b" becomes
        // "a%20%26%20b".
        openUrl(context, "https://twitter.com/intent/tweet?text=" + Uri.encode(shareMessage))
    }

    fun sendFaceBookPost(context: Context, shareMessage: String) {
        openUrl(context, "https://www.facebook.com/sharer/sharer.php?quote=" + Uri.encode(shareMessage))
    }

    fun sharePostOnNextDoor(context: Context, shareMessage: String) {
        openUrl(context, "https://nextdoor.com/sharekit/?body=" + Uri.encode(shareMessage))
    }

    fun sharePostOnWhatsApp(context: Context, shareMessage: String) {
        openUrl(context, "https://api.whatsapp.com/send?text=" + Uri.encode(shareMessage))
    }

    fun sharePostOnSMS(context: Context, shareMessage: String) {
        // The smsto: URI carries no number, so the user picks the recipient in the messaging app.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        intent.putExtra("sms_body", shareMessage)
        start(context, intent)
    }

    fun sharePostOnEmail(context: Context, shareMessage: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        start(context, intent)
    }

    fun setClipboardText(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text))
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * The link that invites someone with the given code; a code that already is a link is kept.
     */
    fun getInviteUrl(code: String): String {
        // The prefix test also keeps https links as they are; "AB12" becomes MOBILE_APP_PATH
        // followed by "AB12".
        return if (code.startsWith("http")) code else WebServices.MOBILE_APP_PATH + code
    }

    private fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun start(context: Context, intent: Intent) {
        // Needed when context is not an Activity, such as the application context, because
        // starting an activity from there without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app found to share with", Toast.LENGTH_SHORT).show()
        }
    }
}
