/*
 * Maintains a price cache keyed "marketId-selectionId": createKey and parseKey convert keys,
 * applyEmptyMarkets resets a market's entries to a closed placeholder, and getUniqueMarkets drops
 * null, blank and repeated ids.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

/**
 * Shared placeholder with zero prices, closed market and runner, and a disabled view.
 */
internal val emptyPriceChangedInfo = PriceChangedInfo(
	odds = PriceInfo(
		price = Price(trueDecimalOdds = 0.0f, americanOdds = 0.0f),
		displayPrice = DisplayPrice(decimalOdds = "0", americanOdds = "", currentDisplayPrice = ""),
		movement = OddsMovement.NONE
	),
	handicap = HandicapInfo(value = 0.0f, displayValue = "", movement = OddsMovement.NONE),
	marketStatus = MarketStatus.CLOSED,
	runnerStatus = RunnerStatus.CLOSED,
	viewStateInfo = ViewStateInfo(
		isError = false,
		errorMessage = null,
		isLocked = false,
		isEnabled = false,
		isInitialLoading = false
	)
)

internal fun applyEmptyMarkets(
	cache: MutableMap<String, PriceChangedInfo>,
	marketIds: Set<String>
) {
	for (marketId in marketIds) {
		// Matching on "id-" keeps market "12" from clearing the keys of market "123".
		val markets = cache.keys
			.filter { it.startsWith("$marketId-") }
		for (market in markets) {
			cache[market] = emptyPriceChangedInfo
		}
	}
}

internal fun createKey(marketId: String, selectionId: String): String {
	return marketId.trim() + "-" + selectionId.trim()
}

internal fun parseKey(key: String): PriceCacheKey {
	// Splits at the first dash only, so "m1-a-b" gives "m1" and "a-b".
	val parts = key.split("-", limit = 2)
	return if (parts.size == 2) {
		PriceCacheKey(parts[0].trim(), parts[1].trim())
	} else {
		PriceCacheKey("", "")
	}
}

internal fun getUniqueMarkets(markets: List<String?>): List<String> {
	return markets
		.filterNotNull()
		.filter { it.isNotBlank() }
		.distinct()
}
