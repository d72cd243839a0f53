package com.cylanix.android.awgeolocation.events

/**
 * Posted whenever the state is set, carrying the current state and whether it differs from the
 * previously known one.
 */
internal data class StateAvailable(
    val state: String,
    val hasChanged: Boolean = false
)
