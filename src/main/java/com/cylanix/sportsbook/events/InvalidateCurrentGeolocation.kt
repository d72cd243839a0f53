package com.cylanix.sportsbook.events

/**
 * licenseName may be null here, unlike RequestVelveTecGeolocation, where it is required.
 */
data class InvalidateCurrentGeolocation(
    val reason: String,
    val licenseName: String?
)
