/*
 * Defines a sealed family of events, each carrying a GeolocationConfig; because the class is
 * sealed, a when over SDKStateManagerEvent can cover every subtype without an else branch.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

sealed class SDKStateManagerEvent {
    /**
     * Every subtype overrides this, so code holding any event can read its config without first
     * checking which subtype it is.
     */
    abstract val config: GeolocationConfig

    data class RequestLocateUserWithConfigSnapshot(override val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    data class InvalidateConfigByUserIDChange(override val config: GeolocationConfig) : SDKStateManagerEvent()
    data class StopGeolocatingByAppDomainChange(override val config: GeolocationConfig) : SDKStateManagerEvent()

    data class RequestProvideSolutionParameters(override val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    data class FailureGettingSolutionParameters(override val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    /**
     * Besides the config and flow identifier, this event carries the secret string and the
     * shouldCallLocateUserAction flag that receivers can branch on.
     */
    data class SuccessGettingSolutionParameters(
        override val config: GeolocationConfig,
        val solutionSecret: String,
        val shouldCallLocateUserAction: Boolean,
        val flowIdentifier: FlowIdentifier,
        ) : SDKStateManagerEvent()

    data class RequestInitializeAmplitude(override val config: GeolocationConfig) : SDKStateManagerEvent()
    data class CompleteInitializeAmplitude(override val config: GeolocationConfig) : SDKStateManagerEvent()
}
