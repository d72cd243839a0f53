/*
 * Contract for the state of the current geolocation attempt: the last location document and its
 * token fields, the last failure, the location status, and flags for cross-sell origin and
 * database persistence. State is written through storeLocationData, storeLocationFailure and
 * storeLocationStatus and cleared with forgetAllLocationData. Nearly every getter is nullable, so
 * callers must handle the case where nothing has been stored yet.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.docs.LocationErrorMessage
import com.cylanix.android.awgeolocation.events.GeolocationFailedDoc
import com.cylanix.android.awgeolocation.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import java.util.ArrayList
import java.util.Date

interface ILocationStore : IAttributeProvider {
    /**
     * Narrows the inherited method so the store's state can be passed directly as log attributes.
     */
    override fun getAttributes(): Map<String, Any?>
    fun getVelveTecLocationDoc(): VelveTecLocationDoc?
    fun getProduct(): String?
    fun getProducts(): List<String>?
    fun getAllowableProducts(): List<String>?
    fun getLocationFailure(): GeolocationFailedEvent?
    fun getLocationFailureCode(): Int?
    fun getLocationFailureRegion(): String?
    fun getLocationFailureSession(): String?
    fun getLocationStatus(): LocationStatus
    fun getJWTRetriable(): LocationRetryStatus?
    fun getJWT(): String?
    fun getJWTExpiry(): Date?
    fun getJWTRegion(): String?
    fun getJWTResult(): Boolean?
    fun getScheduleBuffer(): Long?
    fun getJWTGeolocateIn(): Int?
    fun getJWTErrorReasons(): String?
    fun getJWTSession(): String?
    fun getJWTIPAddress(): String?
    fun getJWTRefreshAt(): Date?
    fun getJWTUserMessages(): ArrayList<LocationErrorMessage>?
    fun storeLocationData(locationDoc: VelveTecLocationDoc)
    fun storeLocationFailure(failedDoc: GeolocationFailedDoc)
    fun storeLocationStatus(locationStatus: LocationStatus)
    fun forgetAllLocationData()
    fun isValidForProduct(product: String): Boolean
    fun getCrossSellFromProduct(): String?
    fun setCrossSellFromProduct(crossSellFromProduct: String?)
    fun isStoredInDB(): Boolean
    fun setStoredInDB(storedInDB: Boolean)
}
