package com.meldelia.ui.salesRep

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's advocate info: AdvocateInfoFragment, the tablet's advocateInfoFragment, fills the
 * screen.
 */
class AdvocateInfoActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_advocate_info_host

    override fun init() {
    }
}
