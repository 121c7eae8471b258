package com.meldelia.ui.chat.chatrooms

import com.meldelia.model.UserMessageList

/**
 * Told by ChatRoomPresenter what the chat server answered for the room.
 */
interface ChatRoomViewController {
    fun onChatMessage(list: List<UserMessageList>)
    fun onChatErrorMessage(message: String)
    fun onImageUploadSuccessfully(result: String)
}
