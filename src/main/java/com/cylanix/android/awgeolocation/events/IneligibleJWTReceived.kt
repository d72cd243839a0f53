package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * When an ineligible JWT is received.
 * @param geolocationDoc The VelveTecLocationDoc relating to the ineligible JWT.
 * @param flowIdentifier - a flow identifier that enables correlating and mapping events to the
 * same flow.
 */
data class IneligibleJWTReceived(
    val geolocationDoc: VelveTecLocationDoc,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
