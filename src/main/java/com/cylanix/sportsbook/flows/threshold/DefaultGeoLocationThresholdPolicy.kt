package com.cylanix.sportsbook.flows.threshold

import com.cylanix.sportsbook.core.tools.RetryCounter

/**
 * GeoLocationThresholdPolicy based on a RetryCounter.
 *
 * Each check that is still allowed to retry increments the counter until the max is hit.
 *
 * @param maxRetryCount The number of retries allowed.
 * @param counter The RetryCounter.
 */
data class DefaultGeoLocationThresholdPolicy(
        val maxRetryCount : Int = 3,
        private val counter : RetryCounter) : GeoLocationThresholdPolicy {

    /**
     * Returns true if failures hit the maximum allowed attempts.
     *
     * @return True if the max retry attempts has been hit.
     */
    override fun hasReachedThreshold(): Boolean {
        // This is not a pure query. Each call that is still allowed to retry also increments the
        // counter, so every check uses up one attempt.
        return !(counter.canRetry(maxRetryCount).also { if (it) counter.inc() })
    }

    /**
     * Resets the retry count.
     */
    override fun reset() {
        counter.reset()
    }
}
