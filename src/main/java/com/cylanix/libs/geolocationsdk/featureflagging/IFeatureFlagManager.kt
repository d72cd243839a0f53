package com.cylanix.libs.geolocationsdk.featureflagging

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

interface IFeatureFlagManager : IAttributeProvider {

    /**
     * Initialises Amplitude and starts fetching the feature flags for this [config]
     */
    fun initializeAmplitude(config: GeolocationConfig)

    /**
     * Returns the value of the [flag] supplied, or its default when no value is available
     */
    fun getFeatureFlagValue(flag: IFeatureFlag): FeatureFlagValue

    /**
     * Only the latest handler receives logs. Anything logged before the first registration is
     * lost.
     */
    fun register(actionHandler: IFeatureFlagLogHandler)
}
