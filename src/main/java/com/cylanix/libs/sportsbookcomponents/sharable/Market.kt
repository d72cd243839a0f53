package com.cylanix.libs.sportsbookcomponents.sharable

/**
 * Container class that holds market data details.
 */
data class Market(
    val selectionId: String? = "",
    val marketId: String? = "",
    val subText: String? = "",
    val handicap: String? = "",
    private val variant: OddsButtonVariant? = null,
    val priceUpdate: PriceUpdate? = null,
    val handicapVariant: HandicapVariant? = null,
)
