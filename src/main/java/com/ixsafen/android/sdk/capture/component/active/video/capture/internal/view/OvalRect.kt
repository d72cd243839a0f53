/*
 * Computes the bounds of an oval sized from a view's width and height: the oval is two thirds of
 * the view width wide and 8/5 of that width tall, and Int sizes are converted to Float first.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal object OvalRect {

    private const val OVAL_CENTER_TO_SCREEN_CENTER_RATIO = 5f / 12f
    private const val OVAL_WIDTH_TO_SCREEN_WIDTH_RATIO = 2f / 3f

    const val OVAL_HEIGHT_TO_WIDTH_RATIO = 8f / 5f

    // Bounds of the oval: horizontally centered, its center at a fixed fraction of the height
    fun get(width: Float, height: Float): IxsafenRectF {
        val startX = width / 2
        val startY = height * OVAL_CENTER_TO_SCREEN_CENTER_RATIO
        val finalWidth = width * OVAL_WIDTH_TO_SCREEN_WIDTH_RATIO
        val rectWidth = finalWidth / 2
        // Example: width 300 and height 600 give center (150, 250), half-width 100 and half-height
        // 160, so the bounds are (50, 90, 250, 410).
        val rectHeight = finalWidth * OVAL_HEIGHT_TO_WIDTH_RATIO / 2
        return IxsafenRectF(
            startX - rectWidth,
            startY - rectHeight,
            startX + rectWidth,
            startY + rectHeight
        )
    }

    fun get(width: Int, height: Int) = get(width.toFloat(), height.toFloat())
}
