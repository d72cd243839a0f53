/*
 * A WebView that tells an optional listener when each touch gesture starts, can ask its parent
 * views not to intercept its touches, and can suppress scrolling. The host sets the listener and
 * the two public flags, and onTouchEvent and overScrollBy read them on every event.
 */
package com.cylanix.sportsbook.reactnative.dataviz.tools

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private var userInteractionListener: IConfigurableWebViewUserInteraction? = null

    var touchInterceptorEnabled = false
    var scrollingEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Only ACTION_DOWN notifies the listener, so one tap or drag gives one callback rather
        // than one per move event.
        if(event?.action == MotionEvent.ACTION_DOWN) {
            userInteractionListener?.onUserInteracted()
        }

        if(touchInterceptorEnabled) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Returning true without calling super skips the base class's scroll computation for this
        // step.
        if (!scrollingEnabled) {
            return true
        }
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

    internal fun setOnUserInteracted(listener: IConfigurableWebViewUserInteraction?) {
        this.userInteractionListener = listener
    }
}
