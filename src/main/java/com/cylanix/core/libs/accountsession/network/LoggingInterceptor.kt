/*
 * Logs one info event for each completed response, with its status code, method and URL cut to 150
 * characters, and returns the response unchanged.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor(
    private val logSessionEventUseCase: LogSessionEventUseCase
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val limit = 150 // characters.
        val url = kotlin.runCatching {
            response.request.url.toString().take(limit)
        }.getOrNull()?.let {
            // A URL of exactly 150 characters also gets the ellipsis, since take leaves it the
            // same length as a longer URL that was cut. For example, a 200-character URL becomes
            // 150 characters plus an ellipsis.
            when (it.length) {
                limit -> "$it…" // Append ellipsis to indicate content has been omitted.
                else -> it
            }
        }

        logSessionEventUseCase.logEvent(
            "info",
            "API response received. Code: ${response.code} " +
                    "Request: ${response.request.method} $url"
        )

        return response
    }

    companion object
}
