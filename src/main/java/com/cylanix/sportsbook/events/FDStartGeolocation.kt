/*
 * Event that asks for geolocation, described by a reason, a state, a session id and a product
 * area. Equality needs all four fields to match, and hashCode folds them in the same order, so two
 * identical requests collapse to one in hash-based sets.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

/**
 * This event is to notify the app to request geolocation information
 */
class FDStartGeolocation(
    val reason: String,
    val state: String,
    val sessionId: String,
    val productArea: ProductArea
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDStartGeolocation) return false

        // reason is compared first, so identical state, session and product area with different
        // reasons still give distinct events.
        if (reason != other.reason) return false
        if (state != other.state) return false
        if (sessionId != other.sessionId) return false
        if (productArea != other.productArea) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded as reason, state, sessionId and productArea, each step multiplying by
        // 31.
        var result = reason.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + productArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDStartGeolocation(reason=$reason, state=$state, sessionId=$sessionId, productArea=$productArea)"
    }
}
