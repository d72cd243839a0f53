/*
 * Sends each request with security headers. When the reply is a PX block, it hands the block to
 * the manager, which waits until the challenge is handled, and then sends the request once more
 * with newly built headers. The retry's response is returned even if it is blocked again.
 */
package com.cylanix.sportsbook.core.api.tools

import com.cylanix.sportsbook.core.api.HeaderHandler
import com.cylanix.sportsbook.core.api.evreren.PXFDManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class PXInterceptor(
    private val pxManager: PXFDManager,
    private val headerHandler: HeaderHandler
) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(headerHandler.addSecurityHeaders(chain))

        // The status check runs first, so only 403 bodies are peeked and parsed.
        return if (response.code() == 403 && pxManager.isPXError(response)) {
            pxManager.handleResponse(pxManager.getPXError(response))
            // The rejected response is closed to release its connection before the second proceed.
            response.close()
            chain.proceed(headerHandler.addSecurityHeaders(chain))
        } else response
    }
}
