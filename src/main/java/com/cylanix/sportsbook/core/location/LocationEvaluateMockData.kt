package com.cylanix.sportsbook.core.location

/** A mocked location (the debug "mock_state_list" setting) that stands for the device location. */
data class LocationEvaluateMockData(val lat: Double, val lon: Double)
