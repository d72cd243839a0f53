/*
 * Integer-rectangle helpers that build Rects from a point, a capture quad or a RectF, or scale and
 * intersect them, each returning a new Rect and leaving its inputs untouched.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object RectUtils {
    @JvmStatic
    fun rectAround(point: PointF): Rect {
        val r = 25f
        return Rect(
            (point.x - r).toInt(),
            (point.y - r).toInt(),
            (point.x + r).toInt(),
            (point.y + r).toInt()
        )
    }

    @JvmStatic
    fun boundingRect(result: IdCaptureKitAndroid.Result?): Rect {
        val quad = result?.quad
        if (quad == null) {
            return Rect()
        }
        var left = Int.MAX_VALUE
        var right = Int.MIN_VALUE
        var top = Int.MAX_VALUE
        var bottom = Int.MIN_VALUE
        // With an empty quad, left and top stay at Int.MAX_VALUE and right and bottom stay at
        // Int.MIN_VALUE.
        for (point in quad) {
            if (point.x < left) {
                left = point.x
            }
            if (point.x > right) {
                right = point.x
            }
            if (point.y < top) {
                top = point.y
            }
            if (point.y > bottom) {
                bottom = point.y
            }
        }
        return Rect(
            left,
            top,
            right,
            bottom
        )
    }

    @JvmStatic
    fun scaleRect(rect: Rect, scale: Float): Rect {
        return Rect().apply {
            // RectF.round rounds each scaled edge to the nearest integer.
            RectF(
                rect.left * scale,
                rect.top * scale,
                rect.right * scale,
                rect.bottom * scale
            ).round(this)
        }
    }

    @JvmStatic
    fun intersectRects(first: Rect, second: Rect): Rect {
        // When the rects do not overlap, setIntersect leaves the new Rect at all zeros.
        return Rect().apply { setIntersect(first, second) }
    }

    @JvmStatic
    fun roundRect(rectF: RectF): Rect {
        // toInt truncates toward zero rather than rounding, so 1.7 becomes 1 and -1.7 becomes -1.
        return Rect(
            rectF.left.toInt(),
            rectF.top.toInt(),
            rectF.right.toInt(),
            rectF.bottom.toInt()
        )
    }

}
