/*
 * Checks whether a string parses as a JSON object; JSON arrays and malformed text both give false.
 */
package com.cylanix.android.awwebview.tools

import org.json.JSONException
import org.json.JSONObject

internal fun String.isValidJson(): Boolean {
    return try {
        JSONObject(this)
        true
    } catch (ex: JSONException) {
        false
    }
}
