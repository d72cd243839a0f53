/*
 * Hosts a single BetPreviewView, sizes itself to it, and reports the child's measured height in dp
 * to React Native as an onBetPreviewSizeChange event. Props arrive through setBetPreviewData and
 * setThemeMode, which forward them to the child. The initial setup and each data change post the
 * height report to the next message-loop pass, so it is sent after measurement has caught up.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import android.content.Context
import android.view.ViewGroup
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

class BetPreviewContainerView(context: Context) : ViewGroup(context) {
    private lateinit var betPreviewView: BetPreviewView
    /**
     * Casting context to ReactContext makes construction throw if the view is created with any
     * other context.
     */
    private val eventEmitter: RCTEventEmitter = (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
    private var betPreviewData: String = ""
    private var themeMode: String = "LIGHT"

    init {
        setupView()
    }

    private fun setupView() {
        betPreviewView = BetPreviewView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(betPreviewView)

        // Post initial size notification
        post {
            notifyContentSizeChange()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The child sits at the origin at its own measured size, and the bounds passed in are
        // ignored.
        betPreviewView.layout(0, 0, betPreviewView.measuredWidth, betPreviewView.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        betPreviewView.measure(widthMeasureSpec, heightMeasureSpec)
        // The container takes exactly the child's measured size, so the height reported later
        // matches this measurement.
        setMeasuredDimension(betPreviewView.measuredWidth, betPreviewView.measuredHeight)
    }

    private fun notifyContentSizeChange() {
        // Calculate height in dp
        val density = context.resources.displayMetrics.density
        // Example: 300 px at density 2.0 gives 150.0 dp.
        val heightInDp = betPreviewView.measuredHeight.toFloat() / density
        
        val event: WritableMap = Arguments.createMap()
        event.putDouble("height", heightInDp.toDouble())
        eventEmitter.receiveEvent(
            id,
            "onBetPreviewSizeChange",
            event
        )
    }

    fun setBetPreviewData(data: String?) {
        betPreviewData = data ?: ""
        betPreviewView.setBetPreviewData(betPreviewData)
        // Notify size change after data is set and layout updates
        post {
            notifyContentSizeChange()
        }
    }
    
    fun setThemeMode(theme: String?) {
        themeMode = theme ?: "LIGHT"
        betPreviewView.setThemeMode(themeMode)
    }
}
