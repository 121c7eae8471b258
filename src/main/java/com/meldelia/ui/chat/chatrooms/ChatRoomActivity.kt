package com.meldelia.ui.chat.chatrooms

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's chat room: ChatRoomFragment, the tablet's chatRoomFragment, fills the screen and
 * reads this screen's extras.
 */
class ChatRoomActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_chat_room_host
    }

    override fun init() {
    }
}
