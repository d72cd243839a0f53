/*
 * Plain data pairing a GeolocationFailedEvent with its region and session ID.
 */
package com.cylanix.android.awgeolocation.events

data class GeolocationFailedDoc(
    val event: GeolocationFailedEvent,
    val region: String,
    val sessionId: String
)
