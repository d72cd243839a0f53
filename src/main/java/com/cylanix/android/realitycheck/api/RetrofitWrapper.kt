/*
 * Holds a replaceable Retrofit instance. resetBaseUrl rebuilds it with a new base URL, which
 * affects only services created after the reset. Proxies created earlier stay bound to the old
 * instance.
 */
package com.cylanix.android.realitycheck.api

import retrofit2.Retrofit

internal class RetrofitWrapper(private var retrofit: Retrofit) : IRetrofitWrapper {
    override fun resetBaseUrl(baseUrl: String) {
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build()
    }

    override fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
