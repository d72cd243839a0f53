package com.cylanix.sportsbook.analytics

// Constants and enums
enum class AnalyticUserProperties(val property: String) {
  /**
   * setGlobalProperty matches these strings exactly to route identity and email to providers.
   */
  EMAIL("email"),
  USERID("userID")
}
