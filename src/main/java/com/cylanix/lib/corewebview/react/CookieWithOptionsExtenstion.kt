package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.config.CookieWithOptions

/**
 * A null options gives null domain and expiration; expiration time is divided by 1000 and
 * stringified, so 1500 becomes "1".
 */
internal fun CookieWithOptions.toMap(): Map<String, Any> =
    mapOf(
        "key" to key,
        "value" to value,
        "options" to mapOf(
            "domain" to options?.domain,
            "expirationDate" to options?.expirationDate?.time?.div(1000)?.toString()
        )
    )

internal fun List<CookieWithOptions>.toMap(): List<Map<String, Any>> =
    this.map { it.toMap() }
