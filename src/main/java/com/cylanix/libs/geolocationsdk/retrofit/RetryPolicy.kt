/*
 * Contract for deciding whether a failed request may be retried and how long to wait; the combined
 * canRetry allows a retry when any one of the three checks does.
 */
package com.cylanix.libs.geolocationsdk.retrofit

interface RetryPolicy {

    fun delayForAttemptNumber(count: Int): Long

    fun canRetry(httpCode: Int?): Boolean

    fun canRetry(errorBodyCode: String?): Boolean

    fun canRetry(
        httpCode: Int?,
        errorBodyCode: String?,
        failure: Throwable?
    ): Boolean {
        return canRetry(httpCode) || canRetry(errorBodyCode) || canRetry(failure)
    }

    fun canRetry(failure: Throwable?): Boolean

    val maxRetryCount: Int
}
