/*
 * Wraps a geolocation request that is to be executed, together with the flow identifier that ties
 * the event to its logged flow.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.RequestVelveTecGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ExecuteVelveTecRequest(
    val request: RequestVelveTecGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
