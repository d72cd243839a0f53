package com.cylanix.sportsbook.analytics.vendors

import com.cylanix.sportsbook.analytics.LogLevel
import org.json.JSONObject

abstract class AnalyticsVendor {

  abstract val vendorName: String

  /**
   * Null values and unsupported types, including nested maps, arrays and JSONObject.NULL, are
   * dropped silently.
   */
  open fun filterSafeParameters(params: Map<String, Any?>): Map<String, Any> {
    return params.mapNotNull { (key, value) ->
      if (value != null && AnalyticsUtils.isAcceptableType(value)) key to value else null
    }.toMap()
  }

  protected abstract val vendorConfig: VendorConfigData

  open fun formatEventNameWithUnderscores(eventName: String?): String? {
    // A run of whitespace collapses to one underscore, and lowercase() is locale-independent.
    // "Opened  Betslip" becomes "opened_betslip".
    return eventName?.replace("\\s+".toRegex(), "_")?.lowercase()
  }

  abstract fun processEvent(
    eventName: String,
    mappedEventName: String,
    mergedPayload: JSONObject,
    globalParams: JSONObject,
    userId: String?,
    specificVendorToMapTo: String?,
    mapEventNameToUnderscores: Boolean,
    isLogToConsoleEnabled: Boolean,
    logLevel: LogLevel
  )

  open fun hasValidParameters(mappedEventName: String, eventData: Map<String, Any?>?): Boolean {
    return vendorConfig.hasValidParameters(mappedEventName, eventData)
  }

  open fun isEventIncluded(eventName: String, mappedEventName: String): Boolean {
    return vendorConfig.isEventIncluded(eventName, mappedEventName)
  }

  /**
   * Checks if an event should be processed for a specific vendor
   *
   * @param specificVendorToMapTo Optional vendor name to map to
   * @return True if the event should be processed for this vendor
   */
  protected fun shouldProcessAWEvent(specificVendorToMapTo: String?): Boolean {
    // If no specific vendor is set, process normally
    if (specificVendorToMapTo == null) return true

    // Events mapped to "gtm" or to this vendor are processed
    return when (specificVendorToMapTo.lowercase()) {
      "gtm" -> true
      // Matching is case-insensitive. "gtm" is accepted by every vendor.
      vendorName.lowercase() -> true // This vendor should handle the event
      else -> false // Other vendors should not handle this event
    }
  }

}
