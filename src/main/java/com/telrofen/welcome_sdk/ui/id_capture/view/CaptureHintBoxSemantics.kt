/*
 * Applies one semantics setting to the receiver: invoke delegates to applySemantics, which calls
 * p_2.Q with the receiver and f_2.b.a().
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.f_2
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

internal object CaptureHintBoxSemantics : Function1<q_2, Unit> {
    override fun invoke(q_: q_2) {
        buildConfig = (cameraFacing + 51) % 128
        applySemantics(q_)
        buildConfig = (cameraFacing + 21) % 128
    }

    fun applySemantics(q_: q_2) {
        buildConfig = (cameraFacing + 65) % 128
        p_2.Q(q_, f_2.b.a())
        val i = cameraFacing + 81
        buildConfig = i % 128
        // cameraFacing is 63 after init and never changes, so i is always 144 and this branch is
        // never taken.
        if (i % 2 != 0) {
            val i1 = 77 / 0
        }
    }

    private var buildConfig: Int = 0
    private var cameraFacing: Int = 1

    init {
        cameraFacing = (buildConfig + 63) % 128
    }
}
