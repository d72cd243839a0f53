/*
 * Flow-aware event whose only state is its flowIdentifier, so instances with the same identifier
 * compare equal.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class LocationServicesOffError(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
