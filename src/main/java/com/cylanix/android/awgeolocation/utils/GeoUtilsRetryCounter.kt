/*
 * Mutable retry counter: inc counts attempts, canRetry allows them while the count is below
 * maxCount, and reset returns to zero.
 */
package com.cylanix.android.awgeolocation.utils

data class GeoUtilsRetryCounter(private var retryCount: Int = 0) {

    fun attempt() = retryCount

    fun canRetry(maxCount: Int) = retryCount < maxCount

    fun inc() {
        retryCount++
    }

    fun reset() {
        retryCount = 0
    }
}
