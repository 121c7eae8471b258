package com.meldelia.ui.qrcode

import android.util.Log
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

/**
 * Serves the QR code from preferences when cached, otherwise requests it and caches the response.
 */
class QRCodePresenter(var mQRCodeView: QRCodeView,var mCustomDialog: LoadingDialog?) : IWebserviceResponse {
    override fun onSuccessResponse(body: Any?) {
        try {
            // The body is turned back into JSON through Gson so fields can be read by key whatever
            // type the response has.
            val jsonResult  = JSONObject(Gson().toJson(body).toString())
            // An "error" key takes precedence even if the QR fields are also present.
            if(jsonResult.has("error")) {
                mQRCodeView.errorMessage(jsonResult.get("error").toString())
            } else if (jsonResult.has("qrCode") && jsonResult.has("qrCodeText")){
                val qrCodeDataMap = HashMap<String, String>()
                qrCodeDataMap["qrCodeImage"] = jsonResult.get("qrCode").toString()
                //Save the QR code image
                AdvocatePreference.saveStringValue("qrCodeImage",qrCodeDataMap["qrCodeImage"].toString())
                //Store the QR code text
                qrCodeDataMap["qrCodeUrl"] = jsonResult.get("qrCodeText").toString()
                //Save the QR code string
                AdvocatePreference.saveStringValue("qrCodeUrl",qrCodeDataMap["qrCodeUrl"].toString())
                //Get QR code string and attach URL to share
                qrCodeDataMap["qrCodeShareTex"] = if (jsonResult.has("shareAppLinkPost")) {AppConstants.cleanUrl(qrCodeDataMap["qrCodeUrl"].toString(),jsonResult.get("shareAppLinkPost").toString())} else {qrCodeDataMap["qrCodeUrl"].toString()}
                //Save QR Code Share String
                AdvocatePreference.saveStringValue("qrCodeShareTex",qrCodeDataMap["qrCodeShareTex"].toString())

                //Send this string to QR Code View
                mQRCodeView.loadQRCode(qrCodeDataMap)
            } else {
                mQRCodeView.errorMessage("Oops! something went wrong")
            }
            mCustomDialog?.hide()
        } catch (t: Throwable) {
            Log.d("QRCodePresenter",t.message.toString())
            mCustomDialog?.hide()
            mQRCodeView.errorMessage("Oops! something went wrong")
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog?.hide()
        mQRCodeView.errorMessage(errorMessage)
    }

    fun getQRCode(){
        try{
            mCustomDialog?.setDialogTitle("Loading...")
            mCustomDialog?.show()
            //Check QR Code item is already in preference
            AdvocatePreference.getStringValue("qrCodeUrl","").toString().apply {
                // The cache check looks only at qrCodeUrl; an empty stored value means nothing is
                // cached and a request is made.
                if (this != "") {
                    val qrCodeDataMap = HashMap<String, String>()
                    //Set saved QR image to QR Data Map
                    qrCodeDataMap["qrCodeImage"] = AdvocatePreference.getStringValue("qrCodeImage","").toString()
                    //Set the QRCode to QRDataMap
                    qrCodeDataMap["qrCodeUrl"] = this
                    //Get QR code string and attach URL to share
                    val url = AppConstants.cleanUrl(this,AdvocatePreference.getStringValue("qrCodeShareTex","").toString())
                    qrCodeDataMap["qrCodeShareTex"] = url
                    //Send this string to QR Code View
                    mQRCodeView.loadQRCode(qrCodeDataMap)
                    //Dismiss the Custom Dialog
                    mCustomDialog?.hide()
                } else {
                    //Get Company Code
                    val companyCode =  AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_CODE.key,"")!!
                    //Create Request Map
                    val requestMap: HashMap<String, String> = HashMap()
                    // Falls back to an empty email when none is stored.
                    requestMap["salesRepEmail"] = AdvocatePreference.getStringValue("email","")!!
                    // Both flags are sent as the string "1".
                    requestMap["share_post"] = "1"
                    requestMap["merge_variables"] = "1"
                    //Create the web API
                    val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
                    //Request the QR code
                    WebCalls().getQRCodes(webApi, companyCode, requestMap, this@QRCodePresenter)
                }
            }
        } catch (t: Throwable) {
            Log.d("QRCodePresenter",t.message.toString())
            mCustomDialog?.hide()
            mQRCodeView.errorMessage(t.message.toString())
        }
    }
}
