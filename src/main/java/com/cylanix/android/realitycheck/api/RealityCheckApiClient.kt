/*
 * Retrofit service for GET users/{userID}/reality_check, resolved against the current base URL. It
 * sends the user token as X-Auth-Token and types the response body as RealityCheckDoc.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.usecase.RealityCheckDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface RealityCheckApiClient {
    @Headers("Content-Type: application/json")
    @GET("users/{userID}/reality_check")
    fun getRealityCheck(
        @Path("userID") userID: String,
        @Header("X-Auth-Token") userAuthToken: String
    ): Call<RealityCheckDoc>
}
