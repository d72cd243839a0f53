/*
 * Adds JSON and credential headers to every outgoing OkHttp request and turns authentication
 * failures in responses into event-bus posts. Credentials come from IAuthProvider on each call, so
 * later token changes apply to the next request. The response always goes back to the caller
 * unchanged; the posted events are the only side effect.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.AuthFailed
import com.cylanix.libs.geolocationsdk.events.ClientAuthFailed
import com.cylanix.libs.geolocationsdk.events.UserAuthFailed
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val bus: EventBus,
    private val provider: IAuthProvider,
    private val authChecker: GeoUtilsAuthStatusChecker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the original request already had for these names.
        val requestBuilder = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Authorization", "Basic ${provider.basicAuthToken()}")

        // The user token header is added only when a non-blank token exists, so requests made
        // before a session is set carry just Basic auth.
        if (provider.authToken().isNotNullOrBlank()) {
            requestBuilder.header("X-Auth-Token", provider.authToken())
        }

        val response = chain.proceed(requestBuilder.build())

        // Every status is handled, and the AUTHORIZED branch is an empty no-op.
        when (authChecker.checkResponseAuthStatus(response)) {
            GeoUtilsAuthStatus.UNAUTHORIZED -> {
                bus.post(AuthFailed)
            }
            GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> {
                bus.post(ClientAuthFailed)
            }
            GeoUtilsAuthStatus.USER_TOKEN_INVALID -> {
                bus.post(UserAuthFailed)
            }
            GeoUtilsAuthStatus.AUTHORIZED -> {}
        }

        // The response is returned even on auth failure, so callers still see the original status
        // and body.
        return response
    }
}
