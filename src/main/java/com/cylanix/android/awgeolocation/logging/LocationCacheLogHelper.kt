/*
 * Builds and logs an SDK_LOCATION_CACHE_INVALID info event explaining why the stored JWT cannot be
 * reused for a last-successful-JWT request. logCacheInvalid does nothing when no JWT is stored.
 * Otherwise it computes the seconds until expiry and collects a label for every failing check. It
 * also adds both products when the stored cross-sell source differs from the event's product.
 */
package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awsdkutils.arch.utils.isInTheFuture

internal class LocationCacheLogHelper {

    /**
     * Runs all five checks independently, so several labels can appear together; an empty list
     * means every check passed.
     */
    private fun getInvalidationReasons(
        store: ILocationStore,
        jwt: FindLastSuccessfulJWT
    ): List<String> {
        val invalidationReasons = mutableListOf<String>()

        if (!store.isValidForProduct(jwt.product)) {
            invalidationReasons.add(InvalidationReason.PRODUCT_MISMATCH.reason)
        }

        if (jwt.region != store.getJWTRegion()) {
            invalidationReasons.add(InvalidationReason.REGION_MISMATCH.reason)
        }

        if (!store.getJWTExpiry().isInTheFuture()) {
            invalidationReasons.add(InvalidationReason.JWT_EXPIRED.reason)
        }

        if (store.getJWTSession() != jwt.sessionId) {
            invalidationReasons.add(InvalidationReason.SESSION_ID_MISMATCH.reason)
        }

        // Compares with false explicitly, so a null stored result adds no label.
        if (store.getJWTResult() == false) {
            invalidationReasons.add(InvalidationReason.JWT_RESULT_FALSE.reason)
        }
        return invalidationReasons
    }

    fun logCacheInvalid(
        locationStore: ILocationStore,
        event: FindLastSuccessfulJWT,
        logHandler: ILogHandler
    ) {
        // Nothing to report when no JWT is cached
        if (locationStore.getJWT().isNullOrBlank()) return

        val jwtExpiry = locationStore.getJWTExpiry()

        val logEventAttributes = mutableMapOf(
            "expiresIn" to
                    jwtExpiry?.let { ((it.time - System.currentTimeMillis()) / 1000).toInt() },
            "invalidationReasons" to
                    getInvalidationReasons(locationStore, event)
        )

        val crossSellingFrom = locationStore.getCrossSellFromProduct()
        // Unlike CrossSellDetection, a blank stored product still counts here, and nothing is
        // written back to the store.
        if (crossSellingFrom != null && crossSellingFrom != event.product) {
            // Add the cross selling data if we are cross selling and the values are there
            logEventAttributes["fromProduct"] = crossSellingFrom
            logEventAttributes["toProduct"] = event.product
        }

        logHandler.log(
            InfoEvent.SDK_LOCATION_CACHE_INVALID,
            event.flowIdentifier,
            object : IAttributeProvider {
                override fun getAttributes(): Map<String, Any?> = logEventAttributes
            }
        )
    }
}
