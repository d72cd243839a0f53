/*
 * Converts a Map<String, Boolean> to and from JSON object text with org.json. Null input gives
 * null in both directions, and each call steps this class's own stateA and stateB counters.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

class MapStringBooleanTypeConverter {
    companion object {

        @JvmStatic
        fun fromJson(serializedString: String?): Map<String, Boolean>? {
            if (serializedString == null) {
                stateA = (stateB + 91) % 128
                return null
            }
            val mutableMap: MutableMap<String, Boolean> = LinkedHashMap()
            // Malformed text makes JSONObject throw JSONException. The LinkedHashMap keeps keys in
            // the order JSONObject yields them.
            val jsonObject = JSONObject(serializedString)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getString turns a JSON true into "true", and toBoolean is true only for "true"
                // in any letter case. So {"a":true} gives true, {"a":"yes"} gives false, and an
                // empty key always maps to false.
                mutableMap[key] = if (key.length > 0) {
                    stateA = (stateB + 9) % 128
                    jsonObject.getString(key).toBoolean()
                } else false
                stateB = (stateA + 115) % 128
            }
            return mutableMap
        }

        @JvmStatic
        fun toJson(map: Map<String, Boolean>?): String? {
            val i = stateB + 39
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            if (map == null) {
                return null
            }
            val jsonObject = JSONObject()
            for ((key, value) in map) {
                jsonObject.put(key, value)
                stateA = (stateB + 111) % 128
            }
            return jsonObject.toString()
        }

        private var stateA = 0

        private var stateB = 1
    }
}
