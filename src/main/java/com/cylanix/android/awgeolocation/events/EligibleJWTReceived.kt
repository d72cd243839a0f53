package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Carries a VelveTecLocationDoc rather than the raw token string, tagged with its flow.
 */
data class EligibleJWTReceived(
    val geolocationDoc: VelveTecLocationDoc,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
