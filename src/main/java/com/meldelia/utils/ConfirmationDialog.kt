/*
 * Builds a non-cancellable, full-width confirmation dialog from a fixed layout, then fills in the
 * message and button labels. It styles the buttons, container and text from stored toolbar colors,
 * and sends each button tap to the injected IDialogInterface together with the constructor's type.
 * Each call to openDialogForConfirmation creates and shows a new Dialog.
 */
package com.meldelia.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.web.WebKeys

/**
 * A question with Yes/No answers. type is handed back to both callbacks, and the listener
 * dismisses the dialog.
 */
class ConfirmationDialog(
    var mContext: Context,
    type: Int,
    private var mDialogInterface: IDialogInterface
) {
    /**
     * Set once from the constructor and never changed here, so every dialog opened by this
     * instance reports the same type.
     */
    private var mPassType = type

    fun openDialogForConfirmation(
        mMessage: String,
        yesButtonText: String,
        noButtonText: String
    ) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps do not close it, so the dialog ends only when the listener
        // handles a button tap.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.user_logout_layout)
        // A transparent window background lets the rounded container drawable applied below show
        // its corners.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first keeps everything except the width, which becomes
        // the full screen width in pixels.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = mContext.resources.displayMetrics.widthPixels
        dialog.window!!.attributes = layoutParams

        val message = dialog.findViewById<TextView>(R.id.tv_logout_message)
        val yes = dialog.findViewById<TextView>(R.id.tv_user_logout_yes)
        val no = dialog.findViewById<TextView>(R.id.tv_user_logout_no)
        message.text = mMessage
        yes.text = yesButtonText
        // An empty noButtonText leaves a single-button alert.
        if (noButtonText.isNotEmpty()) {
            no.text = noButtonText
            no.visibility = View.VISIBLE
        } else {
            no.visibility = View.GONE
        }

        // Both colors are read fresh on every open, so stored design changes apply to the next
        // dialog.
        val toolBarColor =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        val textColor =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")
        // The no button is styled even when it is hidden.
        ComponentColor.setDialogButtonRoundedBorderDrawable(no, mContext, toolBarColor, true)
        ComponentColor.setDialogButtonRoundedBorderDrawable(yes, mContext, toolBarColor, true)
        ComponentColor.setDialogRoundedBorderLikeiOSDrawable(
            dialog.findViewById<ConstraintLayout>(R.id.cl_dialog_container), mContext, toolBarColor
        )
        ComponentColor.setTextColor(no, textColor)
        ComponentColor.setTextColor(yes, textColor)
        ComponentColor.setTextColor(message, textColor)

        no.setOnClickListener { mDialogInterface.onNoClick(dialog, mPassType) }
        yes.setOnClickListener { mDialogInterface.onYesClick(dialog, mPassType) }
        // Shown only after both listeners are attached.
        dialog.show()
    }
}
