package com.meldelia.model

/**
 * A way to share, as listed on the share screens: shareLogo is a drawable resource.
 */
data class SharingList(
    val sharingName: String,
    val sharingLink: String,
    val sharingLabel: String,
    val shareLogo: Int
)
