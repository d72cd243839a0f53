package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This is emitted when we are attempting to do a client auth with an invalid lat/lon
 */
data class ClientAuthGeoFailure(override val flowIdentifier: FlowIdentifier) :
    IFlowAwareEvent
