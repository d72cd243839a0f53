/*
 * Value event keyed by state, session id and product, with all three used in equals and hashCode.
 * Product is private, so callers can read it only through toString.
 */
package com.cylanix.sportsbook.events

/**
 * This event signals that a geolocation for a state and session is about to expire
 */
class FDGeolocationAboutToExpire(val state: String, val sessionId: String, private val product: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDGeolocationAboutToExpire) return false

        if (state != other.state) return false
        if (sessionId != other.sessionId) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // Fields are folded in order with the usual 31 multiplier, so events that are equal always
        // get equal hashes.
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDGeolocationAboutToExpire(state=$state, sessionId=$sessionId, product=$product)"
    }
}
