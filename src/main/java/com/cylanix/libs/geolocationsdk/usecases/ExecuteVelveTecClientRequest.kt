/*
 * Pairs a geolocation request with the flow identifier that IFlowAwareEvent requires; data-class
 * equality and hashing cover both fields.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ExecuteVelveTecClientRequest(
	val request: RequestGeolocation,
	override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
