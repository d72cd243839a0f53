package com.cylanix.libs.geolocationsdk.retrofit

/**
 * Hides Retrofit setup; callers only create services, reset connections or change the base URL.
 */
interface RetrofitWrapper {
    /**
     * Creates an implementation of the API endpoints defined by the [service] interface.
     */
    fun <T : Any> create(service: Class<T>): T

    /**
     * Makes following requests use a fresh connection.
     */
    fun forceFreshConnection()

    /**
     * resets the base url to the new value provided.
     * @param baseUrl new base url
     */
    fun resetBaseUrl(baseUrl: String)
}
