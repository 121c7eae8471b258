package com.meldelia.ui.salesRep

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's advocates tree: AdvocatesTreeFragment, the tablet's advocatesTreeFragment, fills the
 * screen.
 */
class AdvocatesTreeActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_advocates_tree_host

    override fun init() {
    }
}
