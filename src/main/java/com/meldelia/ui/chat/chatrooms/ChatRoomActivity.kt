package com.meldelia.ui.chat.chatrooms

import androidx.appcompat.app.AppCompatActivity

class ChatRoomActivity : AppCompatActivity()
