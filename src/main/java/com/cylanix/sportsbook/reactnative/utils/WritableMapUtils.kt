/*
 * Converts Kotlin lists and maps into React Native bridge arrays and maps, recursing into nested
 * maps and ArrayLists so a whole tree can be passed to JS as one value.
 */
package com.cylanix.sportsbook.reactnative.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

object WritableMapUtils {

    fun convertListToWritableArray(list: ArrayList<Any>): WritableArray {
        val writableArray = Arguments.createArray()
        // Nested maps are cast unchecked as having String keys. Types without a bridge counterpart
        // are stored as their toString text: a Long 5 becomes "5", and a List that is not an
        // ArrayList becomes its printed form.
        list.forEach { item ->
            when (item) {
                is String -> writableArray.pushString(item)
                is Int -> writableArray.pushInt(item)
                is Double -> writableArray.pushDouble(item)
                is Boolean -> writableArray.pushBoolean(item)
                is Map<*, *> -> writableArray.pushMap(convertMapToWritableMap(item as Map<String, Any>))
                is ArrayList<*> -> writableArray.pushArray(convertListToWritableArray(item as ArrayList<Any>))
                else -> writableArray.pushString(item.toString())
            }
        }
        return writableArray
    }

    fun convertMapToWritableMap(map: Map<String, Any?>): WritableMap {
        val writableMap = Arguments.createMap()
        for ((key, value) in map) {
            // A null value matches no typed branch and is stored as the string "null".
            when (value) {
                is String -> writableMap.putString(key, value as String?)
                is Int -> writableMap.putInt(key, (value as Int?)!!)
                is Double -> writableMap.putDouble(key, (value as Double?)!!)
                is Boolean -> writableMap.putBoolean(key, (value as Boolean?)!!)
                is Map<*, *> -> writableMap.putMap(
                    key,
                    convertMapToWritableMap(value as Map<String, Any>)
                )

                is ArrayList<*> -> writableMap.putArray(
                    key,
                    convertListToWritableArray(value as ArrayList<Any>)
                )

                else -> writableMap.putString(key, value.toString())
            }
        }
        return writableMap
    }
}
