/*
 * Caches the latest location document in memory, backed by one key-value store entry that holds
 * its JSON, and exposes its fields through properties that each load the document lazily via
 * locationData(). Failure details and an explicitly set status live only in memory and are never
 * written to the store. Writes go through saveLocationData, which updates the cache and commits
 * the JSON together. forgetAllLocationData clears every layer and posts a log event on the bus.
 * locationStatus is derived from the document's result unless a status was stored directly.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Named

class LocationStore(
    @param:Named("default-shared-prefs")
    private val valueStore: IKeyValueStoreManager,

    private val bus: EventBus,

    private val featureFlagManager: IFeatureFlagManager
) : ILocationStore {
    /**
     * Replaced wholesale by storeLocationFailure and cleared only by forgetAllLocationData; a new
     * instance starts without it.
     */
    private var mLocationFailure: GeolocationFailedDoc? = null
    private var mLocationData: LegacyVelveTecLocationDoc? = null
    /**
     * Null means the status has not been derived yet or was reset, so locationStatus recomputes
     * it.
     */
    private var mLocationStatus: LocationStatus? = null

    /**
     * Overwrites the entry rather than removing the key, writing the same value that
     * saveLocationData writes for a null document.
     */
    private fun clearLocationData() {
        mLocationData = null
        valueStore.keyValueStore.edit().put(LOCATION_DATA, "").commit()
    }

    private fun locationData(): LegacyVelveTecLocationDoc? {

        // Storage is read only while the cache is empty, so if parsing yields null, every later
        // call reads and parses the stored JSON again.
        if (mLocationData == null) {
            val json: String = valueStore.keyValueStore.getString(LOCATION_DATA, "")
            mLocationData = LegacyVelveTecLocationDoc.parse(json)
        }
        return mLocationData
    }

    private fun saveLocationData(data: LegacyVelveTecLocationDoc?) {
        mLocationData = data
            // A null document is stored as an empty string, matching clearLocationData.
            valueStore.keyValueStore.edit().put(LOCATION_DATA, data?.toJSONString() ?: "").commit()

    }

    /**
     * mLocationStatus is reset here, so the status is derived again from whatever data is stored
     * next.
     */
    override fun forgetAllLocationData() {
        clearLocationData()
        mLocationFailure = null
        mLocationStatus = null

        // Broadcast action
        bus.post(
            LogEvent(
                "ForgetAllLocationData",
                mapOf(Pair("message", "Location Data removed from store"))
            )
        )
    }

    override val allowableProducts: List<String>? get() {
        return locationData()?.allowableProducts
    }

    /**
     * The refresh date is expires minus scheduleBuffer, formatted in UTC: expires at 1,000,000 ms
     * and a buffer of 60,000 ms give 940,000 ms, shown as 1970-01-01T00:15:40.000Z. It reads
     * expires directly, so the feature flag used by JWTExpiry does not apply here.
     */
    override fun getAttributes(): Map<String, Any?> =
        mapOf(
            Pair("cachedJWT", legacyVelveTecLocationDoc?.jsonLocationDoc),
            Pair("encodedJWT", JWT?.ellipsizeMiddle()),
            Pair("cachedIP", JWTIPAddress),
            Pair(
                "cachedJWTRefreshDate",
                legacyVelveTecLocationDoc?.scheduleBuffer?.toLong()
                    ?.let { refreshDate ->
                        legacyVelveTecLocationDoc?.expires?.time?.minus(refreshDate)
                    }?.let { time ->
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date(time))
                    })

        )

    /**
     * The setter changes and saves the stored document; when no document exists, the value is
     * dropped and the getter keeps returning null.
     */
    override var crossSellFromProduct: String?
        get() = locationData()?.crossSellFromProduct
        set(product) = storeCrossSellFromProduct(product)

    override val JWT: String? get() {
        return locationData()?.jwt
    }


    override val JWTErrorReasons: String? get() {
        return locationData()?.errorReasons
    }

    /**
     * The feature flag chooses between the expiry calculated from device time and the expiry
     * carried in the document.
     */
    override val JWTExpiry: Date? get() {
       return if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
            locationData()?.calculatedExpiry
        } else {
            locationData()?.expires
        }
    }

    override val JWTGeolocateIn: Int? get() {
        return locationData()?.geolocateIn
    }

    override val JWTIPAddress: String? get() {
        return locationData()?.ipAddress
    }

    override val JWTRegion: String? get() {
        return locationData()?.region
    }

    override val JWTResult: Boolean? get() {
        return locationData()?.result
    }

    /**
     * Traced by case: a true result gives NA; a false result with two or more user messages gives
     * MULTIPLE; a false result with zero or one message maps hasOnlyRetriableErrors to TRUE or
     * FALSE; no document or a null result gives null.
     */
    override val JWTRetriable: LocationRetryStatus? get() {
        val result = locationData()
        return when {
            // NA for successful validations (not applicable)
            result?.result == true -> LocationRetryStatus.NA

            // Multiple return "multiple" regardless of retriable
            result?.result == false && (result?.userMessages?.size ?: 0) > 1 -> LocationRetryStatus.MULTIPLE

            // Single retries are enclosed in the boolean flag
            result?.result == false -> if (result?.hasOnlyRetriableErrors() == true) LocationRetryStatus.TRUE else if (result?.hasOnlyRetriableErrors()== false) LocationRetryStatus.FALSE else null

            else -> null
        }
    }

    override val JWTSession: String? get() {
        return locationData()?.sessionId
    }

    override val JWTUserMessages: ArrayList<LocationErrorMessage>? get() {
        return locationData()?.userMessages
    }

    override val legacyVelveTecLocationDoc: LegacyVelveTecLocationDoc? get() {
        return locationData()
    }

    override val locationFailure: GeolocationFailedEvent? get() {
        return mLocationFailure?.event
    }

    override val locationFailureCode: Int? get() {
        return mLocationFailure?.event?.errorCode
    }

    override val locationFailureRegion: String? get() {
        return mLocationFailure?.region
    }

    override val locationFailureSession: String? get() {
        return mLocationFailure?.sessionId
    }

    /**
     * A stored status takes precedence. A derived status is cached, so a later storeLocationData
     * does not change it until forgetAllLocationData or storeLocationStatus runs. Example: a
     * result of false gives NOT_VERIFIED. With no document, LOGGED_OUT is returned but not cached,
     * so each call checks again.
     */
    override val locationStatus: LocationStatus get() {
        if (mLocationStatus == null) {
            val result = locationData()?.result
            if (result != null) {
                mLocationStatus =
                    if (result) LocationStatus.VERIFIED else LocationStatus.NOT_VERIFIED
            }
        }
        return mLocationStatus ?: LocationStatus.LOGGED_OUT
    }

    override val product: String? get() {
        return locationData()?.product
    }

    override val products: List<String>? get() {
        return locationData()?.products
    }

    override val scheduleBuffer: Long? get() {
        return locationData()?.scheduleBuffer
    }

    override fun isValidForProduct(product: String): Boolean {
        // With no stored document, no product is valid.
        return locationData()?.isValidForProduct(product) ?: false
    }

    /**
     * Mutates the cached document in place, then saves it again so the stored JSON matches the
     * cache.
     */
    private fun storeCrossSellFromProduct(product: String?) {
        locationData()?.let { doc ->
            doc.crossSellFromProduct = product

            //Save change to location data to cache
            storeLocationData(doc)
        }
    }

    override fun storeLocationData(locationDoc: LegacyVelveTecLocationDoc) {
        saveLocationData(locationDoc)
    }

    override fun storeLocationFailure(failureEvent: GeolocationFailedDoc) {
        mLocationFailure = failureEvent
    }

    override fun storeLocationStatus(status: LocationStatus) {
        mLocationStatus = status
    }

    companion object {
        /**
         * The single key-value entry that holds the serialized document.
         */
        private const val LOCATION_DATA = "LatestLocationData"
    }
}
