/*
 * Carries a geolocation request's identity data and compares two requests field by field. A
 * feature flag decides whether the license name counts in that comparison. It also keeps an
 * optional device-time snapshot.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestGeolocation(
    val licenseName: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    val featureFlagManager: IFeatureFlagManager,
) : IFlowAwareEvent {
    /**
     * The flag is read again on each call. When it is true, requests that differ only in
     * licenseName still match. Region, flowIdentifier and the manager are never compared.
     */
    fun matchesRequest(other: RequestGeolocation): Boolean = if (featureFlagManager.getFeatureFlagValue(
            FeatureFlag.VelveTecRequestsWithDifferentLicenseNameAreEquivalent)
            .asBoolean
    ) {
        checkRequestValues(other)
    } else {
        licenseName == other.licenseName && checkRequestValues(other)
    }

    private fun checkRequestValues(other: RequestGeolocation): Boolean = license == other.license &&
            userId == other.userId &&
            sessionId == other.sessionId &&
            productArea == other.productArea

    /**
     * It is declared in the body, so the data class's equals, hashCode and copy ignore it, and a
     * copy starts with null.
     */
    var deviceTimeSnapshot: Long? = null
        private set

    /**
     * Until snapshotDeviceTime runs, this returns the current clock, so repeated calls return
     * different values.
     */
    fun getDeviceTimeSnapshot(): Long =
        deviceTimeSnapshot ?: System.currentTimeMillis()

    fun snapshotDeviceTime() {
        deviceTimeSnapshot = System.currentTimeMillis()
    }
}
