package com.meldelia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Lets the screens of one host tell it that a lead's follow-up or the profile email changed.
 */
class ItemViewModel : ViewModel() {

    private val followUpLeadId = MutableLiveData<String>()
    private val profileEmail = MutableLiveData<String>()

    val followUpUpdate: LiveData<String> get() = followUpLeadId
    val profileEmailUpdate: LiveData<String> get() = profileEmail

    fun updateFollowUp(leadId: String) {
        followUpLeadId.value = leadId
    }

    fun updateProfileEmail(email: String) {
        profileEmail.value = email
    }
}
