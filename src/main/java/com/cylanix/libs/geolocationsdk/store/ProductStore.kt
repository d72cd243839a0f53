/*
 * Holds the current product area in memory, starting at Unknown, and posts a
 * ProductAreaChangedEvent on the bus for every assignment, including one that repeats the current
 * value.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent

class ProductStore(val bus: EventBus) : IProductStore {
    private var productArea: ProductArea = ProductArea.Unknown

    override var product: ProductArea
        get() = productArea
        set(value) = storeProduct(value)

    /**
     * The event is built before the field is updated, so it can carry both the previous and the
     * new area.
     */
    private fun storeProduct(productArea: ProductArea) {
        bus.post(
            ProductAreaChangedEvent(
                this.productArea,
                productArea
            )
        )
        this.productArea = productArea
    }
}
