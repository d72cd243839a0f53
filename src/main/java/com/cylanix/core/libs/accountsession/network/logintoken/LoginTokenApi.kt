/*
 * Declares the session refresh call: the caller supplies the whole JSON body and gets the raw
 * response back unparsed, with no auth header added here.
 */
package com.cylanix.core.libs.accountsession.network.logintoken

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

internal interface LoginTokenApi {

  @Headers("Accept: application/json", "Content-Type: application/json;charset=utf-8")
  @POST("sessions")
  suspend fun refreshSession(@Body body: RequestBody): Response<ResponseBody>
}
