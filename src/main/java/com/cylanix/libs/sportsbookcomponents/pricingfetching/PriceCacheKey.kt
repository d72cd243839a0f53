/*
 * Pairs market and selection IDs; data-class equality lets it key a cache.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class PriceCacheKey(
    val marketId: String,
    val selectionId: String
)
