/*
 * Failure event that pairs a numeric error code with a GeoLocationFailedErrorMessage. Equality is
 * only as strict as that message type's own equals.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.api.docs.GeoLocationFailedErrorMessage

/**
 * This event is for when geolocation fails
 */
class FDGeolocationFailedEvent(val errorCode: Int, val errorJSON: GeoLocationFailedErrorMessage) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDGeolocationFailedEvent) return false

        if (errorCode != other.errorCode) return false
        if (errorJSON != other.errorJSON) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int code seeds the hash directly; for example, code 5 gives 31*5 = 155 plus
        // errorJSON.hashCode().
        var result = errorCode
        result = 31 * result + errorJSON.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDGeolocationFailedEvent(errorCode=$errorCode, errorJSON=$errorJSON)"
    }
}
