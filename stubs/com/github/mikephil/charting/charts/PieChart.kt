// Stand-in for MPAndroidChart's PieChart (not served by a registry): draws its data set's slices, each
// a share of the circle in its colour, with an optional hole and centre text.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.PieData

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }

    var isDrawHoleEnabled = true
    var holeColor = Color.WHITE
    /** The hole's radius in percent of the chart's radius. */
    var holeRadius = 50f
    var centerText: CharSequence = ""

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
        val radius = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        if (total <= 0f || radius <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        var startAngle = 270f
        dataSet.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            slicePaint.color = dataSet.colors[i % dataSet.colors.size]
            canvas.drawArc(oval, startAngle, sweep, true, slicePaint)
            startAngle += sweep
        }
        if (isDrawHoleEnabled) {
            slicePaint.color = holeColor
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint)
        }
        if (centerText.isNotEmpty()) {
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}
