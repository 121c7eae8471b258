package com.meldelia.ui.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.databinding.ActivityQrCodeSalesRepBinding
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ShareFeature
import com.meldelia.web.WebKeys
import java.util.HashMap

/**
 * The user's app QR code and the app link it holds, to copy or to share (text, e-mail, WhatsApp, or
 * a text to one of the referrals). The tablet shows it at qRCodeFragment (argument isShare), the
 * phone in QRCodeActivity (extra fromShare); opened from the share screen it is titled as its QR
 * code option.
 */
class QRCodeFragment : BaseFragment(), QRCodeView {

    private lateinit var binding: ActivityQrCodeSalesRepBinding
    private var shareText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityQrCodeSalesRepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        if (!WebKeys.localNavStack.contains("activity_qr_code_sales_rep")) {
            WebKeys.localNavStack.add("activity_qr_code_sales_rep")
        }
        val isShare = arguments?.getBoolean("isShare") ?: mActivity.intent.getBooleanExtra("fromShare", false)
        ComponentColor.setNavigationBarTheme(binding.nlQrCodeSalesRep.root, 1, mContext, binding.ivQrCodeSalesRep)
        ComponentColor.setNavigationRightSideView(binding.nlQrCodeSalesRep.root)
        binding.nlQrCodeSalesRep.textTitle.text = if (isShare) WebKeys.SHARE_LABEL_QR_CODE
        else DBHelper.getTitleName("left_my_app_code", mCompanyCode, "My App Code")
        binding.nlQrCodeSalesRep.imgBack.setOnClickListener {
            WebKeys.localNavStack.remove("activity_qr_code_sales_rep")
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
        binding.btnQrCodeCopyClipboard.setOnClickListener { ShareFeature.setClipboardText(shareText, mContext) }
        binding.topLayQrCode.setOnClickListener {
            AdvocatePreference.saveStringValue(WebKeys.SHARE_SOURCE_REFERRAL, WebKeys.QR_CODE)
            // On the tablet a referral to text is picked in the host.
            val isTablet = resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
            AppConstants.showBottomDialog(mContext, layoutInflater, shareText, AppConstants.getHtmlMessage(shareText), true,
                if (isTablet) findNavController() else null, isTablet)
        }
        QRCodePresenter(this, mCustomDialog).getQRCode()
    }

    override fun loadQRCode(qrCodeData: HashMap<String, String>) {
        Glide.with(this).load(qrCodeData["qrCodeImage"]).into(binding.ivInAppQrCode)
        binding.tvQrCodeCompanyCodeLabel.text = qrCodeData["qrCodeUrl"]
        shareText = qrCodeData["qrCodeShareTex"].orEmpty()
    }

    override fun errorMessage(message: String) {
        mCustomDialog.hide()
        showToast(message)
    }
}
