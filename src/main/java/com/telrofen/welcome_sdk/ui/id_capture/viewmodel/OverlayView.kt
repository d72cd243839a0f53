/*
 * Draws a detected outline over the capture view: updatePoints flattens Point objects into an x,y
 * float array, stores it and calls invalidate, and onDraw then paints each point and a closed
 * four-sided outline from that array.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * Draws a set of corner points and the closed outline connecting them.
 */
internal class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10f
    }

    private var pointData: FloatArray? = null

    var points: FloatArray?
        get() = pointData
        set(value) {
            pointData = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        pointData?.let { data ->
            // Draw the corner points and the closed outline through them
            canvas.drawPoints(data, paint)
            // Only the first four points form the outline, so the array needs at least eight
            // values.
            canvas.drawLine(data[0], data[1], data[2], data[3], paint)
            canvas.drawLine(data[2], data[3], data[4], data[5], paint)
            canvas.drawLine(data[4], data[5], data[6], data[7], paint)
            canvas.drawLine(data[6], data[7], data[0], data[1], paint)
        }
    }

    fun updatePoints(newPoints: Array<Point>) {
        // There are two floats per point, since shl 1 doubles the count, so four points give eight
        // entries.
        val array = FloatArray(newPoints.size shl 1)
        for (i in array.indices) {
            // Odd indices take y and even indices take x from point i / 2, so index 5 reads point
            // 2's y.
            val index: Float = if (i % 2 != 0) {
                newPoints[i / 2].y.toFloat()
            } else {
                newPoints[i / 2].x.toFloat()
            }

            array[i] = index
        }

        pointData = array
        invalidate()
    }
}
