/*
 * Wraps a CameraXVideoCapture as an (ImageProxy) -> Unit function that passes every frame it
 * receives straight to onCameraFrame.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.camera.core.ImageProxy

import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture

internal class CameraFrameHandler(
    private val receiver: CameraXVideoCapture
) : (ImageProxy) -> Unit {
    override fun invoke(proxy: ImageProxy) {
        receiver.onCameraFrame(proxy)
    }
}
