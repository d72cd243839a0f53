package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

// An event sent when we fail to get a user's region because of an auth error.
data class UserAuthGeoFailure(
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
