package com.meldelia.ui.companycode

import com.meldelia.model.ReSellerCompany
import com.meldelia.model.ReSellerDesign

/**
 * Callbacks CompanyCodePresenter uses to hand the company design, the reseller's dealers and
 * errors back to the screen.
 */
interface CompanyCodeView {
    fun lookDefaultCompanyLogo()
    fun setReSellerDesign(designValue: ReSellerDesign, companyNameAndLocation: List<ReSellerCompany>)
    fun setCompanyCodeData()
    fun showInactiveScreen()
    fun onErrorMessage(errorMessage: String)
    fun onPassSkipCompanyCode()
}
