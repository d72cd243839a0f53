/*
 * Builds a Configuration from a JS-supplied ReadableMap and returns null as soon as a required key
 * or a mapping entry is missing or not recognised. toConfiguration reads the three top-level keys
 * and passes the mappings array to parseMappings, which resolves each entry's type string through
 * getEnvironmentClass.
 */
package com.pelvenor

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.px.Configuration

object ConfigurationConverter {
    /**
     * Maps the "type" string to an Environment subclass, so {"type":"qa"} gives Environment.QA; a
     * missing or unknown type gives null.
     */
    fun getEnvironmentClass(value: ReadableMap): Class<out Environment>? {
        return when (value.getString("type")) {
            "custom" -> Environment.Custom::class.java
            "devStack" -> Environment.DevStack::class.java
            "cert" -> Environment.Cert::class.java
            "qa" -> Environment.QA::class.java
            "prod" -> Environment.Prod::class.java
            else -> null
        }
    }

    private fun parseMappings(mappingsArray: ReadableArray): Map<Class<out Environment>, String>? {
        // An empty array is treated as invalid, just like a bad entry.
        if (mappingsArray.size() == 0) return null
        val mappings = mutableMapOf<Class<out Environment>, String>()
        for (i in 0 until mappingsArray.size()) {
            val mapping = mappingsArray.getMap(i)
            val environment = mapping?.let { getEnvironmentClass(it) }
            val appId = mapping?.getString("appId")
            // One entry without a known type or an appId discards the whole array rather than just
            // that entry; if a type repeats, its last appId wins.
            if (environment != null && appId != null) {
                mappings[environment] = appId
            } else {
                return null
            }
        }
        return mappings
    }

    fun toConfiguration(config: ReadableMap): Configuration? {
        // Keys are checked in this order, and the first missing one ends the conversion.
        val mappingsArray = config.getArray("mappings") ?: return null
        val startWith = config.getString("startWith") ?: return null
        val fallback = config.getString("fallback") ?: return null
        val mappings = parseMappings(mappingsArray) ?: return null
        return Configuration(mappings, startWith, fallback)
    }
}
