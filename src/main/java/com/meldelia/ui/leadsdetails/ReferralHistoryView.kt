package com.meldelia.ui.leadsdetails

/**
 * Told by the referral rows when a lead was followed or unfollowed.
 */
interface ReferralHistoryView {
    fun onFollowUp(leadId: String)
    fun onUnFollowUp(leadId: String)
}
