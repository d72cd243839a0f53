/*
 * Event marking that a geolocation threshold was reached within a flow, optionally naming the
 * rule.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class GeolocationThresholdReached(
    val rule: String? = null,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
