/*
 * Flow-tagged event where region may be null, while the session identifier and product area must
 * always be given.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class FindLastKnownGeolocationStatus(
    val region: String?,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
