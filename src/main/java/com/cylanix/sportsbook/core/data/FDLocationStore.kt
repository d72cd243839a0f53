/*
 * Defines access to the latest geolocation result. It covers the stored location document and its
 * JWT fields, the last geolocation failure, and a location status. Each has a store method that
 * replaces the current value.
 */
package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.events.FDGeolocationFailedDoc
import com.cylanix.sportsbook.events.FDGeolocationFailedEvent
import com.cylanix.sportsbook.flows.LocationStatus
import java.util.Date

interface FDLocationStore {
    fun getScheduleBuffer(): Long?
    fun getVelveTecLocationDoc(): FDVelveTecLocationDoc?

    fun getLocationFailure(): FDGeolocationFailedEvent?
    fun getLocationFailureSession(): String?
    fun getLocationFailureState(): String?
    fun getLocationStatus(): LocationStatus
    /**
     * The JWT getters each expose one field of the stored location document, so they have values
     * only after storeLocationData has run.
     */
    fun getJWT(): String?
    fun getJWTIPAddress(): String?
    fun getJWTResult(): Boolean?
    fun getJWTSession(): String?
    fun getJWTState(): String?
    fun getJWTExpiry(): Date?
    fun getProduct(): String?

    fun storeLocationData(locationDoc: FDVelveTecLocationDoc)
    fun storeLocationFailure(failureEvent: FDGeolocationFailedDoc)
    fun storeLocationStatus(status: LocationStatus)

    /**
     * Clears the location document and the failure record.
     */
    fun forgetAllLocationData()
}
