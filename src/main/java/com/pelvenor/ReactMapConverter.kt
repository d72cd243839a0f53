/*
 * Converts string maps into React Native writable structures, either as a map with the same keys
 * or as an array of pairs, creating every container through the supplied ArgumentsWrapper.
 */
package com.pelvenor

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

object ReactMapConverter {
    // Converts each entry into a two-element [key, value] array
    fun toNativeArray(map: Map<String, String>, argumentsWrapper: ArgumentsWrapper): WritableArray {
        // For {"a":"1","b":"2"} this yields [["a","1"],["b","2"]], following the map's iteration
        // order.
        val result = argumentsWrapper.createArray()
        map.entries.forEach {
            val pair = argumentsWrapper.createArray()
            pair.pushString(it.key)
            pair.pushString(it.value)
            result.pushArray(pair)
        }
        return result
    }

    fun toNativeMap(map: Map<String, String>, argumentsWrapper: ArgumentsWrapper): WritableMap {
        // Each key and value is copied as a string entry, and an empty map yields an empty
        // WritableMap.
        val result = argumentsWrapper.createMap()
        map.entries.forEach {
            result.putString(it.key, it.value)
        }
        return result
    }
}
