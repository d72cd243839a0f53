/*
 * Declares Retrofit endpoints as suspend calls relative to the client's base URL. startOnboarding
 * posts a raw body with no header, while the document calls pass a caller-supplied string in the
 * hardware-id header. Each method returns an unparsed ResponseBody that the caller must read and
 * close, and a non-2xx response makes Retrofit throw HttpException instead of returning.
 */
package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NetworkService {

    @POST("omni/start")
    suspend fun startOnboarding(@Body requestBody: RequestBody): ResponseBody

    @GET("omni/es/documents/unsigned")
    suspend fun getUnsignedDocuments(@Header("X-Incode-Hardware-Id") token: String): ResponseBody

    @GET("omni/es/documents/signed")
    suspend fun getSignedDocuments(@Header("X-Incode-Hardware-Id") token: String): ResponseBody

    @POST("omni/es/process/sign")
    suspend fun signDocument(
        @Header("X-Incode-Hardware-Id") token: String,
        @Body requestBody: RequestBody,
    ): ResponseBody

    /**
     * Same header and body shape as signDocument; only the path differs.
     */
    @POST("omni/es/process/signQes")
    suspend fun signDocumentWithQES(
        @Header("X-Incode-Hardware-Id") token: String,
        @Body requestBody: RequestBody,
    ): ResponseBody

    @POST("omni/es/generateDocumentUploadUrl")
    suspend fun generateDocumentUploadUrl(
        @Header("X-Incode-Hardware-Id") token: String,
    ): ResponseBody
}
