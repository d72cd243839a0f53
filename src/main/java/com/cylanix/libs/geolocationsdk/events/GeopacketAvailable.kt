package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event to propagate internally when a GeoPacket is available
 *
 * @property geoClientPayload The payload from the SDK of the latest geolocation packet.
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class GeopacketAvailable(
    val geoClientPayload: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
