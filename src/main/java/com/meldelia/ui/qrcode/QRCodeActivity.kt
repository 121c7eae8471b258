package com.meldelia.ui.qrcode

import androidx.appcompat.app.AppCompatActivity

class QRCodeActivity : AppCompatActivity()
