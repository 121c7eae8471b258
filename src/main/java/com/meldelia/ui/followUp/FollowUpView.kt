package com.meldelia.ui.followUp

import com.meldelia.model.FollowUps
import com.meldelia.model.LeadHistory

/**
 * The follow-up screen as FollowUpPresenter and FollowUpAdapter tell it what happened.
 */
interface FollowUpView {
    fun onSuccess(followUpResponse: List<FollowUps>?, type: Int)
    fun onSuccessLeads(serverResponse: LeadHistory, type: Int)
    fun showErrorMessage(errorMessage: String)
    fun onTriggerCall(phone: String)
    fun navigateToLead()
    fun onRemoveFollowUp(leadId: Int, name: String)
}
