/*
 * Flow-aware event holding just its flowIdentifier, with value equality generated from that one
 * field.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class NoSessionGeoFailure(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
