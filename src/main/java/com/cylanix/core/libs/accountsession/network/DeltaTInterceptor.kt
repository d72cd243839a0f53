/*
 * Passes each response's Date header, which may be null, to the delta-T store once the request
 * completes, and returns the response unchanged.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DeltaTInterceptor(
    private val deltaTStore: IDeltaTStore
): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val serverTime = response.header("Date")

        deltaTStore.update(serverTime)

        return response
    }
}
