/*
 * Carries a single flowIdentifier to satisfy IFlowAwareEvent, and its equals, hashCode and copy
 * come from that field.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class LocationServicesOffErrorIGTReporter(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
