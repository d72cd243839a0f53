/*
 * Decides whether a failed call may be retried, how many times, and how long to wait before each
 * attempt.
 */
package com.cylanix.sportsbook.core.api.retrofit

interface RetryPolicy {

    val maxRetryCount: Int

    fun canRetry(httpCode: Int?): Boolean

    fun canRetry(errorBodyCode: String?): Boolean

    fun canRetry(failure: Throwable?): Boolean

    fun canRetry(httpCode: Int?, errorBodyCode: String?, failure: Throwable?): Boolean {
        // One passing check is enough, and the checks after it are skipped once one returns true.
        return canRetry(httpCode) || canRetry(errorBodyCode) || canRetry(failure)
    }

    fun delayForAttemptNumber(count: Int): Long
}
