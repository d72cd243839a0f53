/*
 * Event carrying a velvetecPayload string for validation, together with the RequestGeolocation
 * whose values go with it.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class RequestValidateGeolocation(
    val velvetecPayload: String,
    val valuesForPayload: RequestGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
