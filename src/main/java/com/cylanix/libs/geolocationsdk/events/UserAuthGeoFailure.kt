/*
 * Carries only a flowIdentifier, so two instances are equal exactly when their flowIdentifier
 * values are equal.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class UserAuthGeoFailure(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
