package com.cylanix.android.awgeolocation.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A retrofit wrapper implementation for geolocation.
 *
 * @property retrofit The retrofit implementation to wrap provide the retrofit service wrappers.
 */
data class GeolocationRetrofitWrapper(
	private var retrofit: Retrofit
) : RetrofitWrapper {
	/**
	 * Wrapper method for call the retrofit's create method to get access to the service interface
	 * impl.
	 *
	 * @param service The service interface class.
	 */
	override fun <T> create(service: Class<T>) = retrofit.create(service)

	/**
	 * Wrapper method for retrofit to trigger a call to evict all connections in the pool.
	 */
	override fun forceFreshConnection() = try {
		(retrofit.callFactory() as OkHttpClient).connectionPool.evictAll()
	} catch (e: Exception) {
		// Eviction failures, including a call factory that is not an OkHttpClient, are only
		// printed. The caller never sees an exception, and the pool is left as it was.
		e.printStackTrace()
	}

	/**
	 * Update the base url for the retrofit implementation.
	 *
	 * @param baseUrl The new base url to be used for calls.
	 */
	override fun resetBaseUrl(baseUrl: String) = run { retrofit = retrofit.newBuilder().baseUrl(baseUrl).build() }
}
