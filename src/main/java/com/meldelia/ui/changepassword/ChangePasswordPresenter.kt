/*
 * Both request methods show the loading dialog, build a WebApi from WebRetroFitHelper's Retrofit
 * instance and pass this object to WebCalls, which reports back through onSuccessResponse or
 * onFailureResponse.
 */
package com.meldelia.ui.changepassword

import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.CommonResponse
import com.meldelia.ui.forgotpassword.onForgotPasswordView
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebRetroFitHelper

/**
 * Sends a password change, or a new password with the e-mailed reset code, and passes the server's
 * message to the view, hiding the loading dialog in every case.
 */
class ChangePasswordPresenter(var changePasswordView: onForgotPasswordView, var mCustomDialog: LoadingDialog) : IWebserviceResponse {

    override fun onSuccessResponse(body: Any?) {
        mCustomDialog.hide()
        // The body must be a CommonResponse; the cast fails for any other type, after the dialog
        // is already hidden.
        val response = body as CommonResponse
        // Only the exact string "1" counts as success; "0", any other text or null goes to
        // onErrorMessaage with the server's message.
        if (response.getSuccess() == "1")
            changePasswordView.onSuccessMessage(response.getMessage())
        else
            changePasswordView.onErrorMessaage(response.getMessage())
    }

    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog.hide()
        changePasswordView.onErrorMessaage(errorMessage)
    }

    fun changePasswordToServer(params: HashMap<String, String>) {
        mCustomDialog.show()
        val mWebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        WebCalls().sendChangePassword(mWebApi, params, this)
    }

    fun sendNewPasswordToServer(params: HashMap<String, String>) {
        mCustomDialog.show()
        val mWebApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        WebCalls().sendResetPassword(mWebApi, params, this)
    }
}
