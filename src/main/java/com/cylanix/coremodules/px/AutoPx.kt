/*
 * OkHttp interceptor that adds headers from the cached IBasePx to each request, logs the call, and
 * on a 403 reads the body and asks IBasePx to handle it. A handled result retries the original
 * request with the returned headers; otherwise a copy of the 403 response carrying the
 * already-read body is returned. All of this runs inside runBlocking, so the calling OkHttp thread
 * waits until any retry finishes.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.contract.PxResult
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AutoPx(
    private val cache: ICache<IBasePx>
) : Interceptor {

    private val logEventUseCase = LogEventUseCase(coreIoC = CoreIoC.instance)

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val request = chain.request()
        val px = cache.get()

        val builder = request.newBuilder()
        val pxHeaders = px.getRequestHeaders(url = request.url.toString())

        // Null headers leave the request unchanged; header() replaces any existing value with the
        // same name.
        if (pxHeaders != null) {
            for ((key, value) in pxHeaders) {
                builder.header(key, value)
            }
        }

        val response = chain.proceed(builder.build())

        logEventUseCase.logEvent(
            name = "px-intercept",
            payload = mapOf(
                "url" to response.request.url.toString()
            )
        )

        // Only a 403 is passed on for handling; every other status returns unchanged.
        if (response.code != 403) return@runBlocking response

        val responseBody = response.body.getResponseBodySafely()

        logEventUseCase.logEvent(
            name = "px-intercept_responseBody",
            payload = mapOf(
                "responseBody" to responseBody
            )
        )
        when (val pxResult = px.handleFailedRequest(statusCode = 403, responseBody = responseBody)) {
            is PxResult.HandledSuccessfully -> {
                // The retry starts from the original request, so only pxResult.newHeaders are
                // added, not the earlier ones.
                val builderHandled = request.newBuilder()
                for ((key, value) in pxResult.newHeaders) {
                    builderHandled.header(key, value)
                }
                chain.proceed(builderHandled.build())
            }
            // The body was read above, so the response goes back carrying what was read.
            is PxResult.HandledUnsuccessfully,
            is PxResult.NonPxError -> response.newBuilder().body(responseBody.toResponseBody(response.body?.contentType())).build()
        }
    }
}
