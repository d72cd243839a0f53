package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Pricing server for tests: answers each posted market id with its runner "<id>1" at the odds set here. */
class PricingServer : Dispatcher() {
    val decimalOdds = ConcurrentHashMap<String, Double>()
    @Volatile var refuse = false
    @Volatile var cutShort = false

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (refuse) return MockResponse().setResponseCode(429)
        val body = JsonParser.parseString(request.body.clone().readUtf8())
        if (!body.isJsonObject) return MockResponse().setResponseCode(400)
        val ids = body.asJsonObject.getAsJsonArray("marketIds").map { it.asString }
        val markets = ids.filter { decimalOdds.containsKey(it) }.joinToString(",") { id ->
            val decimal = decimalOdds.getValue(id)
            val american = if (decimal >= 2) ((decimal - 1) * 100).toInt() else (-100 / (decimal - 1)).toInt()
            """{"inplay":false,"bettingType":"MONEYLINE","betDelay":0,"marketStatus":"OPEN","hasSGM":false,"marketId":"$id",
              "runnerDetails":[{"handicap":0,"runnerOrder":1,"runnerStatus":"ACTIVE","selectionId":${id}1,"winRunnerOdds":{
              "trueOdds":{"decimalOdds":{"decimalOdds":$decimal},"fractionalOdds":{"numerator":1,"denominator":1}},
              "decimalDisplayOdds":{"decimalOdds":$decimal},"americanDisplayOdds":{"americanOdds":$american,"americanOddsInt":$american},
              "fractionalDisplayOdds":{"numerator":1,"denominator":1}}}]}"""
        }
        return MockResponse().setBody("[$markets]".let { if (cutShort) it.take(it.length / 2) else it })
    }
}
