/*
 * Flow-aware event pairing a payload string with a RequestVelveTecGeolocation and its own
 * FlowIdentifier.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class RequestValidateGeolocation(
    val velvetecPayload: String,
    val valuesForPayload: RequestVelveTecGeolocation,
    override val flowIdentifier: FlowIdentifier
): IFlowAwareEvent
