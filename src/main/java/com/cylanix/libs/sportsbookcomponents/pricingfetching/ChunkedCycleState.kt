package com.cylanix.libs.sportsbookcomponents.pricingfetching

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Mutable accumulation state for a multi-chunk fetch cycle.
 */

internal data class ChunkedCycleState(
	val requestedMarkets: Set<String>,
	val previousPriceCache: Map<String, PriceChangedInfo>,
	val pendingChunkCount: AtomicInteger,
	val seenMarketIdsFromResponse: MutableSet<String> =
		Collections.newSetFromMap(ConcurrentHashMap()),
	val priceCacheDeltas: ConcurrentHashMap<String, PriceChangedInfo> = ConcurrentHashMap(),
)
