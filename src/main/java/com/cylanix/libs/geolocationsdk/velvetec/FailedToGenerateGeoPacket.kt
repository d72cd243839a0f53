/*
 * Carries the flow identifier of a geolocation callback that arrived with no packet.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class FailedToGenerateGeoPacket(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
