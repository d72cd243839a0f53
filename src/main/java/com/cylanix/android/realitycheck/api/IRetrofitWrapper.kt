/*
 * Lets callers switch the Retrofit base URL and create service proxies.
 */
package com.cylanix.android.realitycheck.api

internal interface IRetrofitWrapper {
    fun resetBaseUrl(baseUrl: String)

    fun <T> create(service: Class<T>): T
}
