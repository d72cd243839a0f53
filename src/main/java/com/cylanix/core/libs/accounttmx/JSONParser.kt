/*
 * Turns a JSON object string into a map of its top-level keys using org.json; text that JSONObject
 * cannot parse gives an empty map.
 */
package com.cylanix.core.libs.accounttmx

import org.json.JSONObject

internal class JSONParser : IJSONParser {
    override fun parse(data: String): Map<String, Any> = buildMap {
        try {
            val jsonObject = JSONObject(data)
            for (key in jsonObject.keys()) {
                put(key, jsonObject[key])
            }
        } catch (e: Exception) {
            emptyMap<String, Any>()
        }
    }
}
