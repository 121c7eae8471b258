package com.meldelia.interfaces

import android.app.Dialog

/**
 * Yes/No answer of a message dialog; the listener dismisses the dialog.
 */
interface IDialogInterface {
    fun onYesClick(mDialog: Dialog, passType: Int)
    fun onNoClick(mDialog: Dialog, passType: Int)
}
