package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.h_2
import androidx.compose.runtime.r0_2

// Re-runs the small-estate preview when its scope restarts.
internal class PreviewCaptureScreenSmallEstateBlock(
    private val changed: Int,
) : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, flags: Int) {
        PreviewCaptureScreenSmallEstate(composer, r0_2.a(changed or 1))
    }
}
