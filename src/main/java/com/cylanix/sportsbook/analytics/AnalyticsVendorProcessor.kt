/*
 * Routes an already-mapped analytics event to each enabled vendor that is registered by name,
 * passing along the current user ID; the only registered vendor is Segment.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.sportsbook.analytics.vendors.AnalyticsUtils
import com.cylanix.sportsbook.analytics.vendors.AnalyticsVendor
import com.cylanix.sportsbook.analytics.vendors.SegmentVendor
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import org.json.JSONObject

class AnalyticsVendorProcessor(
  private var userId: String?,
  segmentWrapper: ISegmentWrapper
) {
  /**
   * Keyed by the exact vendor name that callers list in enabledVendors; filled once from init.
   */
  private val vendors = mutableMapOf<String, AnalyticsVendor>()

  private fun initializeVendors(segmentWrapper: ISegmentWrapper) {
    vendors["Segment"] = SegmentVendor(segmentWrapper)
  }

  /**
   * Replaces the user ID passed to later events; null is allowed and is forwarded as-is.
   */
  fun setUserId(userId: String?) {
    this.userId = userId
  }

  fun processEventForVendors(
    enabledVendors: List<String>?,
    eventName: String,
    mappedEventName: String,
    mergedPayload: JSONObject,
    globalParams: JSONObject,
    specificVendorToMapTo: String?,
    mapEventNameToUnderscores: Boolean,
    isLogToConsoleEnabled: Boolean,
    logLevel: LogLevel
  ) {
    // A null or empty list skips all vendors, warning only when console logging is on.
    if (enabledVendors.isNullOrEmpty()) {
      if (isLogToConsoleEnabled) {
        AnalyticsUtils.logWarning("Analytics vendor not enabled for native side processing")
      }
      return;
    }

    // Names with no registered vendor are skipped silently, so a misspelled name sends nothing.
    enabledVendors.forEach { vendorName ->
      val vendor = vendors[vendorName] ?: return@forEach

      if (isLogToConsoleEnabled) {
        AnalyticsUtils.traceVendorEvent(vendorName, eventName, "Start vendor processing")
      }

      // Each vendor's exception is caught and logged, so one failing vendor does not stop the
      // rest.
      try {
        vendor.processEvent(
          eventName,
          mappedEventName,
          mergedPayload,
          globalParams,
          userId,
          specificVendorToMapTo,
          mapEventNameToUnderscores,
          isLogToConsoleEnabled,
          logLevel
        )
      } catch (e: Exception) {
        AnalyticsUtils.logError(
          "Error processing event for vendor $vendorName: event=$eventName, error=${e.message}"
        )
      }
    }
  }

  init {
    initializeVendors(segmentWrapper)
  }
}
