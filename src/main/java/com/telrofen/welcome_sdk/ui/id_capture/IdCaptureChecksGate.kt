/*
 * Holds one gate that is on when either the local feature flag or the Statsig feature is on, and
 * the local flag is checked first.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.FeatureFlags
import com.telrofen.welcome_sdk.commons.statsig.StatsigFeature

internal object IdCaptureChecksGate {

    @JvmStatic
    fun useBarcodeAndTextReadabilityAlgorithm(): Boolean =
        FeatureFlags.isEnabled(FeatureFlags.Feature.BARCODE_AND_TEXT_READABILITY) ||
            StatsigFeature.IdCaptureTextAndBarcodeReadabilityFeature.isAvailable()

}
