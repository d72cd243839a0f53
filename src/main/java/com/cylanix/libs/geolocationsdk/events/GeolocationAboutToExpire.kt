/*
 * Plain value naming the region, session and product of an expiring geolocation.
 */
package com.cylanix.libs.geolocationsdk.events

data class GeolocationAboutToExpire(
    val region: String,
    val sessionId: String,
    val product: String
)
