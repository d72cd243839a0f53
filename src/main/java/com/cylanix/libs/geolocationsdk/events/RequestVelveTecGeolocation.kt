/*
 * Models a geolocation request event that carries license, user, session, region and product area
 * data, plus a flow identifier for logging. It can record a device-time snapshot for later
 * reading. It can also compare itself with another request on selected fields, with a feature flag
 * loosening that comparison.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestVelveTecGeolocation(
    val licenseName: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    val featureFlagManager: IFeatureFlagManager,
) :
    IFlowAwareEvent {
    /**
     * Declared in the class body, so it is left out of the data-class equals, hashCode and copy; a
     * copy starts with no snapshot.
     */
    private var snapshot: Long? = null

    // Falls back to the current time when no snapshot has been taken.
    fun getDeviceTimeSnapshot(): Long {
        return snapshot ?: System.currentTimeMillis()
    }

    /**
     * Compares license, user ID, session ID and product area only; region, flow identifier and the
     * flag manager play no part.
     */
    private fun checkRequestValues(request: RequestVelveTecGeolocation): Boolean {
        return license == request.license &&
                userId == request.userId &&
                sessionId == request.sessionId &&
                productArea == request.productArea
    }

    // With the flag enabled, requests that differ only in license name are treated as equivalent.
    fun matchesRequest(other: RequestVelveTecGeolocation): Boolean {
        return if (
            featureFlagManager.getFeatureFlagValue(FeatureFlag.VelveTecRequestsWithDifferentLicenseNameAreEquivalent)
                .asBoolean
        ) {
            checkRequestValues(other)
        } else {
            licenseName == other.licenseName && checkRequestValues(other)
        }
    }

    /**
     * A later call overwrites the earlier value. Until the first call, getDeviceTimeSnapshot
     * returns a fresh time on each call.
     */
    fun snapshotDeviceTime() {
        snapshot = System.currentTimeMillis()
    }
}
