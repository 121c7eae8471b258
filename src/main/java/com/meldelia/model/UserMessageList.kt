package com.meldelia.model

/**
 * A message of a chat room. type is "img" for a picture (message holds its URL), "location" or
 * text; user_id is the sender's.
 */
data class UserMessageList(
    val msg_id: String,
    val user_id: String,
    val username: String,
    val icon: String,
    val message: String,
    val type: String,
    val time: String
)
