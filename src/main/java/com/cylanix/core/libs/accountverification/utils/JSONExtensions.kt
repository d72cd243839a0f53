package com.cylanix.core.libs.accountverification.utils

import org.json.JSONObject

/**
 * Runs [operation] on this object and returns its result, or null if it throws.
 */
internal fun <T> JSONObject.optional(operation: (json: JSONObject) -> T): T? {
    return try {
        operation(this)
    } catch (@Suppress("UNUSED_VARIABLE") e: Throwable) {
        null
    }
}
