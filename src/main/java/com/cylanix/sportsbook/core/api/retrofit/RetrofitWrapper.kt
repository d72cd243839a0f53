package com.cylanix.sportsbook.core.api.retrofit

/**
 * Wrapper interface for retrofit.
 *
 */
interface RetrofitWrapper {
    /**
     * Returns an implementation of the given service interface so callers depend on this interface
     * rather than Retrofit.
     */
    fun <T> create(service: Class<T>): T

    /** Points the services created from now on at [baseUrl]. */
    fun resetBaseUrl(baseUrl: String)
}
