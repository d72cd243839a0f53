@file:JvmName("TokenKt")

package com.cylanix.core.libs.accountsession.model

import android.util.Base64

// Returns the decoded payload segment of the JWT, or null if it does not have three parts.
internal fun Token.decode(): String? {
    val parts = jwt.split(".").toTypedArray()

    if (parts.size != 3) {
        return null
    }

    val payload = parts[1]
    // URL_SAFE matches the JWT base64url alphabet; malformed input makes Base64.decode throw
    // IllegalArgumentException.
    val decoded = Base64.decode(payload.toByteArray(charset("UTF-8")), Base64.URL_SAFE)
    return String(decoded, charset("UTF-8"))
}
