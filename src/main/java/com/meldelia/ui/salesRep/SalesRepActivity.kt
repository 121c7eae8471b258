package com.meldelia.ui.salesRep

import androidx.appcompat.app.AppCompatActivity

class SalesRepActivity : AppCompatActivity()
