/*
 * Four authorization outcomes, chosen by AuthStatusChecker from a response.
 */
package com.cylanix.android.realitycheck.api

enum class AuthStatus {
    AUTHORIZED,
    CLIENT_TOKEN_INVALID,
    USER_TOKEN_INVALID,
    UNAUTHORIZED
}
