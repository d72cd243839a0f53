package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This message is emitted when the client wants to retrieve a JWT blob
 */
data class FindLastSuccessfulJWT(
    val region: String,
    val sessionId: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
