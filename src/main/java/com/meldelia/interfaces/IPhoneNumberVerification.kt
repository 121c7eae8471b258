/*
 * Code-entry dialog callbacks to verify, resend or close, each receiving the dialog.
 */
package com.meldelia.interfaces

import android.app.Dialog

interface IPhoneNumberVerification {
    fun onVerifyCode(code: String, oTPDialog: Dialog)
    fun onReSendCode(oTPDialog: Dialog)
    fun onClose(oTPDialog: Dialog)
}
