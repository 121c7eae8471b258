package com.meldelia.ui.leadsdetails

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's referral history: ReferralHistoryFragment, the tablet's referralHistoryFragment, fills
 * the screen and reads this screen's extra isShareReferral.
 */
class ReferralHistoryActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_referral_history_host

    override fun init() {
    }
}
