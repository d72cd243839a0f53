/*
 * Requests geolocation for a region, session and product area, tied to a flow.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * processed is the only var; as a constructor property it counts in equals and hashCode, so
 * setting it changes equality.
 */
data class StartVelveTecGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    var processed: Boolean = false
) : IFlowAwareEvent
