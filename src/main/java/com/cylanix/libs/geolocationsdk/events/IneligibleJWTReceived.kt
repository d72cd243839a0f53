package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event to propagate when the VelveTec result was an ineligible geolocation result.
 *
 * @property geolocationDoc The location document of the ineligible result.
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class IneligibleJWTReceived(
    val geolocationDoc: LegacyVelveTecLocationDoc,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
