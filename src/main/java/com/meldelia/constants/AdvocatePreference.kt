/*
 * Key-value settings kept in one private SharedPreferences file. Each accessor fetches that file
 * through the application context that AdvocateApp sets in onCreate, so a call before that point
 * throws on the uninitialised lateinit property.
 */
package com.meldelia.constants

import android.content.Context
import android.content.SharedPreferences
import com.meldelia.application.AdvocateApp

/**
 * The app's settings and session store, on the application context so that services and
 * background threads can use it too.
 */
object AdvocatePreference {

    private const val PREFERENCE_NAME = "advocate_preference"

    private val preferences: SharedPreferences
        get() = AdvocateApp.meldeliaAppApplicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getStringValue(key: String, defaultValue: String): String {
        // A null stored string also yields defaultValue.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun saveStringValue(key: String, value: String) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply()
    }

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun saveBooleanValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
