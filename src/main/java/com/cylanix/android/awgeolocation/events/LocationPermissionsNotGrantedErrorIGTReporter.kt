package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Event being published when location permissions are not granted, for the IGT reporter.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class LocationPermissionsNotGrantedErrorIGTReporter(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
