package com.cylanix.sportsbook.analytics.vendors

import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import org.json.JSONException
import org.json.JSONObject

class SegmentVendor(private val segmentInstance: ISegmentWrapper) : AnalyticsVendor() {

  override val vendorName: String
    get() = "Segment"

  /**
   * Prepares the final parameters for the Segment event
   * Filters out pageTitle and pagePath keys from global parameters and adds playerID if a userId is provided
   *
   * @param mergedPayload The merged payload from the event data
   * @param globalParams The global parameters
   * @param userId The user ID to include as playerID
   * @return Prepared map of parameters for the Segment event
   */
  @Throws(JSONException::class)
  private fun prepareFinalParameters(
    mergedPayload: JSONObject,
    globalParams: JSONObject,
    userId: String?
  ): Map<String, Any?> {
    // Convert global params and filter out pageTitle and pagePath keys
    val globalParamsMap = AnalyticsUtils.jsonObjectToMap(globalParams).toMutableMap().apply {
      // Only the global copies are removed. A pagePath or pageTitle in mergedPayload still reaches
      // the merged map.
      remove("pageTitle")
      remove("pagePath")
    }

    // Merge global params with event-specific data
    val paramsMap = AnalyticsUtils.mergeParameters(
      globalParamsMap,
      AnalyticsUtils.jsonObjectToMap(mergedPayload)
    ).toMutableMap()

    // Add playerID if userId is provided
    if (!userId.isNullOrEmpty()) {
      // Set last, so it overrides any playerID from globals or the payload. A null or empty userId
      // leaves an existing playerID untouched.
      paramsMap["playerID"] = userId
    }

    return paramsMap
  }

  /**
   * Process an event for Segment
   *
   * @param eventName Original event name
   * @param mappedEventName The mapped event name
   * @param mergedPayload The merged payload from the event data
   * @param globalParams The global parameters
   * @param userId The user ID to include as playerID
   * @param specificVendorToMapTo Optional vendor name this event was mapped to
   * @param mapEventNameToUnderscores Whether to convert spaces to underscores in event names
   * @param isLogToConsoleEnabled Whether to trace the event
   */
  override fun processEvent(
    eventName: String,
    mappedEventName: String,
    mergedPayload: JSONObject,
    globalParams: JSONObject,
    userId: String?,
    specificVendorToMapTo: String?,
    mapEventNameToUnderscores: Boolean,
    isLogToConsoleEnabled: Boolean,
    logLevel: LogLevel
  ) {
    // Any exception, including a JSONException from conversion, drops the event without it
    // reaching Segment.
    try {
      // Check if event is included and suitable for Segment
      if (!isEventIncluded(eventName, mappedEventName)) {
        // Inclusion is checked before vendor routing and before any payload conversion, so
        // excluded events cost no parsing.
        return
      }

      // Check if this event should be processed by this specific vendor
      if (!shouldProcessAWEvent(specificVendorToMapTo)) {
        // This vendor should not handle this event - skip processing
        return
      }

      // Prepare final parameters
      val finalParams = prepareFinalParameters(mergedPayload, globalParams, userId)

      // Validate parameters using vendor config
      if (!hasValidParameters(mappedEventName, finalParams)) {
        // Validation sees the merged map before type filtering. For screen_load, pagePath can only
        // come from mergedPayload, because the global one was removed.
        return
      }

      // Filter safe parameters
      val safeParams = filterSafeParameters(finalParams)

      // Example: "Login Success" becomes "login_success". The fallback applies only if an override
      // returns null.
      val finalEventName = if (mapEventNameToUnderscores)
        formatEventNameWithUnderscores(mappedEventName) ?: mappedEventName
      else
        mappedEventName

      // Trace the event (if enabled)
      if (isLogToConsoleEnabled) {
        val logMsg = buildString {
          append("params=$safeParams")
        }
        // The trace tag is fixed rather than taken from vendorName.
        AnalyticsUtils.traceVendorEvent("[Analytics][Segment][Native]", finalEventName, logMsg)
      }

      // Log event to Segment
      segmentInstance.log(finalEventName, safeParams.toMutableMap())
    } catch (e: Exception) {
      AnalyticsUtils.logError("Error processing event for Segment: ${e.message}")
    }
  }

  override val vendorConfig: VendorConfigData
    get() = SEGMENT_CONFIG

  companion object {
    /**
     * Events absent from includedEvents are never sent. Only screen_load and Navigated To carry
     * per-parameter value rules.
     */
    private val SEGMENT_CONFIG = VendorConfigData(
      includeOnlyEvents = mutableSetOf(
        "Navigated To Login From Betslip",
        "Registration Failed",
        "Registration Attempt",
        "Registration Successful",
        "Opened Betslip",
        "Closed Betslip",
        "Add To Betslip",
        "Add Selection To Betslip",
        "Add To Betslip Blocked",
        "First Deposit Attempt",
        "Placed Attempt",
        "Placed Failed",
        "Removed Selection",
        "Login Attempt",
        "Login Failed",
        "Login Success",
        "screen_load",
        "Navigated To",
      ),
      excludeEvents = mutableSetOf(),
      includeEventsWithParams = mutableMapOf(

        "screen_load" to mapOf<String, Set<String>>(
          "pagePath" to setOf(
            "/forgot-password"
          )
        ),
        "Navigated To" to mapOf<String, Set<String>>(
          "destinationScreenName" to setOf(
            "event"
          )
        ),
      )
    )
  }
}
