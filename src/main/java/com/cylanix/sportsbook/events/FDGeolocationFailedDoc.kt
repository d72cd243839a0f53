/*
 * Wraps a FDGeolocationFailedEvent together with the state and session it belongs to. Equality and
 * hash first defer to the nested event's own equals and hashCode, then add state and sessionId.
 */
package com.cylanix.sportsbook.events

class FDGeolocationFailedDoc(val event: FDGeolocationFailedEvent, val state: String, val sessionId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDGeolocationFailedDoc) return false

        // This calls FDGeolocationFailedEvent.equals, which compares errorCode and errorJSON.
        if (event != other.event) return false
        if (state != other.state) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDGeolocationFailedDoc(event=$event, state=$state, sessionId=$sessionId)"
    }
}
