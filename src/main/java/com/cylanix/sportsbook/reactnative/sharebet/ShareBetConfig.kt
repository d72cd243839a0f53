/*
 * Holds fixed share-bet logo sizes in dp and hands them out as whole-pixel sizes for the given
 * context's display.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import android.content.Context
import android.graphics.PointF
import android.util.Size
import android.util.TypedValue

object ShareBetConfig {

    /**
     * Scales each side by the display density and truncates the result; at density 1.33 a 20 dp
     * side gives 26.6 and is stored as 26.
     */
    private fun Size.toPixels(context: Context) =
        Size(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width.toFloat(),
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        )

    object UI {
        private val sgpLogoSize = Size(32, 16)
        private val sgpPlusLogoSize = Size(48, 16)
        private val mainLogoSize = Size(32, 32)
        private val secondaryLogoSize = Size(20, 20)

        // Returned as written, without the dp-to-pixel scaling that the sizes get.
        val secondaryLogoOffset = PointF(60f, 50f)

        fun getMainLogoSize(context: Context): Size = mainLogoSize.toPixels(context)
        fun getSecondaryLogoSize(context: Context): Size = secondaryLogoSize.toPixels(context)
        fun getSgpLogoSize(context: Context): Size = sgpLogoSize.toPixels(context)
        fun getSgpPlusLogoSize(context: Context): Size = sgpPlusLogoSize.toPixels(context)
    }
}
