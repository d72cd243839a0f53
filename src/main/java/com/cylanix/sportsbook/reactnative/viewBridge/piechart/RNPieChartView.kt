/*
 * Draws up to two stroked arcs as a ring chart, sized from percentages and coloured from colour
 * strings. Each setter stores degrees, paint colours or the gap and calls invalidate, so onDraw
 * repaints both arcs from current state. The second arc begins where the first arc's full span
 * ends, and the gap is trimmed from each sweep, half before the start and half after the end.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.piechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.jvm.JvmOverloads
import kotlin.math.floor

abstract class RNPieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var arcOneDegrees: Float = 0f
    private var arcTwoDegrees: Float = 0f

    private var arcPaintOne = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }
    private var arcPaintTwo = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }
    private var arcPadding = DEFAULT_PADDING

    private fun drawArc(canvas: Canvas) {
        // Bounds are fixed coordinates, a 130 by 130 oval whose top lies at y = -30, whatever the
        // view's size. Example: 25% with padding 4 gives 90 degrees, start -88, sweep 86, ending
        // at -2.
        canvas.drawArc(
            10f,
            -30f,
            140f,
            100f,
            -90f + arcPadding / 2,
            arcOneDegrees - arcPadding,
            false,
            arcPaintOne,
        )
        // Continuing the example, this arc starts at -90 + 90 + 2 = 2, leaving a 4-degree gap
        // after the first arc.
        canvas.drawArc(
            10f,
            -30f,
            140f,
            100f,
            -90f + arcOneDegrees + arcPadding / 2,
            arcTwoDegrees - arcPadding,
            false,
            arcPaintTwo,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawArc(canvas)
    }

    fun setArcColors(colors: Array<String>) {
        if (colors.isNotEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
            // entries past the second are ignored.
            arcPaintOne.color = Color.parseColor(colors[0])
            if (colors.size > 1) {
                arcPaintTwo.color = Color.parseColor(colors[1])
            } else {
                arcPaintTwo.color = Color.TRANSPARENT
            }
        } else {
            arcPaintOne.color = Color.TRANSPARENT
            arcPaintTwo.color = Color.TRANSPARENT
        }
        invalidate()
    }

    fun setArcDegrees(percentages: Array<Int>) {
        if (percentages.isNotEmpty()) {
            // Values are not clamped and are floored: 33 gives 360 * 0.33 = 118.8, stored as 118.
            arcOneDegrees = floor(MAX_DEGREES * (percentages[0] / 100f))
            arcTwoDegrees = if (percentages.size > 1) {
                floor(MAX_DEGREES * (percentages[1] / 100f))
            } else {
                0f
            }
        } else {
            arcOneDegrees = 0f
            arcTwoDegrees = 0f
        }
        invalidate()
    }

    fun setPadAngle(padAngle: Int) {
        // Applies to both arcs' start offsets and sweeps.
        arcPadding = padAngle.toFloat()
        invalidate()
    }

    private companion object {

        private const val STROKE_WIDTH = 16f
        private const val DEFAULT_PADDING = 4f
        private const val MAX_DEGREES = 360f
    }
}
