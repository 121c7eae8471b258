package com.meldelia.ui.chat

import com.meldelia.model.UserListResult

/**
 * Told by UserAndGroupPresenter what the chat server answered for the contact list and groups.
 */
interface OnUserGroupView {
    fun onUserList(userList: List<UserListResult>)
    fun onUserFilter(filterList: Any)
    fun onErrorMessage(errorMessage: String)
    fun onConversionId(conversion_id: String)
    fun onHideCreateGroupView()
    fun onGroupList()
}
