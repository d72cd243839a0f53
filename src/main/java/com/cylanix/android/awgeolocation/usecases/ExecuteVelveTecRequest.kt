package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Bus event pairing a VelveTec request with the flow that started it.
 */
data class ExecuteVelveTecRequest(
    val request: RequestVelveTecGeolocation,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
