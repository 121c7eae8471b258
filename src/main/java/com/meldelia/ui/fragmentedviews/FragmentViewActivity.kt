package com.meldelia.ui.fragmentedviews

import androidx.appcompat.app.AppCompatActivity

class FragmentViewActivity : AppCompatActivity()
