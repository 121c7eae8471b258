package com.meldelia.ui.wallet

import androidx.appcompat.app.AppCompatActivity

class AdvocateWalletActivity : AppCompatActivity()
