/*
 * Flow-aware event bundling a LicenseRequestReason, an optional region and a ProductArea with its
 * FlowIdentifier.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class RequestLicense(
    val reason: LicenseRequestReason,
    val region: String?,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
): IFlowAwareEvent
