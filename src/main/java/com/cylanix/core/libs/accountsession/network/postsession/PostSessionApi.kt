/*
 * Declares session creation as a JSON POST to sessions that asks for the reduced user view media
 * type in the response.
 */
package com.cylanix.core.libs.accountsession.network.postsession

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

internal interface PostSessionApi {

  @Headers(
    "Accept: application/vnd.cylanix.reduced_user_view+json",
    "Content-Type: application/json;charset=utf-8",
  )
  /**
   * Retrofit leaves out any of the three headers whose value is null, so callers can omit device,
   * region or installation data.
   */
  @POST("sessions")
  suspend fun postSession(
    @Body body: RequestBody,
    @Header("X-Device-Marker") deviceMarker: String?,
    @Header("X-Product-Region") productRegion: String?,
    @Header("X-Installation-Id") installationId: String?,
  ): Response<ResponseBody>
}
