package com.meldelia.ui.downtier

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's My Network: MyNetworkFragment, the tablet's myNetworkFragment, fills the screen.
 */
class MyNetworkActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_my_network_host

    override fun init() {
    }
}
