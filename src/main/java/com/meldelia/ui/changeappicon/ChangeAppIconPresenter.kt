package com.meldelia.ui.changeappicon

import com.meldelia.constants.AdvocatePreference
import com.meldelia.web.WebKeys

class ChangeAppIconPresenter(var mChangeIconView: ChangeIconView) {

    /**
     * Switches to the stored company's launcher entry when appIconList (filled by
     * ChangeLauncherIcon) has one, disabling every other entry. Otherwise the old icon stays.
     */
    fun changeNewLogo() {
        val companyCode =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")
        val activeName = "com.referusnow.companycode_$companyCode"
        if (!WebKeys.appIconList.contains(activeName)) {
            mChangeIconView.useOldIcon()
            return
        }
        mChangeIconView.showDialog()
        AdvocatePreference.saveBooleanValue(WebKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE, true)
        AdvocatePreference.saveBooleanValue("reset_company_code", false)
        AdvocatePreference.saveBooleanValue(WebKeys.IS_APP_ICON_CHANGE, true)
        mChangeIconView.updateNewIcon(
            activeName, ArrayList(WebKeys.appIconList.filter { it != activeName })
        )
    }
}
