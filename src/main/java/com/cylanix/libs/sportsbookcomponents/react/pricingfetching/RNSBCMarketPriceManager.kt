/*
 * Exposes pricing calls to JavaScript as the RNSBCMarketPriceManager native module, converting
 * bridge arrays and maps into plain Kotlin values for the shared PricingUsecase and PricingConfig
 * instances. A format change is written to PricingConfig before the usecase is told about it.
 * Endpoint details are only written to the config. Cache hydration and pricing requests each pass
 * a whole list in a single call.
 */
package com.cylanix.libs.sportsbookcomponents.react.pricingfetching

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.cylanix.libs.sportsbookcomponents.pricingfetching.MarketStatus
import com.cylanix.libs.sportsbookcomponents.pricingfetching.OddsFormat
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingCacheHydrationInfo
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingConfig
import com.cylanix.libs.sportsbookcomponents.pricingfetching.PricingUsecase
import com.cylanix.libs.sportsbookcomponents.pricingfetching.RunnerStatus

class RNSBCMarketPriceManager(reactContext: ReactApplicationContext):
    ReactContextBaseJavaModule(reactContext) {
    private val pricingUsecase = PricingUsecase.shared

    override fun getName(): String {
        return "RNSBCMarketPriceManager"
    }

    @ReactMethod
    fun priceMarkets(marketIds: ReadableArray) {
        val ids: MutableList<String> = ArrayList()

        // A null entry is kept as an empty string, so the id list has the same length and order as
        // the JS array.
        for (i in 0 until marketIds.size()) {
            ids.add(marketIds.getString(i) ?: "")
        }

        pricingUsecase.startPricing(ids)
    }

    @ReactMethod
    fun updateOddsDisplayFormat(format: String) {
        // Matching ignores case, so "decimal" selects DECIMAL, and any unrecognised name falls
        // back to AMERICAN. The config is written first, so the usecase call below runs after the
        // new format is in place.
        PricingConfig.shared.oddsFormat = when (format.uppercase()) {
            OddsFormat.AMERICAN.name -> OddsFormat.AMERICAN
            OddsFormat.DECIMAL.name -> OddsFormat.DECIMAL
            else -> OddsFormat.AMERICAN
        }
        pricingUsecase.updateOddsDisplayFormat()
    }

    @ReactMethod
    fun updateSMPDetails(url: String, extraHeaders: ReadableMap?) {
        PricingConfig.shared.apply {
            this.url = url
            // Replaces the whole header map on each call: a null map leaves no extra headers, and
            // a null value is stored as an empty string.
            extraRequestHeaders = mutableMapOf<String, String>().apply {
                extraHeaders?.keySetIterator()?.let { iterator ->
                    while (iterator.hasNextKey()) {
                        val key = iterator.nextKey()
                        put(key, extraHeaders.getString(key) ?: "")
                    }
                }
            }
        }
    }

    @ReactMethod
    fun hydrateCache(cacheItems: ReadableArray) {
        val items: MutableList<PricingCacheHydrationInfo> = ArrayList()

        for (i in 0 until cacheItems.size()) {
            // Null entries are skipped. Both odds fields are read without a presence check, and
            // the doubles are narrowed to Float. Handicap is 0 when absent. The status and format
            // names default to OPEN, ACTIVE and AMERICAN when missing; otherwise they must match
            // enum names exactly, because valueOf throws on anything else.
            cacheItems.getMap(i)?.let { itemMap ->
                val marketId = itemMap.getString("marketId") ?: ""
                val selectionId = itemMap.getString("selectionId") ?: ""
                val trueDecimalOdds = itemMap.getDouble("trueDecimalOdds").toFloat()
                val trueAmericanOdds = itemMap.getInt("trueAmericanOdds")
                val handicap = if (itemMap.hasKey("handicap")) itemMap.getDouble("handicap").toFloat() else 0f
                val marketStatus = MarketStatus.valueOf(itemMap.getString("marketStatus") ?: "OPEN")
                val runnerStatus = RunnerStatus.valueOf(itemMap.getString("runnerStatus") ?: "ACTIVE")
                val displayOddsFormat = OddsFormat.valueOf(itemMap.getString("displayOddsFormat") ?: "AMERICAN")

                items.add(
                    PricingCacheHydrationInfo(
                        marketId = marketId,
                        selectionId = selectionId,
                        trueDecimalOdds = trueDecimalOdds,
                        trueAmericanOdds = trueAmericanOdds,
                        handicap = handicap,
                        marketStatus = marketStatus,
                        runnerStatus = runnerStatus,
                        displayOddsFormat = displayOddsFormat,
                    )
                )
            }
        }

        pricingUsecase.hydrateCache(items)
    }
}
