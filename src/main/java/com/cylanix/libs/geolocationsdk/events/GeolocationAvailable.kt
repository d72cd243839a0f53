/*
 * Flow-aware event that carries a JWT together with the license name and product it belongs to.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class GeolocationAvailable(
    val jwt: String,
    val licenseName: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
