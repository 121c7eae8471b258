/*
 * A dialog on a transparent window that the user cannot cancel; showCount sets its bar and its
 * label together from one percent value.
 */
package com.meldelia.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.meldelia.R

/**
 * Shows how far an image upload has come, in percent.
 */
class ImageUploadProgressDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pop_image_progress_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        // With max 100 the count reads as a percent: showCount(45) puts the bar at 45 and the
        // label at "45%".
        findViewById<ProgressBar>(R.id.pb_image_upload).max = 100
    }

    fun showCount(count: Int) {
        findViewById<ProgressBar>(R.id.pb_image_upload).progress = count
        findViewById<TextView>(R.id.tv_show_progress_count).text = "$count%"
    }
}
