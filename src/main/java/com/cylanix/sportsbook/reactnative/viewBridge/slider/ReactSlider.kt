/*
 * A SeekBar for React Native that holds the drag state and snapping step set by its view manager.
 * In init it swaps in a custom thumb and removes the padding and background. Events reach JS
 * through RCTEventEmitter, addressed by this view's id, with the value sent as a string.
 * getIncrementSnapValue rounds a position to the nearest step measured from the minimum and keeps
 * it inside the range.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.slider

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.sportsbook.R

/**
 * Zero insets let the track span the view's full width and height.
 */
private const val SEEK_BAR_LEFT = 0
private const val SEEK_BAR_TOP = 0
private const val SEEK_BAR_RIGHT = 0
private const val SEEK_BAR_BOTTOM = 0

@SuppressLint("ViewConstructor")
class ReactSlider(context: Context) : AppCompatSeekBar(context) {

    /**
     * Written only by the SeekBar listener in RNSliderViewManager when a touch starts and ends.
     */
    var isSliding: Boolean = false

    /**
     * A value of 1 or less turns snapping off.
     */
    var increment: Int = 1

    fun dispatchSlidingCompleteEvent(value: Int) {
        // The context must be a ReactContext, or this cast throws. The same applies to
        // dispatchValueChangedEvent.
        val reactContext = context as ReactContext
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(
                id,
                "onSlidingComplete",
                Arguments.createMap().apply {
                    putString("value", value.toString())
                }
            )
    }

    fun dispatchValueChangedEvent(value: Int) {
        val reactContext = context as ReactContext
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(
                id,
                "onValueChange",
                Arguments.createMap().apply {
                    putString("value", value.toString())
                }
            )
    }

    init {
        thumb = ResourcesCompat.getDrawable(
            resources,
            R.drawable.img_slider_thumb,
            context.theme
        )

        thumbOffset = 12
        setPadding(
            SEEK_BAR_LEFT,
            SEEK_BAR_TOP,
            SEEK_BAR_RIGHT,
            SEEK_BAR_BOTTOM
        )

        // splitTrack false draws the track beneath the thumb without a gap, and a null background
        // removes the default touch feedback drawable.
        splitTrack = false
        background = null
    }

    /**
     * Example with min 0, max 100 and increment 10: for 47 the remainder is 7, which is at least
     * 5, so it rounds up to 50; for 44 it rounds down to 40. With an odd increment such as 5, the
     * half is 2, so a remainder of 2 already rounds up.
     */
    fun getIncrementSnapValue(value: Int): Int {
        if (increment <= 1) {
            return value
        }

        val minValue = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            min
        } else {
            0
        }

        val maxValue = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            max
        } else {
            100
        }

        val stepsProgress = value - minValue
        val floorProgress = (stepsProgress.toFloat() / increment).toInt()
        val availableRoundDirection = floorProgress + 1
        val progressRemainder = stepsProgress % increment
        val roundDirection =
            if (progressRemainder >= increment / 2) availableRoundDirection else floorProgress
        val steppedValue = minValue + (roundDirection * increment)

        // The clamp handles a range that is not a multiple of the step: with max 95 and increment
        // 10, the value 94 rounds to 100 and is cut back to 95.
        return steppedValue.coerceIn(minValue, maxValue)
    }
}
