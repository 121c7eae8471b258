/*
 * Loads what the share screens need: the company's share permissions (getSharePermissionList) and
 * the user's network figures (getUserAmountDetails). Both show the dialog with "Loading..." and
 * return through onSuccessResponse, which hides it and switches on the body's type. A
 * SharePermissionModel with success "1" becomes SharingList options, in the server's order, for
 * onShareAdapter; one with another success value sends its message to onErrorMessage. A
 * MyNetworkUserModel goes to onShareInformation. Failures hide the dialog and pass the message on.
 */
package com.meldelia.ui.share

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.MyNetworkUserModel
import com.meldelia.model.SharePermissionModel
import com.meldelia.model.SharingList
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

/**
 * Loads the ways the company lets the user share (in the company's order) and the user's network
 * figures. The share screens (isReferralShare true) also offer the clipboard and the QR code; My
 * Network has its own copy button and no QR code.
 */
class SharePresenter(
    var mShareView: ShareView,
    var mCustomDialog: LoadingDialog,
    var isReferralShare: Boolean = false
) : IWebserviceResponse {

    /**
     * Built once per presenter and reused by both requests.
     */
    private val webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)

    override fun onSuccessResponse(body: Any?) {
        mCustomDialog.hide()
        // A body of any other type only hides the dialog.
        when (body) {
            is SharePermissionModel ->
                if (body.success == "1") {
                    val list = ArrayList<SharingList>()
                    // A null result gives an empty list, which is still handed to the view.
                    for (permission in body.result.orEmpty()) {
                        // Keys without an option are skipped, so the list keeps the server's order
                        // of the rest. Example: SMS, QR_CODE and an unknown key with
                        // isReferralShare false give only SMS.
                        sharingOption(permission.key, permission.link.orEmpty())?.let { list.add(it) }
                    }
                    mShareView.onShareAdapter(list)
                } else {
                    mShareView.onErrorMessage(body.message.orEmpty())
                }
            is MyNetworkUserModel -> mShareView.onShareInformation(body)
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog.hide()
        mShareView.onErrorMessage(errorMessage)
    }

    fun getSharePermissionList(params: HashMap<String, String>) {
        mCustomDialog.setDialogTitle("Loading...")
        mCustomDialog.show()
        WebCalls().getSharePermission(webApi, params, this)
    }

    fun getUserAmountDetails() {
        mCustomDialog.setDialogTitle("Loading...")
        mCustomDialog.show()
        val params = HashMap<String, String>()
        // Both ids go through cleanFloat, so "45.0" is sent as "45".
        params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
        params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, ""))
        WebCalls().getUserAmount(webApi, params, this)
    }

    /**
     * The option the screens show for a permission key, named as their onShareClick compares it;
     * null for a key they do not offer.
     */
    private fun sharingOption(key: String, link: String): SharingList? = when (key) {
        WebKeys.SMS -> SharingList("SMS", link, WebKeys.SHARE_LABEL_SMS, R.drawable.ic_share_sms)
        WebKeys.SHAREMAIL -> SharingList("Email", link, WebKeys.SHARE_LABEL_EMAIL, R.drawable.ic_share_email)
        WebKeys.WHATSAPP -> SharingList("WhatsApp", link, WebKeys.SHARE_LABEL_WHATSAPP, R.drawable.ic_share_whatsapp)
        WebKeys.FACEBOOK -> SharingList("Facebook", link, WebKeys.SHARE_LABEL_FACEBOOK, R.drawable.ic_share_facebook)
        WebKeys.SHAREX -> SharingList("X", link, WebKeys.SHARE_LABEL_X, R.drawable.ic_share_x)
        // Twitter keeps its own name and label but shares the X icon.
        WebKeys.TWITTER -> SharingList("Twitter", link, WebKeys.SHARE_LABEL_TWITTER, R.drawable.ic_share_x)
        WebKeys.NEXTDOOR -> SharingList("Nextdoor", link, WebKeys.SHARE_LABEL_NEXTDOOR, R.drawable.ic_share_nextdoor)
        // Clipboard and QR code are offered only when isReferralShare is true; otherwise null
        // drops them from the list.
        WebKeys.COPY_TO_CLIPBOARD -> if (isReferralShare)
            SharingList("Clipboard", link, WebKeys.SHARE_LABEL_CLIPBOARD, R.drawable.ic_share_clipboard) else null
        WebKeys.QR_CODE -> if (isReferralShare)
            SharingList("Qr_code", link, WebKeys.SHARE_LABEL_QR_CODE, R.drawable.ic_share_qr_code) else null
        else -> null
    }
}
