package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.UpdatesDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface UpdatesApiClient {
    @Headers("Cache-Control: no-cache")
    @GET("android/updates.json")
    fun getUpdates(): Call<UpdatesDoc>
}
