/*
 * Compares the product of a last-successful-JWT event with the product stored as the cross-sell
 * source. When a non-blank stored product differs, it logs a CROSS_SELL info event with both
 * products, then stores the event's product as the new source.
 */
package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

class CrossSellDetection {

    fun detectAndLogCrossSell(
        locationStore: ILocationStore,
        event: FindLastSuccessfulJWT,
        logHandler: ILogHandler
    ) {
        val crossSellingFrom = locationStore.getCrossSellFromProduct()

        if (crossSellingFrom != event.product) {
            // A null or blank stored product logs nothing, but the product is still saved below,
            // so the first product seen is recorded silently.
            if (crossSellingFrom.isNotNullOrBlank()) {
                // Log the cross selling event
                logHandler.log(
                    InfoEvent.CROSS_SELL,
                    event.flowIdentifier,
                    object: IAttributeProvider {
                        override fun getAttributes(): Map<String, Any?> = mapOf(
                                "fromProduct" to crossSellingFrom,
                                "toProduct" to event.product
                            )
                    }
                )
            }

            // Save the new product
            locationStore.setCrossSellFromProduct(event.product)
        }
    }
}
