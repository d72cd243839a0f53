/*
 * Failure event carrying only a flow identifier, so two instances are equal exactly when their
 * flow identifiers are.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class FailedToProcessGeoPacket(
	override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
