/*
 * Callbacks that carry errors, the contact numbers, the mail result and the subject options to the
 * contact screen.
 */
package com.meldelia.ui.contactus

interface ContactUsView {
    fun showErrorLayout(errorMessage: String, type: Int)
    fun readContactSuccess(contactNumbers: String)
    fun errorMessage(message: String)
    fun sendMailResponseMessage(message: String)
    fun populateContactSubjects(options: List<String>)
    fun showSubjectField()
}
