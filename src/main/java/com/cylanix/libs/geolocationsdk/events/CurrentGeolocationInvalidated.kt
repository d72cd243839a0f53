package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This will be emitted when the current location is invalidated which means we no longer have a valid license
 */
internal data class CurrentGeolocationInvalidated(
    val licenseName: String?,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
