/*
 * Adds a Basic Authorization header to each request, replacing any header already there. The token
 * is read from the provider per request, so a change applies to later calls.
 */
package com.cylanix.android.realitycheck.api

import okhttp3.Interceptor
import okhttp3.Response

internal class RCAuthInterceptor(private val provider: IAuthProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Basic ${provider.basicAuthToken}")
                .build()
        )
    }
}
