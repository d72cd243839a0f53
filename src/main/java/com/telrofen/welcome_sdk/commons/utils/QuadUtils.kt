/*
 * Computes a polygon's signed area by the shoelace formula; the square (0,0),(2,0),(2,2),(0,2)
 * gives (8 - 0) / 2 = 4, and reversed order gives -4.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

object QuadUtils {

    @JvmStatic
    fun polygonArea(vertices: Array<Point>): Int {
        val n = vertices.size
        var sum = 0
        for (i in 0 until n) {
            sum += vertices[i].x * vertices[(i + 1) % n].y
        }
        for (i in 0 until n) {
            sum -= vertices[i].x * vertices[(i - 1 + n) % n].y
        }
        return sum / 2
    }
}
