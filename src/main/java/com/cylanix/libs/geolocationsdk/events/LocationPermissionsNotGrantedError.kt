package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * [IFlowAwareEvent] Event to propagate when location permissions have not been granted.
 *
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class LocationPermissionsNotGrantedError(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
