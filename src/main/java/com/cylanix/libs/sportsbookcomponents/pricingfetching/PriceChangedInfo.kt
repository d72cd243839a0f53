/*
 * Groups odds, handicap, market and runner statuses, and view state for one price update.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class PriceChangedInfo(
    val odds: PriceInfo,
    val handicap: HandicapInfo,
    val marketStatus: MarketStatus,
    val runnerStatus: RunnerStatus,
    val viewStateInfo: ViewStateInfo
)
