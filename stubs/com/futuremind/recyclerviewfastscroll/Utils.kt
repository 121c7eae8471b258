// Stand-in for recyclerviewfastscroll's Utils (not served by a registry): the member ComponentColor calls.
package com.futuremind.recyclerviewfastscroll

import android.graphics.drawable.Drawable
import android.view.View

object Utils {

    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
