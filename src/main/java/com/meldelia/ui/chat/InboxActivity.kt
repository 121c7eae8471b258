package com.meldelia.ui.chat

import androidx.appcompat.app.AppCompatActivity

class InboxActivity : AppCompatActivity()
