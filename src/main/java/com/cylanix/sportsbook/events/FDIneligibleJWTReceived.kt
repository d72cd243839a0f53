package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc

/**
 * This event informs that an ineligible JWT was received
 */
class FDIneligibleJWTReceived(val geolocationDoc: FDVelveTecLocationDoc) {
    /**
     * Equality and hash depend entirely on geolocationDoc, so this event compares exactly as
     * FDVelveTecLocationDoc's equals does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDIneligibleJWTReceived) return false

        if (geolocationDoc != other.geolocationDoc) return false

        return true
    }

    override fun hashCode(): Int {
        return geolocationDoc.hashCode()
    }

    override fun toString(): String {
        return "FDIneligibleJWTReceived(geolocationDoc=$geolocationDoc)"
    }
}
