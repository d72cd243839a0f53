/*
 * Represents a session as an id paired with a token.
 */
package com.cylanix.coremodules.webview

interface ICoreWebViewSession {
    val sessionId: String
    val token: String
}
