/*
 * Carries an external IP address resolved within a flow, tagged with that flow's flowIdentifier.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class ResolvedExternalIPAddress(
    val ipAddress: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
