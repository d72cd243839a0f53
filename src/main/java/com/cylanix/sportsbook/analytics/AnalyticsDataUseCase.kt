/*
 * Bus listener that sends app details to session storage, and sets the advertising and
 * distribution properties when the app starts.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.debug.InjectStorageValues
import com.cylanix.sportsbook.events.AppStart
import org.json.JSONObject

class AnalyticsDataUseCase(
  private val bus: FutureEventBus,
  private val analytics: IAnalyticsManager,
  private val advertisingIdProvider: AdvertisingIdProvider,
  private val appStateProvider: AppStateProvider,
  private val segmentWrapper: ISegmentWrapper
) {
  companion object {}

  init {
    // Registering in init means handlers get events from construction onward; nothing here
    // unregisters.
    bus.register(this)
  }

  @Subscribe
  fun on(ignored: InjectAnalyticDataEvent) {
    // The value is a JSON string, e.g. {"platform":"Android","appVersion":"1.2(34)"} for version
    // name 1.2 and code 34.
    val props = mapOf("FD_AW_Analytics" to JSONObject(
      mapOf(
        "platform" to "Android",
        "appVersion" to "${appStateProvider.versionName}(${appStateProvider.versionCode})"
      )
    ).toString())
    bus.post(InjectStorageValues("sessionStorage", props, false))

  }

  @Subscribe
  fun on(event: AppStart) {
    val marketingAndDiagnosticHints = (HandlingHint.MARKETING.and(HandlingHint.DIAGNOSTIC))
    analytics.setGlobalProperty("DistributionMethod", "SelfDist", marketingAndDiagnosticHints)
    val adId = advertisingIdProvider.advertisingId
    if (adId != null) {
      // An ID of "optout" clears any stored ad ID instead of sending it to Braze; a null ID leaves
      // the property unchanged.
      val trackingEnabled = adId != "optout"
      if (trackingEnabled == false) {
        analytics.clearGlobalProperty("Google Ad ID")
      } else {
        analytics.setGlobalProperty("Google Ad ID", adId, HandlingHint.BRAZE)
      }
    }
    // Logged on every AppStart, whatever the ad ID outcome.
    segmentWrapper.log("af_app_launch")
  }
}
