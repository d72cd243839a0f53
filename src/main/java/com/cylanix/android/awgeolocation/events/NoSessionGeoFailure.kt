/*
 * Event carrying just a FlowIdentifier for IFlowAwareEvent; equality and hashing depend on it
 * alone.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class NoSessionGeoFailure(override val flowIdentifier: FlowIdentifier):
    IFlowAwareEvent
