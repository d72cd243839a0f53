/*
 * Builds FrameLayout layout params from a width and a height.
 */
package com.cylanix.android.awwebview

import android.widget.FrameLayout

internal fun flp(width: Int, height: Int): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(width, height)
}
