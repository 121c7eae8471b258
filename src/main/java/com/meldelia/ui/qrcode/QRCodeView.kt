/*
 * Lets QRCodeFragment receive the QR code data map or an error.
 */
package com.meldelia.ui.qrcode

import java.util.HashMap

interface QRCodeView {
    fun errorMessage(message: String)
    fun loadQRCode(qrCodeData: HashMap<String, String>)
}
