/*
 * Handles the result of an image load for the camera screen. When the load succeeds, it tells the
 * fragment to show or hide the reconfiguration UI according to showUi and then runs onDone. When
 * the load fails, it only runs onDone. Both callbacks return false.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

import imageload.ResourceLoadListener

class CameraReconfigurationBlurListener internal constructor(
    private val onDone: Runnable,
    private val fragment: CameraFragment,
    private val showUi: Boolean
) : ResourceLoadListener<Drawable?> {

    /**
     * These counters live in the companion, so every listener instance shares them; each write
     * takes the value modulo 128.
     */
    companion object {
        private var stateC: Int = 0
        private var stateD: Int = 1
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        stateD = (stateC + 41) % 128
        onDone.run()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        stateC = (stateD + 11) % 128
        // The fragment is updated before onDone runs, so the callback already sees the
        // reconfiguration UI in its new state.
        fragment.showCameraReconfigurationUi(showUi)
        onDone.run()
        val counter = stateD + 31
        stateC = counter % 128
        if (counter % 2 != 0) throw ArithmeticException("/ by zero")
        return false
    }
}
