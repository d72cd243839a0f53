/*
 * Holds one selection's true odds, decimal as Float and American as Int, plus handicap, statuses
 * and display format.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class PricingCacheHydrationInfo(
    val marketId: String,
    val selectionId: String,
    val trueDecimalOdds: Float,
    val trueAmericanOdds: Int,
    val handicap: Float,
    val marketStatus: MarketStatus,
    val runnerStatus: RunnerStatus,
    val displayOddsFormat: OddsFormat
)
