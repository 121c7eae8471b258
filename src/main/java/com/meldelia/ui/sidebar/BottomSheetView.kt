package com.meldelia.ui.sidebar

/**
 * What the sidebar's action sheet asks of its host.
 */
interface BottomSheetView {
    fun switchCompanyModal()
    fun startSettingsFragment()
    fun signOut()
}
