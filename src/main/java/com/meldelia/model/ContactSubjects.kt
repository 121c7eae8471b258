/*
 * A success string plus a subject type number and its list of subject option strings.
 */
package com.meldelia.model

data class ContactSubjects(val success: String, val result: ContactSubjectsResult)

data class ContactSubjectsResult(val subject_type: Int, val subject_options: List<String>)
