/*
 * Holds the latest geolocation document, the last geolocation failure and a location status. Only
 * the document is also written, as JSON under LatestLocationData, to the key-value store.
 * locationData() reads it back lazily, so it outlives the instance. The failure and status live
 * only in memory. Every JWT getter reads one field through locationData(), so all of them return
 * null while no document is cached or can be parsed.
 */
package com.cylanix.sportsbook.data

import com.cylanix.android.core.EventBus
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.FDGeolocationFailedDoc
import com.cylanix.sportsbook.events.FDGeolocationFailedEvent
import com.cylanix.sportsbook.flows.LocationStatus
import java.util.Date
import javax.inject.Named

class FDLocationStoreImpl(
    @Named("default-shared-prefs") private val valueStore: KeyValueStore,
    private val bus: EventBus
) : FDLocationStore {

    // Only persisting location Data
    private var mLocationData: FDVelveTecLocationDoc? = null

    /**
     * Updates the cache first, then writes the JSON synchronously through commit. A null document
     * is written as an empty string.
     */
    private fun saveLocationData(mLocationData: FDVelveTecLocationDoc?) {
        this.mLocationData = mLocationData
        // Save this one to preferences
        valueStore.edit()
            .put(LatestLocationData, mLocationData?.toJSONString() ?: "")
            .commit()
    }

    /**
     * Overwrites the stored JSON as well as the cache, so the old document cannot be read back
     * after a restart.
     */
    private fun clearLocationData() {
        mLocationData = null
        valueStore.edit()
            .put(LatestLocationData, "")
            .commit()
    }

    /**
     * Parses the stored string only while the cache is null, and passes an empty default when the
     * key is absent. A non-null result stays cached, so later calls skip parsing, while a null
     * result makes each later call parse again.
     */
    private fun locationData(): FDVelveTecLocationDoc? {
        if (mLocationData == null) {
            mLocationData = FDVelveTecLocationDoc.parse(valueStore.getString(LatestLocationData, ""))
        }

        return mLocationData
    }

    /**
     * Failure and status are not persisted and are lost with the instance.
     */
    private var mLocationFailure: FDGeolocationFailedDoc? = null
    private var mLocationStatus: LocationStatus? = null

    /**
     * Forgets all completed location data
     */
    override fun forgetAllLocationData() {
        // Clears the document and the failure and posts a toast-and-log event, but leaves
        // mLocationStatus unchanged.
        clearLocationData()
        mLocationFailure = null
        bus.post(ToastAndLogEvent("Location Data Removed from Store"))
    }

    // location status
    override fun getLocationStatus(): LocationStatus {
        // When no status has been stored, the status comes from the document: a true result gives
        // VERIFIED and a false one gives NOT_VERIFIED. With no document either, LOGGED_OUT is
        // returned without being cached, so a document stored later is still picked up.
        if (mLocationStatus == null) {
            locationData()?.let {
                // no status but we have a location doc? set status based on result of location doc
                mLocationStatus = if(it.result) {
                    LocationStatus.VERIFIED
                } else {
                    LocationStatus.NOT_VERIFIED
                }
            }
        }

        return mLocationStatus ?: LocationStatus.LOGGED_OUT
    }

    override fun storeLocationStatus(status: LocationStatus) {
        // From here on, the stored status overrides the one derived from the document.
        mLocationStatus = status
    }

    // JWT Data
    override fun getJWT(): String? {
        // After a restart, the first of these getters to run triggers the parse of the persisted
        // JSON.
        return locationData()?.jwt
    }

    override fun getJWTExpiry(): Date? {
        return locationData()?.expires
    }

    override fun getScheduleBuffer(): Long? {
        return locationData()?.scheduleBuffer
    }

    override fun getJWTIPAddress(): String? {
        return locationData()?.ipAddress
    }

    override fun getJWTResult(): Boolean? {
        return locationData()?.result
    }

    override fun getJWTSession(): String? {
        return locationData()?.sessionId
    }

    override fun getJWTState(): String? {
        return locationData()?.state
    }

    override fun getProduct(): String? {
        return locationData()?.product
    }

    override fun getVelveTecLocationDoc(): FDVelveTecLocationDoc? {
        return locationData()
    }

    // Location Failures
    override fun getLocationFailure(): FDGeolocationFailedEvent? {
        return mLocationFailure?.event
    }

    override fun getLocationFailureSession(): String? {
        return mLocationFailure?.sessionId
    }

    override fun getLocationFailureState(): String? {
        return mLocationFailure?.state
    }

    override fun storeLocationData(locationDoc: FDVelveTecLocationDoc) {
        saveLocationData(locationDoc)
    }

    override fun storeLocationFailure(failureEvent: FDGeolocationFailedDoc) {
        // Each new failure replaces the previous one, and forgetAllLocationData clears it.
        mLocationFailure = failureEvent
    }

    companion object {
        /**
         * Preferences key for the JSON of the latest location document.
         */
        const val LatestLocationData = "LatestLocationData"
    }

}
