package com.cylanix.sportsbook.events

/**
 * Request to validate geolocation, holding the built VelveTec payload string and the
 * RequestVelveTecGeolocation values it was made from. Both fields decide equality and hash, so the
 * same payload built from different values gives a different request.
 */
class FDRequestValidateGeolocation(val velvetecPayload: String, val valuesForPayload: RequestVelveTecGeolocation) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDRequestValidateGeolocation) return false

        if (velvetecPayload != other.velvetecPayload) return false
        // valuesForPayload is compared with RequestVelveTecGeolocation's equals, so both the
        // payload string and its values must match.
        if (valuesForPayload != other.valuesForPayload) return false

        return true
    }

    override fun hashCode(): Int {
        // The payload string seeds the hash, and the hash of the value object is then folded in.
        var result = velvetecPayload.hashCode()
        result = 31 * result + valuesForPayload.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDRequestValidateGeolocation(velvetecPayload=$velvetecPayload, valuesForPayload=$valuesForPayload)"
    }
}
