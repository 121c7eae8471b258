/*
 * Builds and shows a full-width confirmation dialog with colours taken from the stored toolbar
 * theme. Yes and No taps go to IDialogInterface together with the type given at construction, so
 * one callback can tell several dialogs apart. Each call builds a new Dialog that cannot be
 * cancelled, so the callback must dismiss it.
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

class MessageAlertDialog(
    var mContext: Context,
    type: Int,
    mDialogInterface: IDialogInterface
) {
    private var mDialogInterface: IDialogInterface
    /**
     * Overwritten in init with the constructor's type; that type is passed back on every button
     * tap.
     */
    private var mPassType = -1

    init {
        mPassType = type
        this.mDialogInterface = mDialogInterface
    }

    fun openDialogForConfirmation(
        mMessage: String,
        yesButtonText: String,
        noButtonText: String
    ) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // Android makes a dialog cancelable again when outside-touch cancel is turned on, so it
        // stays off and only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.message_alert_dialog)
        // The window background is made transparent, so only the layout container shows, and it
        // gets a rounded border further down.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = mContext.resources.displayMetrics
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps everything else and changes only the width, to the
        // full screen width in pixels.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = displayMetrics.widthPixels

        dialog.window!!.attributes = layoutParams
        dialog.window!!.setDimAmount(0.2f)
        (dialog.findViewById<View>(R.id.tv_message_alert_yes) as TextView).text = yesButtonText
        // An empty noButtonText hides the No button, which makes a single-button alert.
        if (noButtonText.isNotEmpty()) {
            (dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView).text = noButtonText
            (dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView).visibility =
                View.VISIBLE
        } else {
            (dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView).visibility =
                View.GONE
        }
        // A message over 75 characters gets unlimited lines. Shorter text shows in 3 to 4 lines,
        // so a 20-character message still takes a 3-line-high area.
        if (mMessage.length > 75) {
            (dialog.findViewById<View>(R.id.tv_message_alert) as TextView).maxLines =
                Int.MAX_VALUE
            (dialog.findViewById<View>(R.id.tv_message_alert) as TextView).text = mMessage
        } else {
            (dialog.findViewById<View>(R.id.tv_message_alert) as TextView).maxLines = 4
            (dialog.findViewById<View>(R.id.tv_message_alert) as TextView).minLines = 3
            (dialog.findViewById<View>(R.id.tv_message_alert) as TextView).text = mMessage
        }
        // Used for the borders of both buttons; the !! throws if the preference lookup returns
        // null.
        val toolBarCOlor =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        ComponentColor.setDialogButtonRoundedBorderDrawable(
            dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView,
            mContext,
            toolBarCOlor!!,
            true
        )
        ComponentColor.setDialogButtonRoundedBorderDrawable(
            dialog.findViewById<View>(R.id.tv_message_alert_yes) as TextView,
            mContext,
            toolBarCOlor,
            true
        )
        // One text colour is used for both buttons and the message.
        val textColor =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")!!

        // Reads the same toolbar colour key as toolBarCOlor, for the container border.
        val borderColor =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")!!

        val container = dialog.findViewById<ConstraintLayout>(R.id.cl_dialog_container)

        ComponentColor.setDialogRoundedBorderLikeiOSDrawable(container, mContext, borderColor)
        ComponentColor.setTextColor(
            dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView, textColor
        )
        ComponentColor.setTextColor(
            dialog.findViewById<View>(R.id.tv_message_alert_yes) as TextView, textColor
        )
        ComponentColor.setTextColor(
            dialog.findViewById<View>(R.id.tv_message_alert) as TextView,
            textColor
        )
        (dialog.findViewById<View>(R.id.tv_message_alert_no) as TextView).setOnClickListener { v: View? ->
            mDialogInterface.onNoClick(
                dialog,
                mPassType
            )
        }
        (dialog.findViewById<View>(R.id.tv_message_alert_yes) as TextView).setOnClickListener { v: View? ->
            mDialogInterface.onYesClick(
                dialog,
                mPassType
            )
        }
        // Both click listeners are attached before the dialog is shown, so no tap can arrive
        // without a handler.
        dialog.show()
    }
}
