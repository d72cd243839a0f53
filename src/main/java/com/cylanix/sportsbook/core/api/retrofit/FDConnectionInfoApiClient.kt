/*
 * Retrofit endpoint for connection info; the no-cache header asks caches to revalidate with the
 * server instead of serving a stored copy.
 */
package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.ConnectionInfoDoc
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.Call

interface FDConnectionInfoApiClient {

    @Headers("Cache-Control: no-cache")
    @GET("client/connection-info")
    fun getConnectionInfo(): Call<ConnectionInfoDoc>

}
