/*
 * Builds the JSON text with org.json's JSONObject.
 */
package com.cylanix.coremodules.webview

import org.json.JSONObject

class JSONCreator : IJSONCreator {

    override fun createJSONString(data: Map<String, Any>): String {
        val vals = JSONObject(data)
        return vals.toString()
    }
}
