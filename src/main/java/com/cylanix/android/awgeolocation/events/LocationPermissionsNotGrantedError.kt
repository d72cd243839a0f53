package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Event being published when location permissions are not granted.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class LocationPermissionsNotGrantedError(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
