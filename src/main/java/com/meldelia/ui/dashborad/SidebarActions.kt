package com.meldelia.ui.dashborad

/**
 * Keeps one row of a tablet sidebar menu highlighted.
 */
interface SidebarActions {
    fun cleanSelected()
    fun selectCard(index: Int)
    fun selectFirst()
}
