/*
 * Retrofit endpoint that fetches the current user, sending the token in an X-Auth-Token header and
 * returning the raw, unparsed response body.
 */
package com.cylanix.core.libs.accountsession.network.getuser

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

internal interface GetUserApi {

    @GET("users/current")
    suspend fun getUser(@Header("X-Auth-Token") authToken: String): Response<ResponseBody>
}
