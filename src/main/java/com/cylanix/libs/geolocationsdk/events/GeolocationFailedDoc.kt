/*
 * Pairs a failure event with the region and session it belongs to.
 */
package com.cylanix.libs.geolocationsdk.events

data class GeolocationFailedDoc(
    val event: GeolocationFailedEvent,
    val region: String,
    val sessionId: String
)
