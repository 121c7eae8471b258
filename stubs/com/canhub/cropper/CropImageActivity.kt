// Stand-in for the CanHub cropper's crop screen (com.canhub.cropper.CropImageActivity): shows the
// picked image and returns it as the crop result.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class CropImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val source = intent.getParcelableExtra<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        if (source == null) {
            setResult(
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, IllegalArgumentException("No image to crop"))
            )
            finish()
            return
        }
        val cropImageView = CropImageView(this).apply {
            guidelines = CropImageView.Guidelines.valueOf(
                intent.getStringExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES) ?: CropImageView.Guidelines.ON_TOUCH.name
            )
            fixAspectRatio = intent.getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO, false)
            // Decoded from its stream: ImageView's own Uri loading needs file-descriptor access that a JVM host refuses.
            setImageBitmap(contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) })
        }
        val cropButton = Button(this).apply {
            text = "Crop"
            setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, source))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropImageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(cropButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }
}
