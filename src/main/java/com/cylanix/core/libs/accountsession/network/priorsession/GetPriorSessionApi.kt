package com.cylanix.core.libs.accountsession.network.priorsession

import retrofit2.http.GET
import retrofit2.http.Header

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Retrofit interface for the get prior session call
 * (GET sessions/prior-session).
 */
interface GetPriorSessionApi {

  /**
   * The relative path is resolved against the base URL's path, and the token travels only as a
   * header.
   */
  @GET("sessions/prior-session")
  suspend fun getPriorSession(
    @Header("X-Auth-Token") authToken: String,
  ): Response<ResponseBody>
}
