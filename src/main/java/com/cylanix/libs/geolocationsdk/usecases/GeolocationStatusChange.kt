/*
 * Event describing a location status change for a region and product within a flow; the
 * manual-request flag defaults to false and nextEvent to null.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class GeolocationStatusChange(
    val status: LocationStatus,
    val region: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier,
    val isManualGeolocationRequested: Boolean = false,
    val nextEvent: Any? = null
) : IFlowAwareEvent
