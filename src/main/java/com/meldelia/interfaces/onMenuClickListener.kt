/*
 * Left menu tap callback with the position and its LeftMenuResult.
 */
package com.meldelia.interfaces

import com.meldelia.model.LeftMenuResult

interface onMenuClickListener {
    fun onMenuSelection(position: Int, item: LeftMenuResult)
}
