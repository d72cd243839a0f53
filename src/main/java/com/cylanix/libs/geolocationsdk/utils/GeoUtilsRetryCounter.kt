/*
 * Counts retry attempts; canRetry holds while the count is below maxAttempts.
 */
package com.cylanix.libs.geolocationsdk.utils

data class GeoUtilsRetryCounter(private var retryCount: Int = 0) {
    fun attempt(): Int = retryCount

    fun canRetry(maxAttempts: Int) = retryCount < maxAttempts

    fun inc() {
        retryCount++
    }

    fun reset() {
        retryCount = 0
    }
}
