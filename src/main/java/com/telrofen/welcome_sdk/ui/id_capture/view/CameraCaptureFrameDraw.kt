/*
 * Draws the capture frame: invoke forwards its argument to drawFrame, which passes frameColor to
 * r0 and then calls D0 with topLeft, frameSize, a value built from cornerRadius and a blend mode
 * value. The companion counters are shared by every instance and updated on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import A.f_2

import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.t0_2

import z.b_2

internal class CameraCaptureFrameDraw(
    private val frameColor: Long,
    private val cornerRadius: Float,
    private val topLeft: Long,
    private val frameSize: Long,
) : Function1<f_2, Unit> {
    override fun invoke(f_: f_2) {
        val i = buildConfig + 47
        commonConfig = i % 128
        val i1 = i % 2
        drawFrame(f_)
        if (i1 == 0) {
            throw NullPointerException()
        }
    }

    fun drawFrame(f_: f_2) {
        buildConfig = (commonConfig + 103) % 128
        f_.r0(frameColor)
        val b = b_2.b(cornerRadius)
        val d = t0_2.b.d()
        val z1 = b0_2.a.z()
        f_.D0(d, topLeft, frameSize, b, blendMode = z1)
        commonConfig = (buildConfig + 99) % 128
    }

    companion object {
        private var buildConfig: Int = 0
        private var commonConfig: Int = 1
    }
}
