package com.cylanix.core.libs.accountsession.network.getverificationstatus

import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Retrofit interface for the get verification status call (GET /users/{userId}/verification-statuses,
 * optional product and location query params).
 */
interface GetVerificationStatusApi {

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
   * the base URL. Null product or location query values are omitted.
   */
  @GET("/users/{userId}/verification-statuses")
  suspend fun getVerificationStatus(
    @Header("X-Auth-Token") authToken: String,
    @Path("userId") userId: String,
    @Query("product") product: String?,
    @Query("location") location: String?,
  ): Response<ResponseBody>
}
