/*
 * Extensions for JSONObject: a depth-first search for a key, and a wrapper that turns any
 * exception from a block into null.
 */
package com.cylanix.core.libs.wallet.utils

import org.json.JSONObject

internal fun JSONObject.findKeyRecursively(targetKey: String): String? {
    if (this.has(targetKey)) return this.optString(targetKey)

    for (key in this.keys()) {
        // Only nested objects are searched; arrays are skipped.
        val nestedJson = (this.get(key) as? JSONObject)

        val result = nestedJson?.findKeyRecursively(targetKey)
        if (result != null) return result
    }

    return null
}

internal fun <T> JSONObject.optional(operation: JSONObject.() -> T): T? {
    return runCatching { operation() }.getOrNull()
}
