package com.meldelia.utils

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldelia.R

/**
 * Moves focus from the first code digit to the second once a digit is typed.
 */
class FirstDigitTextWatcher(private val dialog: Dialog) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0.toString().trim().isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.ed_two_digit).requestFocus()
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }
}
