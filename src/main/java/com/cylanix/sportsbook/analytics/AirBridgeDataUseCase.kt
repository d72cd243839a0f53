/*
 * Turns web-view messages prefixed "airbridge:" into analytics events. The constructor registers
 * the instance on the bus, so each AirBridgeEventReceived posted afterwards reaches on(). There
 * the JSON after the prefix is parsed into AirBridgeEventDoc, and each of three known types is
 * logged as an AppsFlyer event. Any other type is ignored.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.webview.policies.AirBridgeEventReceived

class AirBridgeDataUseCase(private val bus: FutureEventBus, private val analytic: IAnalyticsManager) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: AirBridgeEventReceived) {
        val customEvent = event.data.removePrefix("airbridge:")
        val doc = GsonProvider.fullGsonInstance.fromJson(customEvent, AirBridgeEventDoc::class.java)
        // Matching is case-sensitive. A missing depositAmount is sent as an empty string.
        when (doc.type) {
            "first_deposit_method_success" -> analytic.logEvent(
                name = "af_first_purchase",
                data = mapOf("depositAmount" to (doc.depositAmount ?: "")),
                hint = HandlingHint.APPSFLYER
            )
            "Registration_success" -> analytic.logEvent(
                name = "af_register",
                data = null,
                hint = HandlingHint.APPSFLYER
            )
            "deposit_method_success" -> analytic.logEvent(
                name = "af_deposit",
                data = mapOf("depositAmount" to (doc.depositAmount ?: "")),
                hint = HandlingHint.APPSFLYER
            )
        }
    }

    companion object
}
