package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awsdkutils.arch.utils.Base64

/**
 * Only splitting and decoding happen here; the third (signature) part is never read, and any token
 * without exactly two dots yields null.
 */
internal class JWTHandler {
    internal companion object {
        // Returns the decoded middle (payload) part of a three-part token, or null otherwise.
        fun splitAndDecode(jwt: String?): String? = jwt?.split('.')?.toTypedArray()?.takeIf { it.size == 3 }
            ?.let { Base64.decodeToString(it[1], 8) }
    }
}
