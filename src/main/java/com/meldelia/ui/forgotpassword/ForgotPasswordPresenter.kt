/*
 * Sends the forgot-password request and routes the reply back to the screen through
 * onForgotPasswordView. sendDatatoServer shows the loading dialog and passes itself to WebCalls as
 * the callback. onSuccessResponse and onFailureResponse both hide that dialog first.
 */
package com.meldelia.ui.forgotpassword

import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.CommonResponse
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebRetroFitHelper

class ForgotPasswordPresenter(var forgotPasswordActivity: onForgotPasswordView, var mCustomDialog: LoadingDialog) : IWebserviceResponse {

    override fun onSuccessResponse(body: Any?) {
        mCustomDialog.hide()
        val response = body as CommonResponse
        // Only a success value of "1" counts as success. Any other value sends the server message
        // to onErrorMessaage.
        if (response.getSuccess() == "1")
            forgotPasswordActivity.onSuccessMessage(response.getMessage())
        else
            forgotPasswordActivity.onErrorMessaage(response.getMessage())
    }

    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog.hide()
        forgotPasswordActivity.onErrorMessaage(errorMessage)
    }

    fun sendDatatoServer(params: HashMap<String, String>) {
        mCustomDialog.show()
        val mApartApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
        val appWeb = WebCalls()
        appWeb.sendForgotPassword(mApartApi, params, this)
    }
}
