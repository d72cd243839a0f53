/*
 * Flow-aware event that carries nothing but the flow identifier of a geo packet that failed
 * processing.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class FailedToProcessGeoPacket(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent
