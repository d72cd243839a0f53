package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

// Event fired when the user's external IP Address has been looked up
data class ResolvedExternalIPAddress(
    val ipAddress: String,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
