/*
 * Mutable attempt counter: callers increment it after each try and compare it against a maximum
 * they choose.
 */
package com.cylanix.sportsbook.core.tools

data class RetryCounter(private var retryCount: Int = 0) {

    fun attempt(): Int = retryCount

    fun canRetry(maxAttempts: Int): Boolean {
        return retryCount < maxAttempts
    }

    fun inc() {
        retryCount++
    }

    fun reset() {
        retryCount = 0
    }
}
