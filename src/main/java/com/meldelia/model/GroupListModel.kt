/*
 * Wraps the user's groups as a read-only list of GroupList under result.
 */
package com.meldelia.model

data class GroupListModel(val result: List<GroupList>)
