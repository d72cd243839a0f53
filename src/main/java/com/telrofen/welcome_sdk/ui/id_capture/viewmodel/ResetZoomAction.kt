/*
 * Singleton function that resets a camera's zoom when invoked; it holds no state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal object ResetZoomAction : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.resetCameraZoom()
    }
}
