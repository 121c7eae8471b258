package com.meldelia.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.web.WebKeys

/**
 * Checks of typed values and of the company's form settings (fieldsconfig).
 */
object VaildationManager {

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val digits = phoneNumber.filter { it.isDigit() }
        return Patterns.PHONE.matcher(phoneNumber.trim()).matches() && digits.length in 10..15
    }

    fun isVisible(key: String, fieldConfig: HashMap<String, MandatoryFieldSetting>): Boolean =
        fieldConfig[key]?.is_visible == "1"

    fun isMandatory(key: String, fieldConfig: HashMap<String, MandatoryFieldSetting>): Boolean =
        isVisible(key, fieldConfig) && fieldConfig[key]?.is_mandatory == "1"

    /**
     * The company's name for the field.
     */
    fun getFieldNameDynamic(fieldConfig: HashMap<String, MandatoryFieldSetting>, key: String): String {
        val name = fieldConfig[key]?.field_name
        return if (name.isNullOrBlank()) key else name
    }

    /**
     * The field's hint: its name, with a star when it must be filled in.
     */
    fun loadFieldNameDynamic(fieldConfig: HashMap<String, MandatoryFieldSetting>, key: String): String {
        val name = getFieldNameDynamic(fieldConfig, key)
        return if (isMandatory(key, fieldConfig)) "$name *" else name
    }

    /**
     * Tracks each visible, mandatory field in AppConstants.viewValidationAll, not yet passed. The
     * password and its confirmation are asked only on create; elsewhere password counts as passed.
     */
    fun applyValidationField(fieldConfig: HashMap<String, MandatoryFieldSetting>, accountType: String) {
        AppConstants.viewValidationAll.clear()
        for (key in fieldConfig.keys) {
            if (isMandatory(key, fieldConfig) && key != WebKeys.PASSWORD) {
                AppConstants.viewValidationAll[key] = false
            }
        }
        if (accountType == "create") {
            if (isVisible(WebKeys.PASSWORD, fieldConfig)) {
                AppConstants.viewValidationAll[WebKeys.PASSWORD] = false
                AppConstants.viewValidationAll[WebKeys.CONFIRM_PASSWORD] = false
            }
        } else {
            AppConstants.viewValidationAll[WebKeys.PASSWORD] = true
        }
    }

    fun getClickableSpannableString(text: String, clickableText: String, onClick: () -> Unit): SpannableString {
        val spannableString = SpannableString(text)
        val start = text.indexOf(clickableText)
        if (start >= 0) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }
            }, start, start + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Adds a permission not granted yet to the list. False when the user should first be told why
     * it is needed.
     */
    fun addPermission(permissionsList: MutableList<String>, permission: String, context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            if (context is Activity && !ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                return false
            }
        }
        return true
    }
}
