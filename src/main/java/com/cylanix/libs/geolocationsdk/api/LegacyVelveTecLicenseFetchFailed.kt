package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Event describing a failed attempt to retrieve the VelveTec license.
 */
data class LegacyVelveTecLicenseFetchFailed(
    val data: LegacyVelveTecLicenseFetchData,
    val retriableFailure: Boolean,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
