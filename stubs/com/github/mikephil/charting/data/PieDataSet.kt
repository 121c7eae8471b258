// Stand-in for MPAndroidChart's PieDataSet (not served by a registry): the slices and their colours.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(val entries: List<PieEntry>, val label: String) {

    /** One colour a slice, repeated when there are fewer colours than slices. */
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
}
