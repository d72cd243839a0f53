/*
 * Pairs a price string with its odds change, which defaults to NONE.
 */
package com.cylanix.libs.sportsbookcomponents.sharable

data class PriceUpdate(
    val price: String,
    val oddsChange: OddsChangeState = OddsChangeState.NONE,
    private val marketId: String? = "",
)
