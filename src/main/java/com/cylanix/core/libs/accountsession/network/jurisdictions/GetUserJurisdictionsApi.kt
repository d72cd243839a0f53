/*
 * Declares the authenticated jurisdictions lookup. The path has no leading slash, so Retrofit
 * resolves it against the base URL's path, and the three path values are URL-encoded into it.
 */
package com.cylanix.core.libs.accountsession.network.jurisdictions

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Retrofit interface for the get user jurisdictions endpoint
 * (GET users/{userId}/jurisdictions/{jurisdiction}/product/{product}).
 */
interface GetUserJurisdictionsApi {

  @GET("users/{userId}/jurisdictions/{jurisdiction}/product/{product}")
  suspend fun getUserJurisdictions(
    @Path("userId") userId: String,
    @Path("jurisdiction") jurisdiction: String?,
    @Path("product") product: String,
    @Header("X-Auth-Token") authToken: String,
  ): Response<ResponseBody>
}
