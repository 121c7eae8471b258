package com.meldelia.model

/**
 * The ways the company lets the user share, in the company's order: key is one of WebKeys.SMS,
 * SHAREMAIL, WHATSAPP, FACEBOOK, SHAREX, TWITTER, NEXTDOOR, COPY_TO_CLIPBOARD, QR_CODE; link is the
 * user's referral link for that way.
 */
data class SharePermissionModel(val success: String, val message: String?, val result: List<SharePermission>?)

data class SharePermission(val key: String, val link: String?)
