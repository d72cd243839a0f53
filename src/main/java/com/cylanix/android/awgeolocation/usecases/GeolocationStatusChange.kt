/*
 * Immutable flow-aware event carrying a location status with its region, product and flow
 * identifier, plus an optional follow-up value that defaults to null.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class GeolocationStatusChange(
    val status: LocationStatus,
    val region: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier,
    val nextEvent: Any? = null,
) : IFlowAwareEvent
