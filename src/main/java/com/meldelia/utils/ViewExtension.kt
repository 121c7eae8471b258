package com.meldelia.utils

import android.graphics.Color
import android.widget.TextView
import com.meldelia.constants.AdvocatePreference

/**
 * Colours text with the colour stored under a preference key.
 */
object ViewExtension {

    fun TextView.setCustomTextColor(key: String) {
        setTextColor(Color.parseColor(AdvocatePreference.getStringValue(key, "")))
    }

    @JvmName("setCustomTextColorOf")
    fun setCustomTextColor(view: TextView, key: String) {
        view.setCustomTextColor(key)
    }
}
