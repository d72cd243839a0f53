package com.cylanix.sportsbook.core.config

/**
 * Info on auth status returned from a [Response].
 */
enum class AuthStatus {
    /**
     * AuthInterceptor posts an event for every value except AUTHORIZED.
     */
    AUTHORIZED, CLIENT_TOKEN_INVALID, USER_TOKEN_INVALID, UNAUTHORIZED
}
