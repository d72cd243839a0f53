/*
 * Immutable pair of a user id and a session id, compared by value.
 */
package com.cylanix.sportsbook.flows

data class FDRequestRealityCheck(val userId: String, val sessionId: String)
