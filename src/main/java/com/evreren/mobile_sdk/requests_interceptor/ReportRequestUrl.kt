/*
 * Passes this request's URL to the shared block handler's report call when a handler is set.
 */
package com.evreren.mobile_sdk.requests_interceptor

import okhttp3.Request

class ReportRequestUrl(
    private val request: Request
) {
    suspend fun report() {
        RequestsInterceptor.blockHandler?.report(request.url.toUrl())
    }
}
