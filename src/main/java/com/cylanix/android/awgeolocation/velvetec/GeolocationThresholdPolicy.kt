/*
 * Threshold policy that delegates attempt counting to a GeoUtilsRetryCounter, capped by
 * maxRetryCount (3 by default).
 */
package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy

import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter

data class GeolocationThresholdPolicy(
    override val maxRetryCount: Int = 3,
    val counter: GeoUtilsRetryCounter
) : IGeolocationThresholdPolicy {
    override fun attempts(): Int = counter.attempt()

    override fun hasReachedThreshold(): Boolean {
        // When canRetry allows it, the check itself increments the counter and reports false;
        // otherwise it reports true without counting.
        if (counter.canRetry(maxRetryCount)) counter.inc() else return true
        return false
    }

    override fun reset() {
        counter.reset()
    }
}
