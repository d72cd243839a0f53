package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.config.CookieWithOptions
import java.util.Date

/**
 * Readers of the plain maps that JS config and plugin objects arrive as: a value of another type
 * counts as absent.
 */
internal fun Map<String, Any?>.getStringFromKey(key: String): String? = this[key] as? String

internal fun Map<String, Any?>.getBooleanFromKey(key: String): Boolean? = this[key] as? Boolean

/**
 * "cookiesWithOptions": [{key, value, options: {domain, expirationDate}}], the expiration date in
 * seconds since the epoch (a number or its text). Entries without a string key and value are
 * dropped; no list gives null.
 */
internal fun Map<String, Any?>.getCookiesWithOptions(): List<CookieWithOptions>? =
    (this["cookiesWithOptions"] as? List<*>)?.mapNotNull { entry ->
        val cookie = entry as? Map<*, *> ?: return@mapNotNull null
        val key = cookie["key"] as? String ?: return@mapNotNull null
        val value = cookie["value"] as? String ?: return@mapNotNull null
        val options = (cookie["options"] as? Map<*, *>)?.let { options ->
            val seconds = when (val date = options["expirationDate"]) {
                is Number -> date.toDouble()
                is String -> date.toDoubleOrNull()
                else -> null
            }
            CookieWithOptions.Options(
                domain = options["domain"] as? String,
                expirationDate = seconds?.let { Date((it * 1000).toLong()) },
            )
        }
        CookieWithOptions(key, value, options)
    }
