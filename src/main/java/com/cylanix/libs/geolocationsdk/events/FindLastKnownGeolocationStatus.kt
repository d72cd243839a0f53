package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This message is emitted when the client wants to retrieve a JWT blob
 * @param region optional region to look up
 */
data class FindLastKnownGeolocationStatus(
    val region: String?,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
