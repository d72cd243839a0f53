/*
 * Closed set of authentication modes; only UseToken carries data, a session id and an auth token.
 */
package com.cylanix.coremodules.webview

sealed class AuthMode {
    object Normal : AuthMode()
    object Clear : AuthMode()
    object Silent : AuthMode()
    object Current : AuthMode()
    data class UseToken(val sessionId: String, val authToken: String) : AuthMode()
}
