/*
 * Reports a session id with its user id; hasChanged is false unless set, and there is no
 * flowIdentifier.
 */
package com.cylanix.libs.geolocationsdk.events

data class SessionAvailable(
    val sessionId: String,
    val userId: String,
    val hasChanged: Boolean = false
)
