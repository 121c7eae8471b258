package com.meldelia.ui.dashborad

/**
 * Keeps one menu row highlighted in the tablet sidebar.
 */
interface SidebarActions {
    fun cleanSelected()
    fun selectCard(index: Int)
    fun selectFirst()
}
