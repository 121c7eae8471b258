package com.meldelia.ui.forgotpassword

/**
 * Callbacks the password presenters use to report the server's message.
 */
interface onForgotPasswordView {
    fun onErrorMessaage(errorMessage: String)
    fun onSuccessMessage(body: Any)
}
