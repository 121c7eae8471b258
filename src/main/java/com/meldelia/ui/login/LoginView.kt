package com.meldelia.ui.login

/**
 * Callbacks LoginPresenter uses to report the user login, the wallet login and errors.
 */
interface LoginView {
    fun onWalletLoginResponse()
    fun onLoginSuccessFully()
    fun onFailure(errorMessage: String)
}
