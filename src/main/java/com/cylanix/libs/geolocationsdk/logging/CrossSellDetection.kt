/*
 * Logs a cross-sell when the product in a JWT lookup event differs from the product last stored,
 * then stores the new product. Because the store is both compared and overwritten here, successive
 * events must go through the same store.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.store.ILocationStore

internal class CrossSellDetection {

    fun detectAndLogCrossSell(
        locationStore: ILocationStore,
        event: FindLastSuccessfulJWT,
        logHandler: ILogHandler
    ) {
        val previous = locationStore.crossSellFromProduct
        if (previous != event.product) {
            // A null or blank previous product is only recorded, so the first product seen is
            // never logged as a cross-sell.
            if (previous.isNotNullOrBlank()) {
                logHandler.log(
                    InfoEvent.CROSS_SELL,
                    event.flowIdentifier,
                    object : IAttributeProvider {
                        override fun getAttributes(): Map<String, Any?> {
                            return mapOf(
                                "fromProduct" to previous,
                                "toProduct" to event.product
                            )
                        }
                    }
                )
            }
            locationStore.crossSellFromProduct = event.product
        }
    }

}
