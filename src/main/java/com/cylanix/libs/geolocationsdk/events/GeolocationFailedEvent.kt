package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Data class for geolocation errors
 *
 * @property errorCode An integer indicating the status of the geolocation call.
 * @property errorJSON The description of the error encountered in the geolocation request.
 * @property flowIdentifier Used for debug flow identification. See [IFlowAwareEvent].
 */
data class GeolocationFailedEvent(
    val errorCode: Int,
    val errorJSON: GeolocationFailedErrorMessage,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
