package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Event being published when a GeoPacket is available.
 * @param velvetecPayload - the VelveTec payload.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class GeopacketAvailable(
    val velvetecPayload: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
