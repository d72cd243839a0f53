/*
 * Pairs a session id with the state found for it.
 */
package com.cylanix.android.awgeolocation.usecases

data class FoundGeolocation(val sessionId: String, val state: String)
