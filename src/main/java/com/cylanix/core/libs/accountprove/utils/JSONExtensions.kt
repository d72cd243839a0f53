/*
 * Runs a JSON read inside runCatching, so any thrown exception yields null.
 */
package com.cylanix.core.libs.accountprove.utils

import org.json.JSONObject

fun <T> JSONObject.optional(operation: JSONObject.() -> T?): T? = runCatching { operation() }.getOrNull()
