/*
 * Carries only the c_id string returned when a group is created.
 */
package com.meldelia.model

data class CreateGroupResult(val c_id: String)
