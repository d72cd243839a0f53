/*
 * Classifies an OkHttp response by its status code and WWW-Authenticate header.
 */
package com.cylanix.android.realitycheck.api

import okhttp3.Response

class AuthStatusChecker : IAuthStatusChecker {
    override fun checkResponseAuthStatus(response: Response?): AuthStatus =
        if (response?.code != 401) {
            // Any code other than 401, and also a null response, counts as AUTHORIZED.
            AuthStatus.AUTHORIZED
        } else {
            // For a 401 the header scheme decides: Basic gives CLIENT_TOKEN_INVALID, FDToken gives
            // USER_TOKEN_INVALID, and any other or missing header gives UNAUTHORIZED.
            when {
                response.header("WWW-Authenticate")?.startsWith("Basic") == true -> {
                    AuthStatus.CLIENT_TOKEN_INVALID
                }
                response.header("WWW-Authenticate")?.startsWith("FDToken") == true -> {
                    AuthStatus.USER_TOKEN_INVALID
                }
                else -> {
                    AuthStatus.UNAUTHORIZED
                }
            }
        }
}
