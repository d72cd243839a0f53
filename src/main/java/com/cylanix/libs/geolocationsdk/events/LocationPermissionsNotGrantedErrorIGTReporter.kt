/*
 * Event holding only the flowIdentifier that IFlowAwareEvent requires, so two instances are equal
 * exactly when their identifiers are.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class LocationPermissionsNotGrantedErrorIGTReporter(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
