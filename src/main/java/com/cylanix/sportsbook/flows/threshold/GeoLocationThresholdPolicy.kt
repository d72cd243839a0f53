package com.cylanix.sportsbook.flows.threshold

/**
 * Defines a Policy object for what qualifies as Geo Location thresholds being reached.
 */
interface GeoLocationThresholdPolicy {
    /**
     * Checks the current Geo Location state to determine if the threshold has been reached.
     *
     * @return True if the threshold has been reached.
     */
    fun hasReachedThreshold(): Boolean

    /**
     * Resets the current Geo Location state.
     */
    fun reset()
}
