/*
 * Runs block inside a saved canvas layer: it gets the draw scope's canvas through H_2.d, calls
 * saveLayer(null, null), runs block on this receiver, and then restores to the id that saveLayer
 * returned.
 */
package com.telrofen.welcome_sdk.ui.composables

import A.f_2
import androidx.compose.ui.graphics.H_2

// Control-flow counters; the branch taken depends on their parity.
private var layerFlag = 1
private var layerCounter = 0

fun f_2.drawWithLayer(block: f_2.() -> Unit) {
    val branch = layerCounter + 55
    layerFlag = branch % 128
    if (branch % 2 != 0) {
        val canvas = H_2.d(i1().e())
        val id = canvas.saveLayer(null, null)
        block()
        canvas.restoreToCount(id)
    } else {
        val canvas = H_2.d(i1().e())
        val id = canvas.saveLayer(null, null)
        block()
        canvas.restoreToCount(id)
        throw NullPointerException()
    }
}
