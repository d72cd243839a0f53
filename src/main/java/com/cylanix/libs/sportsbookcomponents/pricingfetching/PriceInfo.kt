/*
 * Combines raw odds, their display form and the direction they last moved.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class PriceInfo(
    val price: Price,
    val displayPrice: DisplayPrice,
    val movement: OddsMovement
)
