package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Price polling: posts the active market ids to the pricing server (PricingConfig.url) in chunks,
 * keeps the prices in a cache keyed by createKey(marketId, selectionId) and sends every changed
 * entry to the subscribers. A rate-limit (429) or unavailable (503) answer backs off: the next
 * cycles make no request, twice as many after each further refusal.
 */
class PricingUsecase internal constructor(
    private val networking: PricingNetworking,
    val configuration: PricingPollingConfig,
) {
    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val priceCache = ConcurrentHashMap<String, PriceChangedInfo>()
    // A subscriber that stopped collecting loses its oldest changes; the others still get theirs.
    private val priceChanges = MutableSharedFlow<Map<String, PriceChangedInfo>>(
        extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _enablePolling = MutableStateFlow(true)
    val enablePolling: StateFlow<Boolean> = _enablePolling

    @Volatile private var activeMarkets: List<String> = emptyList()
    private var pollingJob: Job? = null
    private var backoffCycles = 0
    private var cyclesToSkip = 0

    fun startPricing(marketIds: List<String>) {
        activeMarkets = getUniqueMarkets(marketIds)
        restartPolling()
    }

    fun resumePolling() {
        _enablePolling.value = true
        if (pollingJob?.isActive != true) restartPolling()
    }

    private fun restartPolling() {
        pollingJob?.cancel()
        pollingJob = scope.launch {
            val activePriceSet = ActivePriceSetFilter()(activeMarkets, enablePolling.value)
            DebouncedPollingLoop(this@PricingUsecase, this)(activePriceSet)
        }
    }

    fun getCachedPrice(marketId: String, selectionId: String): PriceChangedInfo? =
        priceCache[createKey(marketId, selectionId)]

    fun subscribe(
        key: String,
        scopeProvider: () -> CoroutineScope,
        onUpdate: (PriceChangedInfo) -> Unit,
    ): Job {
        val handler = PriceUpdateHandler(key, onUpdate, this)
        return scopeProvider().launch {
            priceChanges.filter { it.containsKey(key) }.collect { handler(it) }
        }
    }

    internal fun resolvePriceCacheFromKey(key: String, priceChangeCascade: Map<String, PriceChangedInfo>): PriceChangedInfo =
        priceChangeCascade[key] ?: priceCache[key] ?: emptyPriceChangedInfo

    fun updateOddsDisplayFormat() {
        val format = PricingConfig.shared.oddsFormat
        val changed = HashMap<String, PriceChangedInfo>()
        for ((key, info) in priceCache) {
            val display = info.odds.displayPrice
            val current = if (format == OddsFormat.DECIMAL) display.decimalOdds else display.americanOdds
            if (current != display.currentDisplayPrice) {
                changed[key] = info.copy(
                    odds = info.odds.copy(displayPrice = display.copy(currentDisplayPrice = current), movement = OddsMovement.NONE)
                )
            }
        }
        publish(changed)
    }

    fun hydrateCache(items: List<PricingCacheHydrationInfo>) {
        val hydrated = items.associate { item ->
            val locked = item.marketStatus != MarketStatus.OPEN || item.runnerStatus != RunnerStatus.ACTIVE
            createKey(item.marketId, item.selectionId) to PriceChangedInfo(
                odds = priceInfo(item.trueDecimalOdds, item.trueAmericanOdds, item.displayOddsFormat, OddsMovement.NONE),
                handicap = HandicapInfo(item.handicap, formatHandicapDisplay(item.handicap, null, null, null), OddsMovement.NONE),
                marketStatus = item.marketStatus,
                runnerStatus = item.runnerStatus,
                viewStateInfo = ViewStateInfo(false, null, locked, !locked, false),
            )
        }
        publish(hydrated)
    }

    /**
     * One polling cycle: one request per chunk of marketChunkSize ids; returns when every chunk has
     * answered and the changes are published.
     */
    internal suspend fun splitPricesAndMakesRequests() {
        val markets = activeMarkets
        if (markets.isEmpty()) return
        synchronized(this) {
            if (cyclesToSkip > 0) {
                cyclesToSkip--
                return
            }
        }
        val chunks = markets.chunked(configuration.marketChunkSize.coerceAtLeast(1))
        val state = ChunkedCycleState(markets.toSet(), HashMap(priceCache), AtomicInteger(chunks.size))
        val done = CompletableDeferred<Unit>()
        var refused = false
        var failed = false
        val finishChunk = {
            if (state.pendingChunkCount.decrementAndGet() == 0) {
                finishCycle(state, refused, failed)
                done.complete(Unit)
            }
        }
        for (chunk in chunks) {
            networking.requestPrices(
                chunk,
                { body, _ ->
                    try {
                        readPrices(body, state)
                    } catch (e: Exception) {
                        failed = true
                    } finally {
                        finishChunk()
                    }
                },
                { exception, _ ->
                    failed = true
                    if (exception is RateLimitException || exception is ServiceUnavailableException) refused = true
                    finishChunk()
                },
            )
        }
        done.await()
    }

    private fun readPrices(body: String, state: ChunkedCycleState) {
        val markets: List<MarketResponse> = gson.fromJson(body, MarketResponseListType().type)
            ?: error("Empty price response")
        for (market in markets) {
            state.seenMarketIdsFromResponse.add(market.marketId)
            for (runner in market.runnerDetails) {
                val key = createKey(market.marketId, runner.selectionId.toString())
                state.priceCacheDeltas[key] = priceChangedInfo(market, runner, state.previousPriceCache[key])
            }
        }
    }

    private fun priceChangedInfo(market: MarketResponse, runner: Runner, previous: PriceChangedInfo?): PriceChangedInfo {
        val odds = runner.winRunnerOdds
        val trueDecimal = odds?.trueOdds?.decimalOdds?.decimalOdds ?: 0f
        val american = odds?.americanDisplayOdds?.americanOddsInt ?: 0
        val marketStatus = MarketStatus.values().firstOrNull { it.value == market.marketStatus } ?: MarketStatus.SUSPENDED
        val runnerStatus = RunnerStatus.values().firstOrNull { it.value == runner.runnerStatus } ?: RunnerStatus.SUSPENDED
        val locked = marketStatus != MarketStatus.OPEN || runnerStatus != RunnerStatus.ACTIVE
        val handicapVariant = detectTotalsOverUnder(market, runner)
        return PriceChangedInfo(
            odds = priceInfo(trueDecimal, american, PricingConfig.shared.oddsFormat,
                movement(previous?.odds?.price?.trueDecimalOdds, trueDecimal)),
            handicap = HandicapInfo(runner.handicap,
                formatHandicapDisplay(runner.handicap, market.bettingType, handicapVariant, runner),
                movement(previous?.handicap?.value, runner.handicap)),
            marketStatus = marketStatus,
            runnerStatus = runnerStatus,
            viewStateInfo = ViewStateInfo(false, null, locked, !locked, false),
        )
    }

    private fun finishCycle(state: ChunkedCycleState, refused: Boolean, failed: Boolean) {
        synchronized(this) {
            if (refused) {
                backoffCycles = (backoffCycles * 2).coerceIn(1, MAX_BACKOFF_CYCLES)
                cyclesToSkip = backoffCycles
            } else {
                backoffCycles = 0
            }
        }
        val next = HashMap(state.previousPriceCache)
        next.putAll(state.priceCacheDeltas)
        // Requested markets that the answers left out are closed (only when every chunk answered).
        if (!failed) applyEmptyMarkets(next, state.requestedMarkets - state.seenMarketIdsFromResponse)
        publish(next.filter { (key, info) -> state.previousPriceCache[key] != info })
    }

    private fun publish(changes: Map<String, PriceChangedInfo>) {
        if (changes.isEmpty()) return
        priceCache.putAll(changes)
        priceChanges.tryEmit(changes)
    }

    private fun priceInfo(trueDecimal: Float, american: Int, format: OddsFormat, movement: OddsMovement): PriceInfo {
        val decimal = String.format(Locale.US, "%.2f", trueDecimal)
        val americanText = formatAmericanOdds(american)
        return PriceInfo(
            price = Price(trueDecimal, american.toFloat()),
            displayPrice = DisplayPrice(decimal, americanText, if (format == OddsFormat.DECIMAL) decimal else americanText),
            movement = movement,
        )
    }

    private fun movement(previous: Float?, current: Float): OddsMovement = when {
        previous == null || previous == current -> OddsMovement.NONE
        current > previous -> OddsMovement.UP
        else -> OddsMovement.DOWN
    }

    companion object {
        private const val MAX_BACKOFF_CYCLES = 16
        val shared = PricingUsecase(PricingNetworkRequest(), PricingPollingConfig.default)
    }
}
