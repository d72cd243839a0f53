/*
 * Holds the Amplitude key and two opt-in flags, and can be built only through the nested Builder
 * because the constructor is private. Both flags start false. Each Builder method sets its flag to
 * true and returns the same Builder for chaining.
 */
package com.cylanix.sportsbook.analytics.config

class AmplitudeConfigurator private constructor(
    internal val amplitudeKey: String,
    private val disableLocationListening: Boolean,
    private val enableForegroundTracking: Boolean
) {
    internal fun disableLocationListening() = disableLocationListening
    internal fun enableForegroundTracking() = enableForegroundTracking

    class Builder(private var amplitudeKey: String, private var disableLocationListening: Boolean = false, private var enableForegroundTracking: Boolean = false) {
        fun disableLocationListening() = apply { disableLocationListening = true }
        fun enableForegroundTracking() = apply { enableForegroundTracking = true }
        /**
         * build copies the current values, so later Builder calls do not change a configurator
         * that was already built.
         */
        fun build() = AmplitudeConfigurator(amplitudeKey, disableLocationListening, enableForegroundTracking)
    }
}
