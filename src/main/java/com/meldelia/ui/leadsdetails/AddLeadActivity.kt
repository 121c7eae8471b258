package com.meldelia.ui.leadsdetails

import androidx.appcompat.app.AppCompatActivity

class AddLeadActivity : AppCompatActivity()
