package com.meldelia.ui.chat

import com.meldelia.model.UserListResult

/**
 * Told by UserListAdapter which contact was tapped.
 */
interface OnUserSelection {
    fun onUserSelected(user: UserListResult, position: Int)
    fun onUserStartChat(user: UserListResult)
}
