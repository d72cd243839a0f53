/*
 * Null-tolerant JSONObject readers: getStringOrNull returns null for a missing or JSON-null key,
 * and optional turns any exception thrown by a read into null.
 */
package com.cylanix.core.libs.accountsession.utils

import org.json.JSONObject

internal fun JSONObject.getStringOrNull(key: String): String? {
    return if (this.isNull(key)) {
        null
    } else {
        this.getString(key)
    }
}

internal fun <T> JSONObject.optional(operation: JSONObject.() -> T): T? =
    kotlin.runCatching { this.operation() }.getOrNull()
