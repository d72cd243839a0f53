package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Same fields as ExecuteVelveTecClientRequest but a separate type, so the two never compare
 * equal.
 */
data class ExecuteGeolocationRequest(
	val request: RequestGeolocation,
	override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
