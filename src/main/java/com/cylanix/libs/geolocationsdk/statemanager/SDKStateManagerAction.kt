/*
 * Defines the closed set of actions that the state manager passes to a registered action handler,
 * each carrying the config and identifiers it needs.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

sealed class SDKStateManagerAction {

    /**
     * Both flags default to false, so a caller must set them to enable either behaviour.
     */
    data class CallSolutionParameters(
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier,
        val userId: String,
        val shouldCallLocateUserAction: Boolean = false,
        val initializeUserIdIfNeeded: Boolean = false,
    ) : SDKStateManagerAction()

    data class CallLocateUser(
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier,
    ) : SDKStateManagerAction()

    /**
     * Carries the solution secret itself alongside the sessionless config.
     */
    data class PostSolutionSecretAvailable(
        val solutionSecret: String,
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier,
    ) : SDKStateManagerAction()

    /**
     * The only action that takes GeolocationConfig rather than SessionlessGeolocationConfig.
     */
    data class ClearLocationAndSolutionParameters(
        val config: GeolocationConfig,
    ) : SDKStateManagerAction()
}
