/*
 * A WebView whose overscroll handling can be turned off by the scrollEnabled flag.
 */
package com.cylanix.coremodules.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation of
 * views needs.
 */
class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {
    /**
     * When false, overScrollBy reports the overscroll as clamped and skips the base handling.
     */
    var scrollEnabled: Boolean = true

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
        // Short-circuits: when scrollEnabled is false it returns true without calling super, so
        // the base class does no overscroll work for that call.
        return !scrollEnabled ||
                super.overScrollBy(
                    deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent
                )
    }
}
