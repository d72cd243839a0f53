/*
 * Draws a moving waveform of five rounded bars. start subscribes to a 170 ms interval that, on the
 * main thread, refills the shared rects list and calls invalidate. The next onDraw then paints
 * those rects. stop clears the subscription and leaves the last bars in place.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.telrofen.welcome_sdk.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlin.random.Random

class WaveformAnimationView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
        style = Paint.Style.FILL
    }

    private val waveformHeight =
        resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
    private val waveformWidth =
        resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)

    private val rects = mutableListOf<RectF>()
    private val disposables = CompositeDisposable()

    fun start() {
        // Clearing first keeps repeated start calls from running several timers at once.
        disposables.clear()
        disposables.add(Observable.interval(170, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateBars()
                invalidate()
            })
    }

    fun stop() {
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rects.forEach {
            // Corner radius is 14 px on both axes.
            canvas.drawRoundRect(it, 14f, 14f, paint)
        }
    }

    private fun updateBars() {
        // One random factor per tick is shared by all five bars.
        generateBars(Random.nextFloat())
    }

    // Builds five vertically centered bars of random height.
    private fun generateBars(randomFactor: Float) {
        // Cleared so the list holds only this tick's bars.
        rects.clear()
        repeat(5) { i ->
            val height = Random.nextInt(40, 100).toFloat()
            // Example: waveformHeight 200, height 60 and factor 0.5 give top = (200 - 60.5) / 2 =
            // 69.75, which is the centered position moved up by 0.25.
            val top = (waveformHeight - (height + randomFactor)) / 2
            // Bars start a quarter of the width in, 17 px apart, and each is 7 px wide; for i = 4,
            // left is waveformWidth / 4 + 68.
            val left = waveformWidth / 4 + 17f * i
            rects.add(RectF(left, top, left + 7, top + height))
        }
    }
}
