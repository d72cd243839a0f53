package com.cylanix.sportsbook.analytics.providers

import com.amplitude.api.j_2

/**
 * Returns a fresh j_2 instance on every newIdentifyObject call.
 */
class AmplitudeIdentifyProvider : IAmplitudeIdentifyProvider {
    fun newIdentifyObject() = j_2()
}
