/*
 * Holds the polling settings: the debounce delay before the first request and the interval between
 * requests, both in milliseconds since the loop passes them to delay, plus a market chunk size and
 * a private timer tolerance. Equality, hashing and text cover all four values.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

class PricingPollingConfig(
    val pollingInterval: Long = 5000L,
    val debounceDelay: Long = 300L,
    val marketChunkSize: Int = 70,
    private val pollingTimerTolerance:  Long = 200L
) {
    companion object {
        /**
         * A shared instance with every default: a 5000 ms interval, a 300 ms debounce, chunks of
         * 70 and a 200 ms tolerance.
         */
        val default = PricingPollingConfig()
    }

    /**
     * The private tolerance counts here too, so two configs that differ only in tolerance are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricingPollingConfig) return false

        if (pollingInterval != other.pollingInterval) return false
        if (debounceDelay != other.debounceDelay) return false
        if (marketChunkSize != other.marketChunkSize) return false
        if (pollingTimerTolerance != other.pollingTimerTolerance) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the 31-multiplier scheme, so equal configs hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = pollingInterval.hashCode()
        result = 31 * result + debounceDelay.hashCode()
        result = 31 * result + marketChunkSize.hashCode()
        result = 31 * result + pollingTimerTolerance.hashCode()
        return result
    }

    override fun toString(): String {
        return "PricingPollingConfig(pollingInterval=$pollingInterval, debounceDelay=$debounceDelay, marketChunkSize=$marketChunkSize, pollingTimerTolerance=$pollingTimerTolerance)"
    }
}
