/*
 * A WebView that reports the start of each touch (ACTION_DOWN) to an optional listener. It can
 * also ask parent views not to intercept touches and can suppress scrolling past the edges. Both
 * flags may be changed at any time and take effect on the next event.
 */
package com.cylanix.android.awwebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

@Suppress("DEPRECATION")
internal class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * When true, each touch event calls requestDisallowInterceptTouchEvent(true), so ancestor
     * views such as scroll containers do not take over the gesture.
     */
    var touchInterceptorEnabled = false
    var scrollingEnabled: Boolean = true
    private var userInteractionListener: IConfigurableWebViewUserInteraction? = null

    internal fun setOnUserInteracted(listener: IConfigurableWebViewUserInteraction?) {
        userInteractionListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is reported, so one gesture notifies the listener once, and a null
        // event notifies no one.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            userInteractionListener?.onUserInteracted()
        }
        if (touchInterceptorEnabled) requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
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
        // When scrolling is disabled, super is skipped, so the scroll delta is never applied, and
        // true is returned instead.
        return if (scrollingEnabled) {
            super.overScrollBy(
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
        } else true
    }
}
