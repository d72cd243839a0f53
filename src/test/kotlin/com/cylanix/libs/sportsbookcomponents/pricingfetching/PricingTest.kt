package com.cylanix.libs.sportsbookcomponents.pricingfetching

import org.robolectric.RuntimeEnvironment
import com.cylanix.libs.sportsbookcomponents.react.pricingfetching.RNSBCMarketPriceManager
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PricingTest {
    private val prices = PricingServer()
    private val server = MockWebServer().apply { dispatcher = prices; start() }
    private val js: JavaScriptSide = ReactApplicationContext(RuntimeEnvironment.getApplication()).let {
        it.registerNativeModule(RNSBCMarketPriceManager(it))
        JavaScriptSide.of(it)
    }

    @After
    fun tearDown() {
        js.call("RNSBCMarketPriceManager", "priceMarkets", emptyList<String>())
        js.call("RNSBCMarketPriceManager", "updateOddsDisplayFormat", "american")
        server.shutdown()
    }

    @Test
    fun priceMarketsPollsTheServerAndSubscribersGetPriceChanges() {
        prices.decimalOdds["101"] = 2.5
        js.call("RNSBCMarketPriceManager", "updateSMPDetails", server.url("/prices").toString(), mapOf("X-Brand" to "sb"))
        val updates = LinkedBlockingQueue<PriceChangedInfo>()
        PricingUsecase.shared.subscribe(createKey("101", "1011"), { CoroutineScope(Dispatchers.Unconfined) }) { updates.add(it) }

        js.call("RNSBCMarketPriceManager", "priceMarkets", listOf("101", "101", "202"))

        // A request without a body of market ids is no price request: it is answered 400 and passed over.
        val request = generateSequence { server.takeRequest(20, TimeUnit.SECONDS)!! }.first { it.bodySize > 0 }
        assertEquals("""{"marketIds":["101","202"]}""", request.body.readUtf8())
        assertEquals("sb", request.getHeader("X-Brand"))
        assertEquals("+150", updates.poll(20, TimeUnit.SECONDS)!!.odds.displayPrice.currentDisplayPrice)
        assertEquals("+150", PricingUsecase.shared.getCachedPrice("101", "1011")!!.odds.displayPrice.currentDisplayPrice)

        js.call("RNSBCMarketPriceManager", "updateOddsDisplayFormat", "decimal")
        assertEquals("2.50", updates.poll(20, TimeUnit.SECONDS)!!.odds.displayPrice.currentDisplayPrice)
    }

    @Test
    fun hydrateCacheSeedsPricesInTheirOwnFormat() {
        js.call("RNSBCMarketPriceManager", "hydrateCache", listOf(
            mapOf("marketId" to "303", "selectionId" to "3031", "trueDecimalOdds" to 1.5, "trueAmericanOdds" to -200,
                "handicap" to 3.5, "marketStatus" to "SUSPENDED", "runnerStatus" to "ACTIVE", "displayOddsFormat" to "DECIMAL")))

        val cached = PricingUsecase.shared.getCachedPrice("303", "3031")!!
        assertEquals("1.50", cached.odds.displayPrice.currentDisplayPrice)
        assertEquals("-200", cached.odds.displayPrice.americanOdds)
        assertEquals("+3.5", cached.handicap.displayValue)
        assertEquals(true, cached.viewStateInfo.isLocked)
    }

    @Test
    fun aRateLimitAnswerBacksOffAndAMissingMarketCloses() = runBlocking {
        PricingConfig.shared.url = server.url("/prices").toString()
        val usecase = PricingUsecase(PricingNetworkRequest(), PricingPollingConfig(debounceDelay = 600_000))
        prices.decimalOdds["404"] = 1.8
        usecase.startPricing(listOf("404"))
        usecase.splitPricesAndMakesRequests()
        assertEquals("-125", usecase.getCachedPrice("404", "4041")!!.odds.displayPrice.currentDisplayPrice)

        prices.refuse = true
        usecase.splitPricesAndMakesRequests()
        prices.refuse = false
        prices.decimalOdds.remove("404")
        usecase.splitPricesAndMakesRequests() // skipped: backing off
        assertEquals(2, server.requestCount)
        assertEquals(MarketStatus.OPEN, usecase.getCachedPrice("404", "4041")!!.marketStatus)

        usecase.splitPricesAndMakesRequests()
        assertEquals(3, server.requestCount)
        assertEquals(MarketStatus.CLOSED, usecase.getCachedPrice("404", "4041")!!.marketStatus)
    }

    @Test
    fun anAnswerCutShortKeepsTheMarketsOpen() = runBlocking {
        PricingConfig.shared.url = server.url("/prices").toString()
        val usecase = PricingUsecase(PricingNetworkRequest(), PricingPollingConfig(debounceDelay = 600_000))
        prices.decimalOdds["606"] = 1.8
        usecase.startPricing(listOf("606"))
        usecase.splitPricesAndMakesRequests()

        prices.cutShort = true
        usecase.splitPricesAndMakesRequests()
        assertEquals(MarketStatus.OPEN, usecase.getCachedPrice("606", "6061")!!.marketStatus)
    }

    @Test
    fun aBadUrlFailsWithoutARequest() = runBlocking {
        PricingConfig.shared.url = "not a url"
        val usecase = PricingUsecase(PricingNetworkRequest(), PricingPollingConfig(debounceDelay = 600_000))
        usecase.startPricing(listOf("505"))
        usecase.splitPricesAndMakesRequests()
        assertEquals(0, server.requestCount)
        assertNull(usecase.getCachedPrice("505", "5051"))
    }
}
