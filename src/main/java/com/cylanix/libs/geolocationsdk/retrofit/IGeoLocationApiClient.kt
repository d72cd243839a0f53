package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The geolocation backend's solution switchboard.
 */
internal interface IGeoLocationApiClient {
    @GET("solution/parameters")
    fun getSolutionParameters(
        @Query("solutions") solutions: String,
        @Query("state") stateCode: String,
        @Query("product") productArea: String
    ): Call<SolutionParametersDoc>
}
