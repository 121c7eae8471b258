/*
 * Callbacks through which CreateAccountPresenter passes parsed server results, error messages and
 * form field settings back to the account screen.
 */
package com.meldelia.ui.createaccount

import com.meldelia.model.MandatoryFieldSetting

interface CreateAccountView{
    fun onFieldConfig(hashMapFieldConfig:HashMap<String, MandatoryFieldSetting>, countryCodeValidation:Int)
    fun onValidation(errorMessage : String)
    fun onPhoneNumberValidation()
    fun onPhoneNoValidationSuccessfull()
    fun onNewUserCreation(successMessage : String)
    fun updateProfileEmail(email:String)
}
