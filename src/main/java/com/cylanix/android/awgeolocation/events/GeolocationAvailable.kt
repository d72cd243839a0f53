/*
 * Event carrying a JWT, license name and product together with the flow identifier that
 * IFlowAwareEvent requires.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class GeolocationAvailable(
    val jwt: String,
    val licenseName: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
