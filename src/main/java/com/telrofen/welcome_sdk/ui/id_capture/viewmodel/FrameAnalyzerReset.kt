/*
 * Detaches the bitmap callback from the model's frame analyzer wrapper.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class FrameAnalyzerReset(private val model: IdCaptureViewModel) : () -> Unit {
    override fun invoke() {
        model.frameAnalyzerWrapper.setOnBitmapCallback(null)
    }
}
