/*
 * Converts a Map<String, Float> to and from JSON object text with org.json. Null input gives null
 * in both directions, and each call steps this class's own counter pair.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

class MapStringFloatTypeConverter {
    companion object {

        @JvmStatic
        fun fromJson(serializedString: String?): Map<String, Float>? {
            stateA = (stateB + 49) % 128
            if (serializedString == null) {
                return null
            }
            val mutableMap: MutableMap<String, Float> = LinkedHashMap()
            // Malformed text makes JSONObject throw JSONException; the LinkedHashMap keeps keys in
            // the order JSONObject yields them.
            val jsonObject = JSONObject(serializedString)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // An empty string becomes 0.0f. Anything else goes through toFloat, which throws
                // NumberFormatException on non-numeric text. For example, {"w":"1.5"} gives 1.5f
                // and {"w":""} gives 0.0f.
                mutableMap[key] = if (jsonObject.getString(key).length > 0) {
                    val value = jsonObject.getString(key).toFloat()
                    stateA = (stateB + 121) % 128
                    value
                } else 0.0f
                stateA = (stateB + 23) % 128
            }
            return mutableMap
        }

        @JvmStatic
        fun toJson(record: Map<String, Float?>?): String? {
            stateA = (stateB + 57) % 128
            if (record == null) {
                return null
            }
            val jsonObject = JSONObject()
            val iterator = record.entries.iterator()
            while (iterator.hasNext()) {
                val i = stateB + 115
                stateA = i % 128
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                if (i % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // A null value is written as "", which fromJson reads back as 0.0f, so a null
                // comes back as 0.0f after a round trip. A NaN or infinite value makes
                // JSONObject.put throw JSONException.
                if (value != null) {
                    jsonObject.put(key, value)
                    continue
                }
                jsonObject.put(key, "")
            }
            val json = jsonObject.toString()
            stateB = (stateA + 1) % 128
            return json
        }

        private var stateA = 0

        private var stateB = 1
    }
}
