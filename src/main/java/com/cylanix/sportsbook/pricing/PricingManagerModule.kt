/*
 * React Native module exposed as RNMarketPriceManager whose three bridge methods accept region
 * settings, a price format and market ids. None of them keeps state, returns data or calls back,
 * so JavaScript calls complete with no native effect.
 */
package com.cylanix.sportsbook.pricing

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

class PricingManagerModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // JavaScript looks the module up by this string, so renaming it breaks every caller on
        // that side.
        return "RNMarketPriceManager"
    }

    @ReactMethod
    fun updateRegion(
        region: String,
        country: String,
        environment: String,
        extraHeaders: ReadableMap
    ) {
        // no -op
    }

    @ReactMethod
    fun updatePriceFormat(format: String) {
        // no -op
    }

    @ReactMethod
    fun priceMarkets(marketIds: ReadableArray) {
        // no -op
    }
}
