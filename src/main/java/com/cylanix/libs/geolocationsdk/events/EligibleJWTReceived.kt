package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * This is the event for when an eligible JWT is received
 * AKA when we get an active geolocation
 *
 * @property geolocationDoc The geolocation that we've decrypted
 */
data class EligibleJWTReceived(
    val geolocationDoc: LegacyVelveTecLocationDoc,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
