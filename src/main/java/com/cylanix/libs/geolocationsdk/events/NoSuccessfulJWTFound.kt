/*
 * Value event grouping required region, sessionId and product strings, and equality compares all
 * three.
 */
package com.cylanix.libs.geolocationsdk.events

data class NoSuccessfulJWTFound(
    val region: String,
    val sessionId: String,
    val product: String,
)
