/*
 * Keeps the latest location document in a key-value store under one key, with an in-memory copy
 * that the locationData property loads lazily and saveLocationData replaces. Most getters read one
 * field of that document, while the retry and status getters derive values from its result and
 * messages. Status and failure data live only in memory, so they are lost with the instance.
 * forgetAllLocationData clears all three together and posts a log event.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager

import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.docs.LocationErrorMessage
import com.cylanix.android.awgeolocation.events.GeolocationFailedDoc
import com.cylanix.android.awgeolocation.events.GeolocationFailedEvent
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.android.awsdkutils.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Named

/**
 * holds the Location data in memory plus the stored doc in local store
 */
class LocationStore constructor(
    @param:Named("default-shared-prefs") private val valueStore: IKeyValueStoreManager,
    private val bus: EventBus
) : ILocationStore {

    /**
     * Null means not yet loaded; the locationData getter fills it from the store on first access.
     */
    private var cachedLocationData: VelveTecLocationDoc? = null
    /**
     * Once set, kept until storeLocationStatus or forgetAllLocationData replaces it; saving a new
     * document does not reset it.
     */
    private var cachedLocationStatus: LocationStatus? = null
    /**
     * Held only in memory and never written to the key-value store.
     */
    private var cachedLocationFailure: GeolocationFailedDoc? = null

    /**
     * Writes an empty string under the key rather than removing it.
     */
    private fun clearLocationData() {
        cachedLocationData = null
        valueStore.keyValueStore
            .edit()
                .put(LOCATION_DATA, "")
                .commit()
    }

    private val locationData: VelveTecLocationDoc?
        get() {
            // If parsing yields null, the cache stays null and every later access reads and parses
            // the stored string again.
            if (cachedLocationData == null) {
                val storeString =
                    valueStore.keyValueStore
                        .getString(LOCATION_DATA, "")
                cachedLocationData = VelveTecLocationDoc.parse(storeString)
            }

            return cachedLocationData
        }

    /**
     * Updates memory and store together so later reads from either agree; a null document is
     * stored as an empty string.
     */
    private fun saveLocationData(locationDoc: VelveTecLocationDoc?) {
        cachedLocationData = locationDoc
        valueStore.keyValueStore
            .edit()
                .put(LOCATION_DATA, locationDoc?.toJSONString().orEmpty())
                .commit()
    }

    override fun forgetAllLocationData() {
        clearLocationData()
        // Forgetting data also drops any remembered failure and status.
        cachedLocationFailure = null
        cachedLocationStatus = null
        bus.post(
            LogEvent(
                "ForgetAllLocationData",
                mapOf(
                    "message" to "Location Data removed from store"
                )
            )
        )
    }

    override fun getAllowableProducts(): List<String>? {
        return locationData?.allowableProducts
    }

    override fun getAttributes(): Map<String, Any?> {
        return mapOf(
            "cachedJWT" to getVelveTecLocationDoc()?.jsonLocationDoc,
            "encodedJWT" to getJWT()?.ellipsizeMiddle(),
            "cachedIP" to getJWTIPAddress(),
            "cachedJWTRefreshDate" to getVelveTecLocationDoc()?.scheduleBuffer?.let {
                // Refresh time is expiry minus the buffer, subtracted as milliseconds: an expiry
                // of 10:00:00.000 UTC with a buffer of 300000 gives "T09:55:00.000Z". The result
                // is null if either value is missing.
                getVelveTecLocationDoc()?.expires?.time?.minus(it)?.run {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    // Formats in UTC so the literal 'Z' suffix matches the printed time whatever
                    // the device zone is.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.format(Date(this))
                }
            }
        )
    }

    override fun getCrossSellFromProduct(): String? {
        return locationData?.crossSellFromProduct
    }

    override fun getVelveTecLocationDoc(): VelveTecLocationDoc? {
        return locationData
    }

    override fun getJWT(): String? {
        return locationData?.jwt
    }

    override fun getJWTErrorReasons(): String? {
        return locationData?.errorReasons
    }

    override fun getJWTExpiry(): Date? {
        return locationData?.expires
    }

    override fun getJWTGeolocateIn(): Int? {
        return locationData?.geolocateIn
    }

    override fun getJWTIPAddress(): String? {
        return locationData?.ipAddress
    }

    override fun getJWTRefreshAt(): Date? {
        return locationData?.refreshAt
    }

    override fun getJWTRegion(): String? {
        return locationData?.region
    }

    override fun getJWTResult(): Boolean? {
        return locationData?.result
    }

    override fun getJWTRetriable(): LocationRetryStatus? {
        // Checks run in order. Success gives NA, and failure with more than one user message gives
        // MULTIPLE before retriability is checked, so two retriable messages still yield MULTIPLE.
        // Failure with one or no message yields TRUE or FALSE from hasOnlyRetriableErrors, and no
        // document gives null.
        return if (locationData?.result == true) {
            LocationRetryStatus.NA
        } else if (locationData?.result == false && (locationData?.userMessages?.size ?: 0) > 1) {
            LocationRetryStatus.MULTIPLE
        } else if (locationData?.result == false) {
            when (locationData?.hasOnlyRetriableErrors()) {
                true -> LocationRetryStatus.TRUE
                false -> LocationRetryStatus.FALSE
                null -> null
            }
        } else {
            null
        }
    }

    override fun getJWTSession(): String? {
        return locationData?.sessionId
    }

    override fun getJWTUserMessages(): ArrayList<LocationErrorMessage>? {
        return locationData?.userMessages
    }

    override fun getLocationFailure(): GeolocationFailedEvent? {
        return cachedLocationFailure?.event
    }

    override fun getLocationFailureCode(): Int? {
        return cachedLocationFailure?.event?.errorCode
    }

    override fun getLocationFailureRegion(): String? {
        return cachedLocationFailure?.region
    }

    override fun getLocationFailureSession(): String? {
        return cachedLocationFailure?.sessionId
    }

    override fun getLocationStatus(): LocationStatus {
        // Derived from the document's result only once: VERIFIED for true and NOT_VERIFIED for
        // false. With no document nothing is cached and LOGGED_OUT is returned, so a document
        // stored later can still set the status.
        if (cachedLocationStatus == null) {
            locationData?.run {
                cachedLocationStatus = if (result) {
                    LocationStatus.VERIFIED
                } else {
                    LocationStatus.NOT_VERIFIED
                }
            }
        }
        return cachedLocationStatus ?: LocationStatus.LOGGED_OUT
    }

    override fun getProduct(): String? {
        return locationData?.product
    }

    override fun getProducts(): List<String>? {
        return locationData?.products
    }

    override fun getScheduleBuffer(): Long? {
        return locationData?.scheduleBuffer
    }

    override fun isStoredInDB(): Boolean {
        return locationData?.isStoredInDB ?: false
    }

    override fun isValidForProduct(product: String): Boolean {
        return locationData?.isValidForProduct(product) ?: false
    }

    override fun setCrossSellFromProduct(crossSellFromProduct: String?) {
        // Mutates the cached document in place, then persists it; does nothing when no document
        // exists.
        locationData?.apply {
            this.crossSellFromProduct = crossSellFromProduct
            this@LocationStore.storeLocationData(this)
        }
    }

    override fun setStoredInDB(storedInDB: Boolean) {
        locationData?.apply {
            isStoredInDB = storedInDB
            this@LocationStore.storeLocationData(this)
        }
    }

    override fun storeLocationData(locationDoc: VelveTecLocationDoc) {
        saveLocationData(locationDoc)
    }

    override fun storeLocationFailure(failureEvent: GeolocationFailedDoc) {
        this.cachedLocationFailure = failureEvent
    }

    override fun storeLocationStatus(status: LocationStatus) {
        this.cachedLocationStatus = status
    }

    companion object {
        private const val LOCATION_DATA = "LatestLocationData"
    }
}
