/*
 * Shows a six-box verification code dialog for a phone number and hands the joined code to an
 * IPhoneNumberVerification callback. openDialogView builds the dialog, stores the six digit fields
 * in properties and wires text watchers that move focus forward as digits are typed. The class's
 * own onKey moves focus back on delete, reading the same stored fields. Verify, close and resend
 * each pass the dialog to the callback, which decides whether to dismiss it.
 */
package com.meldelia.utils

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.meldelia.R
import com.meldelia.interfaces.IPhoneNumberVerification

/**
 * One instance can serve as the key listener for every digit field because onKey tells the fields
 * apart by view id.
 */
class OneTimePasswordDialog(var mContext: Context) : View.OnKeyListener {

    /**
     * These lateinit fields are set only inside openDialogView, so onKey must not run before that
     * call; opening again rebinds them to the newest dialog.
     */
    private lateinit var edFirstDigit: EditText
    private lateinit var edSecondDigit: EditText
    private lateinit var edThirdDigit: EditText
    private lateinit var edFifthDigit: EditText
    private lateinit var edFourthDigit: EditText
    private lateinit var edSixthDigit: EditText

    /**
     * Each call builds a new Dialog, so any earlier dialog from this instance is left as it is.
     */
    fun openDialogView(phoneNumber: String, onIPhoneNumberVerification: IPhoneNumberVerification) {
        var dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.one_time_password_verification_layout)
        dialog.setCanceledOnTouchOutside(false)
        // With no window background and a light 0.2 dim, the layout draws its own frame over a
        // faint backdrop, stretched to full width.
        dialog.window?.setBackgroundDrawable(null)
        dialog.window?.setDimAmount(0.2f)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        var tvPhoneNumber = dialog.findViewById<TextView>(R.id.tv_dialog_title)
        // The number is shown exactly as passed in, after a line break.
        tvPhoneNumber.text = "Please enter verification code sent \n On: " + phoneNumber
        // These casts fail at once if a layout id is missing or is not an EditText.
        edFirstDigit = dialog.findViewById(R.id.ed_first_digit) as EditText
        edSecondDigit = dialog.findViewById(R.id.ed_two_digit) as EditText
        edThirdDigit = dialog.findViewById(R.id.ed_third_digit) as EditText
        edFourthDigit = dialog.findViewById(R.id.ed_four_digit) as EditText
        edFifthDigit = dialog.findViewById(R.id.ed_five_digit) as EditText
        edSixthDigit = dialog.findViewById(R.id.ed_six_digit) as EditText
        // This is the same view as edFirstDigit, fetched again by id.
        var edOne = dialog.findViewById<EditText>(R.id.ed_first_digit)
        edOne.addTextChangedListener(FirstDigitTextWatcher(dialog))
        var edTwo = dialog.findViewById<EditText>(R.id.ed_two_digit)
        edTwo.addTextChangedListener(SecondDigitTextWatcher(dialog))
        // Fields three to five jump focus forward once they hold any non-blank text; whitespace
        // alone does not advance.
        edThirdDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (edThirdDigit.text.toString().trim().isNotEmpty()) {
                    edFourthDigit.requestFocus()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        edFourthDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (edFourthDigit.text.toString().trim().isNotEmpty()) {
                    edFifthDigit.requestFocus()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        edFifthDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (edFifthDigit.text.toString().trim().isNotEmpty()) {
                    edSixthDigit.requestFocus()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        // The first field gets no key listener, since there is no earlier box to step back to.
        edThirdDigit.setOnKeyListener(this)
        edSecondDigit.setOnKeyListener(this)
        edFourthDigit.setOnKeyListener(this)
        edFifthDigit.setOnKeyListener(this)
        edSixthDigit.setOnKeyListener(this)

        val btnVerifyOtp = dialog.findViewById<Button>(R.id.btn_verify_otp)
        btnVerifyOtp.setOnClickListener {
            // Text is not trimmed here, so a box holding only a space still counts as filled.
            if (edFirstDigit.text.toString().isNotEmpty()
                    && edSecondDigit.text.toString().isNotEmpty()
                    && edThirdDigit.text.toString().isNotEmpty()
                    && edFourthDigit.text.toString().isNotEmpty()
                    && edFifthDigit.text.toString().isNotEmpty()
                    && edSixthDigit.text.toString().isNotEmpty()) {
                // The boxes are joined in order, so "1","2","3","4","5","6" gives "123456". The
                // dialog is passed along so the callback can dismiss it or keep it open after
                // checking.
                onIPhoneNumberVerification.onVerifyCode(edFirstDigit.text.toString() + edSecondDigit.text.toString() + edThirdDigit.text.toString() + edFourthDigit.text.toString() + edFifthDigit.text.toString() + edSixthDigit.text.toString(), dialog)
            }
            else {
                Toast.makeText(mContext, "Enter Verification Code", Toast.LENGTH_SHORT).show()
            }
        }

        // This listener replaces the dismiss listener set earlier, so the close icon now goes
        // through onClose and the dialog only closes if the callback dismisses it.
        ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            onIPhoneNumberVerification.onClose(dialog)
        }

        // Resend leaves the entered digits untouched and gives the dialog to the callback.
        val btnReSend = dialog.findViewById<Button>(R.id.btn_resend_code)
        btnReSend.setOnClickListener {
            onIPhoneNumberVerification.onReSendCode(dialog)
        }
        dialog.show()
    }

    // On delete in an empty digit field, moves focus back to the previous field.
    override fun onKey(p0: View?, p1: Int, p2: KeyEvent?): Boolean {
        // Only the delete key is handled, and the key action is not checked.
        if (p1 == KeyEvent.KEYCODE_DEL) {
            // Each case checks its own field and steps back one box only when that field is
            // already blank.
            when (p0?.id) {
                com.TheBathAuthority.thebathauthority.R.id.ed_third_digit -> {
                    if (edThirdDigit.text.toString().trim().isEmpty()) {
                        edSecondDigit.requestFocus()
                    }
                }
                com.TheBathAuthority.thebathauthority.R.id.ed_two_digit -> {
                    if (edSecondDigit.text.toString().trim().isEmpty()) {
                        edFirstDigit.requestFocus()
                    }
                }
                com.TheBathAuthority.thebathauthority.R.id.ed_four_digit -> {
                    if (edFourthDigit.text.toString().trim().isEmpty()) {
                        edThirdDigit.requestFocus()
                    }
                }
                com.TheBathAuthority.thebathauthority.R.id.ed_five_digit -> {
                    if (edFifthDigit.text.toString().trim().isEmpty()) {
                        edFourthDigit.requestFocus()
                    }
                }
                com.TheBathAuthority.thebathauthority.R.id.ed_six_digit -> {
                    if (edSixthDigit.text.toString().trim().isEmpty()) {
                        edFifthDigit.requestFocus()
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the key, so the delete is never consumed
        // here.
        return false
    }
}
