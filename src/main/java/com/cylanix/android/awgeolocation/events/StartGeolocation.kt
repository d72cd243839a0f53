package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Same fields as StartVelveTecGeolocation; flowIdentifier links it to its flow.
 */
data class StartGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
