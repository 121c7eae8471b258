// Stand-in for MPAndroidChart's PieEntry (not served by a registry): one slice's value and label.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String)
