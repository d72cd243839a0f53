/*
 * Normalizes JavaScript-style string values: a blank string or any-case "undefined" becomes null.
 */
package com.cylanix.android.awwebview.tools

import java.util.Locale

import org.json.JSONObject

fun String.convertUndefinedToNull(): String? {
    return if (this.lowercase(Locale.ROOT) == "undefined" || this.isBlank()) null else this
}

fun JSONObject.getStringOrNull(key: String): String? {
    // JSON null, blank strings and "undefined" all return null.
    return if (this.isNull(key)) null else this.getString(key).convertUndefinedToNull()
}
