package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Event being published when obtaining a new VelveTec payload fails.
 * @param errorCode - error code of the failure.
 * @param errorJSON - a [GeolocationFailedErrorMessage] with the error.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class GeolocationFailedEvent(
    val errorCode: Int,
    val errorJSON: GeolocationFailedErrorMessage,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
