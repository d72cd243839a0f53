/*
 * Holds a replaceable Retrofit instance that creates services, drops pooled connections and swaps
 * the base URL.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

internal data class GeolocationRetrofitWrapper(private var retrofit: Retrofit) :
    RetrofitWrapper {

    override fun <T : Any> create(service: Class<T>): T = retrofit.create(service)

    override fun forceFreshConnection() {
        try {
            (retrofit.callFactory() as OkHttpClient).connectionPool.evictAll()
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun resetBaseUrl(baseUrl: String) {
        // Services created earlier keep the old base URL; only later create calls see the new one.
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build()
    }
}
