/*
 * A group's conversation id, group id, name and icon, all non-null strings.
 */
package com.meldelia.model

data class GroupList(val c_id: String, val grp_id: String, val grp_name: String, val icon: String)
