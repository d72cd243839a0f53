/*
 * Plain data holding a region, session ID and product, with no behavior.
 */
package com.cylanix.android.awgeolocation.events

data class GeolocationAboutToExpire(
    val region: String,
    val sessionId: String,
    val product: String
)
