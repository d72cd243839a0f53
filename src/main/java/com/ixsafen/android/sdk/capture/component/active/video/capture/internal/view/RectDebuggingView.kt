/*
 * Draws rectangles as 5-pixel white outlines: drawRects replaces the stored list and requests a
 * redraw, and onDraw then strokes each rectangle.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.a_2
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal class RectDebuggingView : View {
    private val paint: Paint

    /**
     * All three constructors build the same stroke-only paint, so a change to the outline style
     * must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        paint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = a_2.getColor(context, android.R.color.white)
            this.strokeWidth = 5f
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = a_2.getColor(context, android.R.color.white)
            this.strokeWidth = 5f
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint().apply {
            style = Paint.Style.STROKE
            color = a_2.getColor(context, android.R.color.white)
            strokeWidth = 5f
        }
    }

    private val rects = mutableListOf<IxsafenRectF>()

    fun drawRects(rects: List<IxsafenRectF>) {
        // The caller's rectangles are copied into this view's own list, so later changes to the
        // caller's list show only after drawRects is called again.
        this.rects.clear()
        this.rects.addAll(rects)
        invalidate()
    }

    /**
     * An empty list draws nothing.
     */
    override fun onDraw(canvas: Canvas) {
        rects.forEach { rect ->
            val bounds = rect.toRectF()
            canvas.drawRect(bounds, paint)
        }
    }
}
