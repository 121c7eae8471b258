package com.meldelia.utils

/**
 * Progress of an image upload, reported to the screen that started it.
 */
class ImageProgressUpdate {

    interface UpdateProgress {
        fun startUploading()
        fun uploadingError()
        fun progressUpdate(count: Int)
        fun onFinish()
    }
}
