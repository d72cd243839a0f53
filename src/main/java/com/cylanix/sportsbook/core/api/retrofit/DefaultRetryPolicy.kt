package com.cylanix.sportsbook.core.api.retrofit

import java.io.IOException

/**
 * The retry policy of [RetryAPICallback]: server errors (5xx) and transport failures are retried,
 * up to [maxRetryCount] times, each attempt a second later than the one before.
 */
data class DefaultRetryPolicy(override val maxRetryCount: Int = 3) : RetryPolicy {

    override fun canRetry(httpCode: Int?): Boolean = httpCode in 500..599

    override fun canRetry(errorBodyCode: String?): Boolean = false

    override fun canRetry(failure: Throwable?): Boolean = failure is IOException

    override fun delayForAttemptNumber(count: Int): Long = count * 1000L
}
