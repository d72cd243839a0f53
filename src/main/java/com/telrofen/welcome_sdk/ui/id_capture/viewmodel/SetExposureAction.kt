/*
 * Function that applies the exposure value fixed at construction to whichever camera it is invoked
 * on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal class SetExposureAction(private val exposure: Int) : Function1<IncodeCamera<*>, Unit> {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setExposure(exposure)
    }
}
