package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This message instructs the SDK to look for a geolocation for the specified region
 * @param region which region to find
 */
data class FindLicenseEvent(
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
