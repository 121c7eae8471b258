/*
 * Wraps the chat contacts as a read-only list of UserListResult under result.
 */
package com.meldelia.model

data class UserListModel(val result: List<UserListResult>)
