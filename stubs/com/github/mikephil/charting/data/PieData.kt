// Stand-in for MPAndroidChart's PieData (not served by a registry): the data set a PieChart draws.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
