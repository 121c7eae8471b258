/*
 * Share choice callback, with or without an extra link string.
 */
package com.meldelia.interfaces

import com.meldelia.model.SharingList

interface OnShareOption {
    fun onShareClick(content: SharingList)
    fun onShareClick(content: SharingList, linkString: String)
}
