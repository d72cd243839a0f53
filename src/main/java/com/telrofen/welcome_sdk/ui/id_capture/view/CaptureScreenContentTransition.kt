/*
 * Builds an i_2 from a C given CaptureScreenContentNegate as initialOffsetY and a G given
 * CaptureScreenContentDivide as targetOffsetY, plus 0.0f and null; d_ is not read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.C
import androidx.compose.animation.G
import androidx.compose.animation.d_2
import androidx.compose.animation.i_2
import androidx.compose.animation.o
import androidx.compose.animation.q

internal object CaptureScreenContentTransition : Function1<d_2, i_2> {
    override fun invoke(d_: d_2): i_2 {
        apiManager = (cameraFacing + 29) % 128
        val i_ = i_2(C(initialOffsetY = CaptureScreenContentNegate).c(o()),
            G(targetOffsetY = CaptureScreenContentDivide).c(q()),
            0.0f, null)
        val i = cameraFacing + 43
        apiManager = i % 128
        // cameraFacing stays odd, so i is even and this division never runs.
        if (i % 2 != 0) {
            val i1 = 22 / 0
        }
        cameraFacing = (apiManager + 81) % 128
        return i_
    }

    private var cameraFacing: Int = 1
    private var apiManager: Int

    init {
        apiManager = (cameraFacing + 89) % 128
    }
}
