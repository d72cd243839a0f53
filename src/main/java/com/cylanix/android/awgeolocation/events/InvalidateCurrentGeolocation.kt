package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Event being published when the current Geo-Location has been invalidated for a given license.
 * @param licenseName - license name to be invalidated.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class InvalidateCurrentGeolocation(
    val licenseName: String?,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
