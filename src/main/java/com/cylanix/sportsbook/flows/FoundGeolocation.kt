/*
 * Immutable pair of a session id and a state string, compared by value.
 */
package com.cylanix.sportsbook.flows

data class FoundGeolocation (
        val sessionId: String,
        val state: String
)
