/*
 * Contract for a component that supplies a vid, per-URL request headers, handling of failed
 * responses, a stream of Event values and an OkHttp interceptor.
 */
package com.cylanix.coremodules.px.contract

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

import okhttp3.Interceptor

interface ICorePx {
    fun getVid(): String
    fun setUserId(userId: String?)
    fun getRequestHeadersAsync(url: String): Deferred<Map<String, String>>
    /**
     * The result is Deferred, so callers await it to learn whether new headers were produced.
     */
    fun handleFailedRequestAsync(statusCode: Int, responseBody: String): Deferred<PxResult>
    val events: Flow<Event>
    val pxInterceptor: Interceptor
}
