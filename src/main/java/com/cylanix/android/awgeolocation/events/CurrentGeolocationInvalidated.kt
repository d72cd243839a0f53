/*
 * Flow-tagged event pairing a nullable license name with its flow identifier.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class CurrentGeolocationInvalidated(
    val licenseName: String?,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
