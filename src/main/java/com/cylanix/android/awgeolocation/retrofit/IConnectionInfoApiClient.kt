package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * This class allows you to get the connectionInfo singleton document.
 */
interface IConnectionInfoApiClient {
	/**
	 * This method helps retrieve the [ConnectionInfoDoc] document if it exists for the geolocation server.
	 */
	@GET("client/connection-info")
	@Headers("Cache-Control: no-cache")
	fun getConnectionInfo() : Call<ConnectionInfoDoc>
}
