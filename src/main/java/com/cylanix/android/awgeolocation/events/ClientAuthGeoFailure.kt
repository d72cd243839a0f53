/*
 * Flow-tagged event that carries its flow identifier and no other data.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class ClientAuthGeoFailure(
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
