/*
 * Flow-aware geolocation request keyed by license, user, session, region and product area.
 * matchesRequest decides whether two requests count as the same, reading a feature flag on each
 * call to choose whether licenseName matters.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlagStore
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class RequestVelveTecGeolocation(
    val licenseName: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
): IFlowAwareEvent {

    /**
     * Compares license, userId, sessionId and productArea; region and flowIdentifier never take
     * part.
     */
    private fun checkRequestValues(geolocation: RequestVelveTecGeolocation): Boolean {
        return (license == geolocation.license
                && userId == geolocation.userId
                && sessionId == geolocation.sessionId
                && productArea == geolocation.productArea)
    }

    fun matchesRequest(other: RequestVelveTecGeolocation): Boolean {
        // Example: requests differing only in licenseName match when the flag is true, not when
        // false.
        return if(FeatureFlagStore.velveTecRequestsWithDifferentLicenseNameAreEquivalent) {
            checkRequestValues(other)
        } else {
            licenseName == other.licenseName && checkRequestValues(other)
        }
    }
}
