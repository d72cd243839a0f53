/*
 * Event that asks for VelveTec geolocation, with the same four fields as FDStartGeolocation. All
 * four decide equality and hash, but the type is separate, so a plain start request never matches
 * one of these.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

/**
 * This event is to notify the app to request VelveTec geolocation information
 */
class FDStartVelveTecGeolocation(
    val reason: String,
    val state: String,
    val sessionId: String,
    val productArea: ProductArea
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This type check means an FDStartGeolocation with identical field values is never equal
        // to this event.
        if (other !is FDStartVelveTecGeolocation) return false

        if (reason != other.reason) return false
        if (state != other.state) return false
        if (sessionId != other.sessionId) return false
        if (productArea != other.productArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + productArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDStartVelveTecGeolocation(reason=$reason, state=$state, sessionId=$sessionId, productArea=$productArea)"
    }
}
