package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event to propagate when a change in IP address is detected.
 *
 * @property licenseName The current license, so we know which one to invalidate.
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class InvalidateCurrentGeolocationFromIpChange(
    val licenseName: String?,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
