/*
 * Each call opens a new full-screen dialog and has Glide load the picture at the given URL into a
 * PhotoView, where it can be pinch-zoomed. Tapping the close icon dismisses the dialog.
 */
package com.meldelia.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.meldelia.R

/**
 * Full-screen, zoomable view of one picture.
 */
class ImagePopScreen(private val mContext: Context) {

    fun openDialogImageShow(imageUrl: String) {
        val dialog = Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The window feature must be requested before setContentView, which would otherwise throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.image_zoom_in_out_layout)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Glide loads asynchronously, so the dialog appears at once and the picture fills in once
        // it has loaded.
        Glide.with(mContext).load(imageUrl).into(dialog.findViewById<PhotoView>(R.id.zv_product_image))
        dialog.findViewById<ImageView>(R.id.iv_close_image_pop).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
