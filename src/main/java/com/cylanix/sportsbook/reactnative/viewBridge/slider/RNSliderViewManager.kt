/*
 * Exposes the native slider to React Native as "RNAndroidSlider". Props coming from JS set the
 * slider's progress, snapping increment, track colour and range. A SeekBar listener reads and
 * writes the slider's isSliding flag. While a drag is in progress, the listener snaps user-driven
 * progress to the increment and sends onValueChange. On release, it snaps the final position and
 * sends onSlidingComplete. The min and max props only take effect on API 26 and above.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.slider

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.widget.SeekBar
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.sportsbook.reactnative.viewBridge.casino.registerCallbackFor

@ReactModule(name = "RNAndroidSlider")
class RNSliderViewManager : SimpleViewManager<ReactSlider>() {

    /**
     * Builds the event-type map from the two pairs that registerCallbackFor returns, one for each
     * event name that ReactSlider dispatches through RCTEventEmitter.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            registerCallbackFor("onValueChange", "onValueChange"),
            registerCallbackFor("onSlidingComplete", "onSlidingComplete")
        )
    }

    override fun getName(): String {
        return "RNAndroidSlider"
    }

    /**
     * The value is applied without snapping. A programmatic progress change reaches
     * onProgressChanged with fromUser false, so it is only reported to JS if a drag is already in
     * progress.
     */
    @ReactProp(name = "value")
    fun setCurrentValue(slider: ReactSlider, currentValue: Int) {
        slider.progress = currentValue
    }

    @ReactProp(name = "increment", defaultInt = 1)
    fun setIncrement(slider: ReactSlider, increment: Int) {
        slider.increment = increment
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The filled
     * and unfilled parts of the track get the same colour.
     */
    @ReactProp(name = "lineColor")
    fun setLineColor(slider: ReactSlider, lineColor: String) {
        slider.progressBackgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                lineColor
            )
        )
        slider.progressBackgroundTintMode = PorterDuff.Mode.SRC_OVER
        slider.progressTintList = ColorStateList.valueOf(Color.parseColor(lineColor))
        slider.progressTintMode = PorterDuff.Mode.SRC_OVER
    }

    @ReactProp(name = "max")
    fun setMax(slider: ReactSlider, max: Int) {
        // On older devices the range stays at SeekBar's default of 0 to 100, which matches the
        // fallback bounds in getIncrementSnapValue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            slider.max = max
        }
    }

    @ReactProp(name = "min")
    fun setMin(slider: ReactSlider, min: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            slider.min = min
        }
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: ReactSlider) {
        view.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            // Nothing is reported unless a drag is in progress. User moves are snapped, while
            // programmatic changes made during a drag are reported as they are.
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                val slider = seekbar as ReactSlider
                if (slider.isSliding && fromUser) {
                    val updatedProgress = slider.getIncrementSnapValue(progress)
                    // Assigning progress re-enters this listener with fromUser false, so during a
                    // drag the snapped value is sent a second time through the else branch.
                    if (updatedProgress != progress) {
                        slider.progress = updatedProgress
                    }
                    view.dispatchValueChangedEvent(updatedProgress)
                } else if (slider.isSliding) {
                    view.dispatchValueChangedEvent(progress)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
                (seekbar as ReactSlider).isSliding = true
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                val slider = seekbar as ReactSlider
                // The flag is cleared before the snapped progress is written back, so that write
                // sends no extra onValueChange; only onSlidingComplete reports the final value.
                slider.isSliding = false

                val updatedProgress = slider.getIncrementSnapValue(slider.progress)
                if (updatedProgress != slider.progress) {
                    slider.progress = updatedProgress
                }
                view.dispatchSlidingCompleteEvent(updatedProgress)
            }
        })
    }

    /**
     * Each slider mounted from JS gets its own ReactSlider, so isSliding and increment are per
     * view.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): ReactSlider =
        ReactSlider(
            reactContext
        )
}
