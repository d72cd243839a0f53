package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

import java.util.ArrayList
import java.util.Date

/**
 * The [ILocationStore] represents the data store for the states of data about a current [GeolocateRequest] used
 * during the GeoLocation solution flow. It will persist at least until forgotten, beyond that the implementation details
 * are up to implementing classes
 */
interface ILocationStore : IAttributeProvider {
    /**
     * Current Location Status
     */
    val locationStatus: LocationStatus

    /**
     * Region associated with the location status currently being held
     */
    val JWTRegion: String?

    /*
     * Gets attributes related to the current JWT (if present & valid)
     */

    /**
     * The current session value, which may be internal or carry over
     * from a [LegacyVelveTecLocationDoc]
     */
    val JWTSession: String?

    /**
     * The current IP address for the JWT in question
     */
    val JWTIPAddress: String?

    /**
     * The current JWT in String format
     */
    val JWT: String?

    /**
     * The current Expiration date of the held JWT
     */
    val JWTExpiry: Date?

    /**
     * The error reasons if present (if parsed correctly from the JWT)
     */
    val JWTErrorReasons: String?

    /**
     * The time for scheduling the next geolocate request
     */
    val JWTGeolocateIn: Int?

    /**
     * Was there a successful geolocation result
     */
    val JWTResult: Boolean?

    /**
     * Was geolocation of the current flow retriable to solution endpoint
     */
    val JWTRetriable: LocationRetryStatus?

    /**
     * Any user meaningful messages if present (if parsed correctly from the JWT), as taken from a [LegacyVelveTecLocationDoc]
     */
    val JWTUserMessages: ArrayList<LocationErrorMessage>?

    /**
     * Are the geoLocationServices valid for a location of a given [product] (if present & valid)
     */
    fun isValidForProduct(product: String): Boolean

    /**
     * The Buffer that should be added to the next request at solution level,
     * in order to provide a timely buffer to a geolocation request = [JWTGeolocateIn] + buffer aka scheduleBuffer
     */
    val scheduleBuffer: Long?

    /*
     * Gets Location Failures as received from [LegacyVelveTecLocationDoc]s
     */

    /**
     * Read the most recent location failure for the current session
     */
    val locationFailure: GeolocationFailedEvent?

    /**
     * Stores the most recent location failure for the current session
     */
    fun storeLocationFailure(failureEvent: GeolocationFailedDoc)

    /**
     * The region of the current location failure (if present & valid)
     */
    val locationFailureRegion: String?

    /**
     * The most recent location failure session (if present & valid)
     */
    val locationFailureSession: String?

    /**
     * The most recent location failure Error Code (if present & valid)
     */
    val locationFailureCode: Int?


    /**
     * A List of Products that the current geo location (if present & valid) applies to
     */
    val allowableProducts: List<String>?

    /**
     * Set the cross sell product when doing a cross sell geolocation which differs from that
     * set as the cross sell destination, for use with more meaningful callback notifications
     */
    var crossSellFromProduct: String?

    /**
     * Stores the location status
     * @param status The current location status to store
     */
    fun storeLocationStatus(status: LocationStatus)

    /**
     * Gets Product Specific Data
     */
    val products: List<String>?

    /**
     * The current cross sell-product (if present & valid) if the geo location
     * was a cross sell geolocation
     */
    val product: String?

    /*
     * Legacy element retrieval
     */

    /**
     * The located [LegacyVelveTecLocationDoc] if present & valid
     */
    val legacyVelveTecLocationDoc: LegacyVelveTecLocationDoc?

    /**
     * Save [LegacyVelveTecLocationDoc]
     */
    fun storeLocationData(locationDoc: LegacyVelveTecLocationDoc)

    /**
     * [forgetAllLocationData] forgets all located data
     */
    fun forgetAllLocationData()

    /**
     * All [ILocationStore] attributes as a map
     */
    override fun getAttributes(): Map<String, Any?>
}
