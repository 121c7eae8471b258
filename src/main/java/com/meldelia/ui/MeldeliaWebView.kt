package com.meldelia.ui

import androidx.appcompat.app.AppCompatActivity

class MeldeliaWebView : AppCompatActivity()
