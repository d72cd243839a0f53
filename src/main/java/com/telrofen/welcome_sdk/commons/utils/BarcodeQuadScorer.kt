package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid.BarcodeQuad

// Returns the area of the second quad minus the area of the first one.
internal class BarcodeQuadScorer : (BarcodeQuad, BarcodeQuad) -> Int {
    private fun compareBarcodesByArea(finder: BarcodeQuad, finded: BarcodeQuad): Int {
        val returned = QuadUtils.polygonArea(finded.quad) - QuadUtils.polygonArea(finder.quad)
        return returned
    }


    override fun invoke(finder: BarcodeQuad, finded: BarcodeQuad) =
        compareBarcodesByArea(finder, finded)
}
