/*
 * Contact-screen presenter that runs three network requests, sends their results to ContactUsView
 * and tracks whether the contact form is valid. Each request passes this object as its callback
 * with an integer tag: 1 for contact details, 2 for sending a message, 3 for subject options.
 * onSuccessResponse branches on that tag. validationForm maps field keys to a valid flag, and
 * sendMailValidation only sends when no entry is false. An empty map also lets a send through, so
 * applyDefaultValidation must run first if sending should stay blocked until the fields are
 * checked.
 */
package com.meldelia.ui.contactus

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.CommonResponse
import com.meldelia.model.ContactSubjects
import com.meldelia.model.ContactUsModel
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ContactUsPresenter(val contactUsView: ContactUsView, val mLoadingDialog: LoadingDialog) :
    IWebResponse {

    var webApi = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
    /**
     * Keys are the value ints the callers pass in; 0 is also written by the spinner check, so the
     * spinner and any text field using key 0 share one slot.
     */
    var validationForm: HashMap<Int, Boolean> = HashMap()

    override fun onSuccessResponse(body: Any, type: Int) {

        // A tag other than 1, 2 or 3 matches no branch and only hides the dialog.
        if (type == 1) {
            val contactUsModel = body as ContactUsModel
            if (contactUsModel.success == "1") {
                // If both lists are empty, code 1 is passed; if only emails are empty, code 0 is
                // passed and the phone list is still shown.
                if (contactUsModel.result.contact_emails.isEmpty() && contactUsModel.result.contact_phone.isEmpty()) {
                    contactUsView.showErrorLayout(
                        "Contact details currently unavailable", 1
                    )
                } else {
                    if (contactUsModel.result.contact_emails.isEmpty()) {
                        contactUsView.showErrorLayout(
                            "Only Telephonic Communication available",
                            0
                        )
                        contactUsView.readContactSuccess(contactUsModel.result.contact_phone)
                    } else {
                        contactUsView.readContactSuccess(contactUsModel.result.contact_phone)
                    }
                }
            } else {
                contactUsView.errorMessage(contactUsModel.message)
            }
        } else if (type == 2) {
            val commonResponse = body as CommonResponse
            if (commonResponse.success == "1") {
                contactUsView.sendMailResponseMessage(commonResponse.message)
            } else {
                contactUsView.errorMessage(commonResponse.message)
            }
        } else if (type == 3) {
            val contactSubjects = body as ContactSubjects
            if (contactSubjects.success == "1") {
                // A dropdown appears only when subject_type is 1 and options exist; any other
                // case, including an unsuccessful reply, falls back to the free-text subject
                // field.
                if (contactSubjects.result.subject_type == 1 && contactSubjects.result.subject_options.isNotEmpty()) {
                    contactUsView.populateContactSubjects(contactSubjects.result.subject_options)
                } else {
                    contactUsView.showSubjectField()
                }
            } else {
                contactUsView.showSubjectField()
            }
        }
        // This runs after every success branch, including type 3, whose request never showed the
        // dialog.
        mLoadingDialog.hide()
    }

    override fun onFailureResponse(errorMessage: String) {
        mLoadingDialog.hide()
        contactUsView.errorMessage(errorMessage)
    }

    fun applyDefaultValidation() {
        validationForm[0] = false
        validationForm[1] = false
    }


    /*This method is for the text field validation*/
    fun fieldValidationFrom(
        edContactSubject: TextInputEditText,
        value: Int,
        tilContactSubject: TextInputLayout,
        message: String
    ) {
        // Trimming makes a value of only spaces, such as "   ", count as empty, so it is marked
        // invalid with the "Enter " prefix in red.
        if (edContactSubject.text.toString().trim().isEmpty()) {
            validationForm[value] = false
            ComponentColor.setErrorMessages(
                edContactSubject,
                tilContactSubject,
                "Enter " + message,
                "#ff0000"
            )

        } else {
            validationForm[value] = true
            // The !! throws if the preference lookup returns null.
            ComponentColor.setErrorMessages(
                edContactSubject,
                tilContactSubject,
                message,
                AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
            )

        }
    }


    /*This method is to validate the spinner click*/
    fun fieldSpinnerValidationForm(
        textView: TextView,
        selectedValue: Any,
        view: View
    ) {

        // An empty selection also makes the helper text visible in red, while a valid one restores
        // the themed colours through setSpinnerLayout.
        if (selectedValue.toString().isEmpty()) {
            validationForm[0] = false
            textView.setTextColor(Color.parseColor("#ff0000"))
            textView.visibility = View.VISIBLE
            ComponentColor.setBackgroundTint(
                view,
                Color.parseColor("#ff0000")
            )
        } else {
            validationForm[0] = true

            textView.setTextColor(
                Color.parseColor(
                    AdvocatePreference.getStringValue(
                        WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
                    )!!
                )
            )
            textView.setHintTextColor(
                Color.parseColor(
                    AdvocatePreference.getStringValue(
                        WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
                    )!!
                )
            )
            ComponentColor.setSpinnerLayout(view)
        }
    }


    /*This method is for the send mail request*/
    fun sendMailValidation(params: HashMap<String, String>) {
        // If any single key is false, nothing happens, with no dialog and no message.
        if (!validationForm.containsValue(false)) {
            mLoadingDialog.setDialogTitle("Sending Message...")
            mLoadingDialog.show()
            // Tag 2 routes the reply to the CommonResponse branch of onSuccessResponse.
            WebCalls().contactWithAdmin(webApi, params, 2, this)
        }
    }


    /*This method is for the get contact information*/
    fun getContactPhone() {
        mLoadingDialog.setDialogTitle("Getting Contact Information...")
        mLoadingDialog.show()
        // The company id is read from preferences, and tag 1 sends the reply to the ContactUsModel
        // branch.
        WebCalls().getContactInformation(
            webApi, AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.COMPANY_ID.key,
                ""
            )!!, 1, this
        )
    }

    fun getContactSubjects() {
        // Unlike the other two requests, this one shows no loading dialog, but failures still
        // reach onFailureResponse.
        WebCalls().getContactSubjects(webApi, 3, this)
    }
}
