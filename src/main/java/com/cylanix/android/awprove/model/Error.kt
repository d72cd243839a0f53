package com.cylanix.android.awprove.model

import org.json.JSONObject

/**
 * One entry of an "errors" list sent back to the page: {"code": ..., "message": ...}.
 */
class Error(code: String, message: String) : JSONObject() {
    init {
        put("code", code)
        put("message", message)
    }
}
