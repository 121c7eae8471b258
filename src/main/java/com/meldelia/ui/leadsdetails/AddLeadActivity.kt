package com.meldelia.ui.leadsdetails

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's referral form: AddLeadFragment, the tablet's addLeadFragment, fills the screen.
 */
class AddLeadActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_add_lead_host
    }

    override fun init() {
    }
}
