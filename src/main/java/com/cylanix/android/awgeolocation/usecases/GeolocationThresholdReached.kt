/*
 * Immutable flow-aware event noting that a threshold was reached, with an optional rule string
 * defaulting to null.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class GeolocationThresholdReached(
    val rule: String? = null,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
