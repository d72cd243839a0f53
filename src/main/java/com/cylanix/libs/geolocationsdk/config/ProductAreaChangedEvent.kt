/*
 * Holds the product area before and after a change as one event value.
 */
package com.cylanix.libs.geolocationsdk.config

data class ProductAreaChangedEvent(
    val previousProductArea: ProductArea,
    val currentProductArea: ProductArea
)
