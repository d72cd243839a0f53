/*
 * Event that carries nothing but the flow identifier it belongs to.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class GeolocateUser(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
