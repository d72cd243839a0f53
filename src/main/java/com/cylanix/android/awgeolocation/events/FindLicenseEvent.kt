/*
 * Flow-tagged event pairing a required region with a product area; unlike the other find events it
 * has no session identifier.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class FindLicenseEvent(
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
