/*
 * Receives the flag manager's log events, optionally marked for Datadog, and the device ID.
 */
package com.cylanix.libs.geolocationsdk.featureflagging

interface IFeatureFlagLogHandler {
    fun handleFeatureFlagManagerLog(
        name: String,
        properties: Map<String, String>,
        logToDatadog: Boolean,
    )

    public fun handleDeviceIDSet(deviceID: String)
}
