/*
 * Event that carries a reason string, with a generated id; equality and hash use only reason, so
 * two events with the same reason compare equal.
 */
package com.cylanix.sportsbook.events

import java.util.UUID

class FDGeolocateUser(val reason: String) {
    /**
     * A new random UUID is drawn for each instance and is left out of equals, hashCode and
     * toString.
     */
    val id: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDGeolocateUser) return false

        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "FDGeolocateUser(reason=$reason)"
    }
}
