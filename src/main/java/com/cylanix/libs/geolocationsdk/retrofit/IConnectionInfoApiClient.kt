/*
 * Retrofit service for a GET of client/connection-info, sent with Cache-Control: no-cache,
 * returning ConnectionInfoDoc.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface IConnectionInfoApiClient {
    @Headers("Cache-Control: no-cache")
    @GET("client/connection-info")
    fun getConnectionInfo(): Call<ConnectionInfoDoc>
}
