/*
 * Requests geolocation for a region, session and product area within a flow.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * isManualGeolocationRequested defaults to false and sits before flowIdentifier, so callers
 * leaving it out must pass flowIdentifier by name.
 */
data class StartGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    val isManualGeolocationRequested: Boolean = false,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
