/*
 * Event holding only the FlowIdentifier that IFlowAwareEvent requires; equality compares that
 * identifier alone.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class LocationServicesOffErrorIGTReporter(override val flowIdentifier: FlowIdentifier):
    IFlowAwareEvent
