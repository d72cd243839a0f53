/*
 * Serializes a Map<String, String?> to JSON object text with org.json, writing each null value as
 * an empty string. A null map returns an empty string rather than null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

class MapStringStringTypeConverter {
    companion object {

        @JvmStatic
        fun toJson(entries: Map<String, String?>?): String {
            stateA = (stateB + 71) % 128
            if (entries == null) {
                return ""
            }
            val jsonObject = JSONObject()
            // Map keys are unique, so each put adds a new JSON key and never overwrites an earlier
            // one.
            for ((key, value) in entries) {
                if (value != null) {
                    jsonObject.put(key, value)
                    continue
                }
                jsonObject.put(key, "")
                stateB = (stateA + 85) % 128
            }
            val json = jsonObject.toString()
            return json
        }

        private var stateA = 1

        private var stateB = 0
    }
}
