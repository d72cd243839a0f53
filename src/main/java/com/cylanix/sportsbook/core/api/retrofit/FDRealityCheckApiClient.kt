/*
 * Retrofit endpoint that fetches one user's reality-check document; the user ID fills the path
 * segment.
 */
package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.flows.FDRealityCheckDoc
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Call

interface FDRealityCheckApiClient {

    @GET("users/{userID}/reality_check")
    fun getRealityCheck(
            @Path("userID") userID: String
    ): Call<FDRealityCheckDoc>

}
