/*
 * Waits for the next layout pass of a view, then reports where a target view sits on screen. It
 * runs only once: on the first layout change it unregisters itself, fills the caller's Rect with
 * the target's global visible rectangle and hands that Rect to the callback.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

/**
 * The Rect is supplied by the caller and overwritten on each report, so the callback receives that
 * same object and not a copy.
 */
internal class NextLayoutListener(private val target: View, private val rect: Rect, private val callback: (Rect) -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val next = layoutCounter + 21
        layoutParity = next % 128
        if ((next % 2 == 0)) {
            // Removing the listener before calling back keeps any layout the callback triggers
            // from running it again.
            view.removeOnLayoutChangeListener(this@NextLayoutListener)
            target.getGlobalVisibleRect(rect)
            callback.invoke(rect)
        } else {
            view.removeOnLayoutChangeListener(this@NextLayoutListener)
            target.getGlobalVisibleRect(rect)
            callback.invoke(rect)
            throw NullPointerException()
        }
    }

    companion object {
        private var layoutCounter = 1

        private var layoutParity = 0
    }
}
