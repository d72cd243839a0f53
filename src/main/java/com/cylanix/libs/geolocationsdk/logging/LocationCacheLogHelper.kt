/*
 * Logs why a stored JWT is rejected for an incoming FindLastSuccessfulJWT. logCacheInvalid reads
 * the store's token, expiry and cross-sell product. It gets the reason texts from
 * getInvalidationReasons, then passes everything with the event's flow identifier to the
 * ILogHandler.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.android.awsdkutils.arch.utils.isInTheFuture
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.store.ILocationStore

internal class LocationCacheLogHelper {

    /**
     * Log that cache is invalid and why (product, region, expiry, session ID or a false result).
     *
     * @param locationStore [ILocationStore]
     * @param event Current [FindLastSuccessfulJWT]. Its flow identifier is attached to the log.
     */
    fun logCacheInvalid(
        locationStore: ILocationStore,
        event: FindLastSuccessfulJWT,
        logHandler: ILogHandler
    ) {
        // if no geolocation to invalidate, don't log invalidation
        locationStore.JWT.takeUnless { it.isNullOrBlank() }?.let {
            // Whole seconds left until expiry, truncated toward zero and negative once past. For
            // example, an expiry 90.5 s ago gives -90. This is null when no expiry is stored.
            val expiresIn = locationStore.JWTExpiry?.let {
                ((it.time - System.currentTimeMillis()) / 1000).toInt()
            }

            val attributes: MutableMap<String, Any?> = mutableMapOf(
                "expiresIn" to expiresIn,
                "invalidationReasons" to getInvalidationReasons(locationStore, event)
            )
            // Cross-sell attributes are added only when a stored cross-sell product exists and
            // differs from the requested one.
            locationStore.crossSellFromProduct?.takeIf { it != event.product }?.let {
                attributes["fromProduct"] = it
                attributes["toProduct"] = event.product
            }
            // LogHandler merges providers in order, so keys in this map replace same-named keys
            // from the flow identifier.
            logHandler.log(
                InfoEvent.SDK_LOCATION_CACHE_INVALID,
                event.flowIdentifier,
                IAttributeProvider { attributes }
            )
        }
    }

    private fun getInvalidationReasons(
        locationStore: ILocationStore,
        event: FindLastSuccessfulJWT
    ): List<String> {
        // Checks run independently, so several reasons can be listed at once, or none.
        val invalidationReasons = ArrayList<String>()
        if (!locationStore.isValidForProduct(event.product)) {
            invalidationReasons.add(InvalidationReason.PRODUCT_MISMATCH.reason)
        }
        if (event.region != locationStore.JWTRegion) {
            invalidationReasons.add(InvalidationReason.REGION_MISMATCH.reason)
        }
        if (!locationStore.JWTExpiry.isInTheFuture()) {
            invalidationReasons.add(InvalidationReason.JWT_EXPIRED.reason)
        }
        if (locationStore.JWTSession != event.sessionId) {
            invalidationReasons.add(InvalidationReason.SESSION_ID_MISMATCH.reason)
        }
        // Only an explicit false counts; a null result adds no reason.
        if (locationStore.JWTResult == false) {
            invalidationReasons.add(InvalidationReason.JWT_RESULT_FALSE.reason)
        }
        return invalidationReasons
    }
}
