/*
 * Callbacks the share screens implement; SharePresenter calls the first three.
 */
package com.meldelia.ui.share

import com.meldelia.model.SharingList

interface ShareView {
    fun onShareAdapter(list: ArrayList<SharingList>)
    fun onShareInformation(sharePermissionResult: Any)
    fun onErrorMessage(errorMessage: String)
    fun onShowShareOptions()
}
