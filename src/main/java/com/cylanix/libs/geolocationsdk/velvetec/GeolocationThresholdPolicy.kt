package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

/**
 * Default implementation of a threshold policy, which keeps track of geolocation attempts
 */
data class GeolocationThresholdPolicy(override val maxRetryCount: Int = 3, val counter: GeoUtilsRetryCounter) : IGeolocationThresholdPolicy {
    /**
     * Checking has a side effect: every false result counts one more attempt. A caller that skips
     * a check does not advance the counter.
     */
    override fun hasReachedThreshold(): Boolean {
        return if (counter.canRetry(maxRetryCount)) {
            counter.inc()
            false
        } else true
    }

    override fun reset() = counter.reset()

    override fun attempts(): Int = counter.attempt()
}
