package com.meldelia.utils

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldelia.R

/**
 * Moves focus from the second code digit to the third once a digit is typed.
 */
class SecondDigitTextWatcher(private val dialog: Dialog) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0.toString().trim().isNotEmpty()) {
            dialog.findViewById<EditText>(R.id.ed_third_digit).requestFocus()
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }
}
