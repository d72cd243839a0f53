/*
 * Event raised for a state, session and product for which no usable JWT exists. Equality needs all
 * three to match, and product is private, so it is visible only through toString.
 */
package com.cylanix.sportsbook.events

/**
 * This event informs of a request for geolocation with no available jwt
 */
class FDNoSuccessfulJWTFound(val state: String, val sessionId: String, private val product: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDNoSuccessfulJWTFound) return false

        if (state != other.state) return false
        if (sessionId != other.sessionId) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        // The state hash seeds the result and the other fields follow with the 31 multiplier,
        // which keeps the hash consistent with equals.
        var result = state.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDNoSuccessfulJWTFound(state=$state, sessionId=$sessionId, product=$product)"
    }
}
