package com.meldelia.ui.leadsdetails

import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.NoteElement
import com.meldelia.model.State
import org.json.JSONObject

/**
 * What AddLeadPresenter tells the add / edit referral screen.
 */
interface AddReferralView {
    fun FieldConfig(hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>)
    fun setStates(states: ArrayList<State>)
    fun ReferralAdded(message: String)
    fun ErrorMessage(message: String)

    /**
     * type 0 after a follow-up change, 7 after a sales rep's edit.
     */
    fun successMessage(message: String, type: Int)
    fun updateReferrals(leadId: String)
    fun updateAdvocateInfo(fullName: String)
    fun leadNoteDetails(notes: List<NoteElement>)

    /**
     * TCPA version 3: the referral must give its own consent, by the message the server wrote.
     */
    fun tcpaSelfConsentFlow(result: JSONObject, phone: String)
    fun tcpaSelfConsentFlow(message: String, phone: String)
}
