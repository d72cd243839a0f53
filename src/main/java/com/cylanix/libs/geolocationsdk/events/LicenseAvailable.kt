package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event to propagate internally when we have acquired a new license from VelveTec.
 *
 * @property license The encoded license for this [productArea] and region.
 * @property region The region this license was requested under.
 * @property productArea The [ProductArea] this license was requested for.
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class LicenseAvailable(
    val license: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
