/*
 * Event that holds a geolocation JWT with its license name; two instances are equal only when both
 * strings match, and hashCode combines the same two fields.
 */
package com.cylanix.sportsbook.events

/**
 * This event carries a geolocation jwt together with its license name
 */
class FDGeolocationAvailable(val jwt: String, val licenseName: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDGeolocationAvailable) return false

        if (jwt != other.jwt) return false
        if (licenseName != other.licenseName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jwt.hashCode()
        result = 31 * result + licenseName.hashCode()
        return result
    }

    override fun toString(): String {
        // The full jwt text goes into this string, so logging the event writes the token out as
        // well.
        return "FDGeolocationAvailable(jwt=$jwt, licenseName=$licenseName)"
    }
}
