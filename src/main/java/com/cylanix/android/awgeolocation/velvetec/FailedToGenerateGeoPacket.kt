/*
 * Event carrying only the flow of a geolocation callback whose geopacket was null.
 */
package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class FailedToGenerateGeoPacket(override val flowIdentifier: FlowIdentifier): IFlowAwareEvent
