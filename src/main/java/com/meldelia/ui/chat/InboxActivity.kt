package com.meldelia.ui.chat

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's messages: InboxFragment, the tablet's inboxFragment, fills the screen.
 */
class InboxActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_inbox_host

    override fun init() {
    }
}
