/*
 * Adds a JSON content type, a Basic client credential and, when one exists, the user's
 * X-Auth-Token header to every outgoing request, then inspects the response. AuthStatusChecker
 * classifies a 401 by its WWW-Authenticate scheme, and the matching failure event is posted on the
 * bus. The response itself is always returned to the caller unchanged.
 */
package com.cylanix.sportsbook.core.api.tools

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.events.AuthFailed
import com.cylanix.sportsbook.events.ClientAuthFailed
import com.cylanix.sportsbook.events.UserAuthFailed
import com.cylanix.utils.isNotNullOrBlank
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor responsible for sending authentication headers with the request and posting auth failure events.
 */
class AuthInterceptor(private val bus: EventBus,
                      private val provider: AuthProvider,
                      private val authChecker: AuthStatusChecker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "Basic ${provider.basicAuthToken()}")

        // X-Auth-Token is added only for a non-blank token; otherwise the request carries just the
        // Basic client header.
        if (provider.authToken().isNotNullOrBlank()) {
            requestBuilder.header("X-Auth-Token", provider.authToken())
        }

        val response = chain.proceed(requestBuilder.build())

        // Events are posted after proceed returns, so listeners react while the caller still
        // receives the 401 response as is.
        when (authChecker.checkResponseAuthStatus(response)) {
            AuthStatus.CLIENT_TOKEN_INVALID -> bus.post(ClientAuthFailed)
            AuthStatus.USER_TOKEN_INVALID -> bus.post(UserAuthFailed)
            AuthStatus.UNAUTHORIZED -> bus.post(AuthFailed)
            else -> {}
        }
        return response
    }
}
