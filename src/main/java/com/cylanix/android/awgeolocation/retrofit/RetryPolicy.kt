/*
 * Decides whether a failed request may be retried and how long to wait before each attempt; the
 * combined canRetry is true when any single check passes.
 */
package com.cylanix.android.awgeolocation.retrofit

interface RetryPolicy {
    fun delayForAttemptNumber(n: Int): Long

    val maxRetryCount: Int


    fun canRetry(code: Int?): Boolean
    fun canRetry(message: String?): Boolean
    fun canRetry(error: Throwable?): Boolean

    fun canRetry(code: Int?, message: String?, error: Throwable?) =
        canRetry(code) || canRetry(message) || canRetry(error)

}
