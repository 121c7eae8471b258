/*
 * A success string, the room's messages as an ArrayList and a nullable error.
 */
package com.meldelia.model

data class UserMessageModel(val success: String, val result: ArrayList<UserMessageList>, val error: String?)
