/*
 * Converts between AuthMode values and plain maps keyed by id, reading a nested authMode entry
 * from a config map and writing the same shape back.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.AuthMode

internal fun Map<String, Any?>.getAuthMode(): AuthMode {
    val authMap = this["authMode"] as? Map<String, Any> ?: emptyMap()

    // A missing authMode entry or id reads as normal, and any unknown id also maps to Normal.
    return when (val id = (authMap["id"] ?: "normal")) {
        "useToken" -> {
            val sessionId = authMap["sessionId"] as String?
            val authToken = authMap["authToken"] as String?

            if (sessionId != null && authToken != null) {
                AuthMode.UseToken(sessionId, authToken)
            } else {
                AuthMode.Normal
            }
        }

        else -> when (id) {
            "normal" -> AuthMode.Normal
            "silent" -> AuthMode.Silent
            "current" -> AuthMode.Current
            "clear" -> AuthMode.Clear
            else -> AuthMode.Normal
        }
    }
}

internal fun AuthMode.toMap(): Map<String, Any> =
    when (this) {
        AuthMode.Normal -> mapOf("id" to "normal")
        AuthMode.Silent -> mapOf("id" to "silent")
        AuthMode.Current -> mapOf("id" to "current")
        AuthMode.Clear -> mapOf("id" to "clear")
        is AuthMode.UseToken -> mapOf(
            "id" to "useToken",
            "sessionId" to sessionId,
            "authToken" to authToken
        )
    }
