/*
 * Provides a zero-argument action that reports a MicrophonePermissionDeniedException to the held
 * VideoRecordingFragment through onError. Companion counters shared by all instances are stepped
 * modulo 128 around the call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import kotlin.jvm.internal.Lambda

internal class MicrophoneDeniedAction(
    private val fragment: VideoRecordingFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val i = actionCounter + 111
        invokeCounter = i % 128
        val parity = i % 2
        fragment.onError(MicrophonePermissionDeniedException())
        actionCounter = (invokeCounter + 39) % 128
        // Throws after onError when actionCounter + 111 was even. From the start value 0, the sum
        // is 111, which is odd, so there is no throw, and actionCounter becomes 22.
        if (parity == 0) {
            throw NullPointerException()
        }
        invokeCounter = (actionCounter + 61) % 128
    }

    companion object {
        private var invokeCounter: Int = 1

        private var actionCounter: Int = 0
    }
}
