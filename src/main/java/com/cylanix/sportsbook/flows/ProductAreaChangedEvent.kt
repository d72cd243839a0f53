package com.cylanix.sportsbook.flows

/**
 * The event emitted when the productArea changes.
 *
 * The product area changes when a user navigates
 * between the casino and sportsbook. To _get_ the current product area, use
 * [com.cylanix.sportsbook.core.data.ProductStore]
 * instead.
 *
 * @property previousProductArea The old product area
 * @property currentProductArea The new current product area
 */

data class ProductAreaChangedEvent(
    val previousProductArea: ProductArea,
    val currentProductArea: ProductArea,
)
