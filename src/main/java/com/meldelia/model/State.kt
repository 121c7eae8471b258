/*
 * A state's name and code, both non-null strings, compared by value.
 */
package com.meldelia.model

data class State(val name: String, val code: String)
