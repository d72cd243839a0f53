package com.cylanix.sportsbook.analytics

// The Hints associated with the value - used for filtering which global map values go to which services
// The Value for holding in store
data class AnalyticPropertyStoreValue(val hints: Set<HandlingHint>, val value: Any?)
