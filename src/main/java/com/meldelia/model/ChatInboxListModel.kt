/*
 * Wraps the inbox conversations as a mutable ArrayList of ChatInboxList entries under result.
 */
package com.meldelia.model

data class ChatInboxListModel(val result: ArrayList<ChatInboxList>)
