/*
 * Event holding only the flow identifier that IFlowAwareEvent requires, with nothing else.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class GeolocateUser(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
