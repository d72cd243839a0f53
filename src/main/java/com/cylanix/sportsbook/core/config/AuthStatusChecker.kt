/*
 * Classifies a response for AuthInterceptor: a null response or any code but 401 counts as
 * authorized, and a 401 is split by the scheme in its WWW-Authenticate header.
 */
package com.cylanix.sportsbook.core.config

import com.cylanix.android.core.EventBus
import okhttp3.Response

/**
 * Util checker for finding auth status in a [Response].
 */
class AuthStatusChecker(private val bus: EventBus) {

    /**
     * Check and return [AuthStatus] for this [Response].
     */
    fun checkResponseAuthStatus(response: Response?): AuthStatus {
        return if (response != null && response.code == 401) {
            when {
                // Basic marks the client credential as rejected and FDToken the user token; a
                // missing header or any other scheme gives UNAUTHORIZED.
                response.header("WWW-Authenticate")?.startsWith("Basic") ?: false -> AuthStatus.CLIENT_TOKEN_INVALID
                response.header("WWW-Authenticate")?.startsWith("FDToken") ?: false -> AuthStatus.USER_TOKEN_INVALID
                else -> AuthStatus.UNAUTHORIZED
            }
        } else {
            AuthStatus.AUTHORIZED
        }
    }

    companion object {
        @JvmStatic
        fun create(bus: EventBus) = AuthStatusChecker(bus)
    }
}
