/*
 * A person's first name, last name and e-mail, with an optional date, level and status.
 */
package com.meldelia.model

data class DownTiesResultList(
    val firstname: String,
    val lastname: String,
    val email: String,
    val date: String?,
    val level: String?,
    val status: String?
)
