package com.meldelia.ui.changeappicon

import androidx.appcompat.app.AppCompatActivity

class ChangeAppIconActivity : AppCompatActivity()
