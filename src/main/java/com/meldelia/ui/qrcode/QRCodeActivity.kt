package com.meldelia.ui.qrcode

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's app QR code: QRCodeFragment, the tablet's qRCodeFragment, fills the screen and reads
 * this screen's extra fromShare.
 */
class QRCodeActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_qr_code_host

    override fun init() {
    }
}
