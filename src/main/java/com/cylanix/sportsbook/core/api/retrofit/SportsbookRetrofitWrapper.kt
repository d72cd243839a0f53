package com.cylanix.sportsbook.core.api.retrofit

import retrofit2.Retrofit

/**
 * Sportsbook wrapper object for service that wraps our Retrofit instances
 */
internal data class SportsbookRetrofitWrapper(
    private var retrofit: Retrofit
) : RetrofitWrapper {

    /**
     * Each call asks Retrofit for a new proxy of the service interface.
     */
    override fun <T> create(service: Class<T>): T = retrofit.create(service)

    override fun resetBaseUrl(baseUrl: String) {
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build()
    }
}
