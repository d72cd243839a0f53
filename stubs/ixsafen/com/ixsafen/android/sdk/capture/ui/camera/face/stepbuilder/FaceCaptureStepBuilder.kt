// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class FaceCaptureStepBuilder private constructor(private val video: Boolean) {
    fun build() = FlowStep(null, null, video)

    companion object {
        @JvmStatic
        fun forPhoto() = FaceCaptureStepBuilder(false)
        @JvmStatic
        fun forVideo() = FaceCaptureStepBuilder(true)
    }
}
