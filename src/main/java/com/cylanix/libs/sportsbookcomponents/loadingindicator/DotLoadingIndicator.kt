/*
 * Draws three filled dots in a row whose opacity pulses on a one-second cycle, each dot a little
 * behind the previous one, as a loading animation. onSizeChanged derives the dot size and
 * positions from the view height. While the view is visible, onDraw sets each dot's alpha from the
 * time elapsed and asks for another frame about 16 ms later. Setting fillColor recolors the paint
 * and redraws.
 */
package com.cylanix.libs.sportsbookcomponents.loadingindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.cylanix.formation.views.R

import kotlin.math.abs

open class DotLoadingIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    companion object {
        private const val FRESH_FRAME_MILLIS = 16L
        private const val MAX_DARK = 255
        private const val MIN_DARK = 32
        private const val TIME_MILLIS = 1000L
        /**
         * Captured once for the class, so every instance measures time from the same start and
         * pulses in step.
         */
        private val reference = System.currentTimeMillis().toDouble()
    }

    private val blobPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var blobRadius = 0F
    var blobSpacing = 0F
    var blobOneX = 0F
    var blobTwoX = 0F
    var blobThreeX = 0F
    var blobY = 0
    var fillColor: Int? = context?.let {
        ContextCompat.getColor(
            it,
            R.color.core_blue
        )
    }
        set(value) {
            field = value
            value?.let { blobPaint.color = it }
            invalidate()
        }

    /**
     * Triangle wave over the fractional second: at fraction 0 the alpha is 32 + 1 * 223 = 255, and
     * at fraction 0.5 it is 32 + 0 * 223 = 32.
     */
    fun alphaValue(totalSeconds: Double, delay: Double) =
        (MIN_DARK + (abs((totalSeconds - delay) % 1 - 0.5) * 2) * (MAX_DARK - MIN_DARK)).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (visibility == VISIBLE) {
            // current time in seconds
            val seconds = (System.currentTimeMillis() - reference) / TIME_MILLIS

            blobPaint.alpha = alphaValue(seconds, 0.0).toInt()
            canvas.drawCircle(blobOneX, blobY.toFloat(), blobRadius, blobPaint)
            blobPaint.alpha = alphaValue(seconds, 0.15).toInt()
            canvas.drawCircle(blobTwoX, blobY.toFloat(), blobRadius, blobPaint)
            blobPaint.alpha = alphaValue(seconds, 0.3).toInt()
            canvas.drawCircle(blobThreeX, blobY.toFloat(), blobRadius, blobPaint)

            // Only visible views schedule the next frame, so hiding the view stops the loop.
            postInvalidateDelayed(FRESH_FRAME_MILLIS)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Int = resolveSizeAndState(
            paddingLeft + paddingRight + suggestedMinimumWidth,
            widthMeasureSpec, 1
        )
        // The height asks for the resolved width size, with its state bits masked off.
        val h: Int = resolveSizeAndState(
            MeasureSpec.getSize(w),
            heightMeasureSpec, 0
        )
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: with h = 20 and a spacing of 10, the radius is 10 and the dot centers are at x
        // = 10, 40 and 70.
        blobRadius = h.toFloat() / 2
        blobY = (h / 2)
        blobOneX = blobRadius
        blobTwoX = blobRadius + h.toFloat() + blobSpacing
        blobThreeX = blobTwoX + h.toFloat() + blobSpacing
    }

    init {
        blobPaint.style = Paint.Style.FILL
        // fillColor is set only when a context is given; with a null context, this line throws.
        blobPaint.color = fillColor!!
        context?.let {
            blobSpacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                it.resources.displayMetrics
            )
        }
    }
}
