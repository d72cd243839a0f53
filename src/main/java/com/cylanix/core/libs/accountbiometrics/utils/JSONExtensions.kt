package com.cylanix.core.libs.accountbiometrics.utils

import org.json.JSONObject

/**
 * Runs [operation] on this JSONObject and returns null instead of throwing when it fails.
 */
internal fun <T> JSONObject.optional(operation: JSONObject.() -> T?): T? {
    // Catches every Throwable, so a failure and a genuine null both return null.
    return runCatching { operation(this) }.getOrNull()
}
