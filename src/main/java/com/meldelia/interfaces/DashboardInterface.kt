/*
 * Dashboard callbacks: refresh, update a lead's follow-ups, show or hide progress.
 */
package com.meldelia.interfaces

interface DashboardInterface {
    fun onTriggerRefresh()
    fun onTriggerUpdateFollowUps(leadId: String)
    fun showDialogManual(msg: String)
    fun hideDialogManual()
}
