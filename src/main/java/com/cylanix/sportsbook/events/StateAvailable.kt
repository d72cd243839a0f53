package com.cylanix.sportsbook.events

/**
 * Event emitted when new states are loaded from the server
 */
data class StateAvailable(val state: String, val hasChanged: Boolean)
