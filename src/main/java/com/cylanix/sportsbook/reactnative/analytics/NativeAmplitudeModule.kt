/*
 * Exposes Amplitude experiment data to React Native under the name FDAmplitudeBridge.
 * fetchExperiments gets variants through an asynchronous callback, while getSharedFlags reads
 * flags directly. Both settle the caller's Promise with a map built by convertJsonToMap. That
 * converter and convertJsonArrayToArray call each other to walk nested objects and arrays, copying
 * each value into the matching bridge type.
 */
package com.cylanix.sportsbook.reactnative.analytics

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import org.json.JSONArray
import org.json.JSONObject

class NativeAmplitudeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Converts a JSONArray into an array that can be passed over the react-native bridge
     */
    private fun convertJsonArrayToArray(jsonArray: JSONArray): WritableNativeArray {
        // Recursion depth follows the JSON nesting, and an empty JSON array yields an empty bridge
        // array.
        val array = WritableNativeArray()
        val count = jsonArray.length()
        for (i in 0 until count)
        {
            val value = jsonArray[i]
            // Only Boolean, Int, Double and String get typed pushes; a Long such as 3000000000
            // falls to else and crosses the bridge as the string "3000000000", and JSONObject.NULL
            // becomes the string "null".
            when (value) {
                is JSONObject ->
                    array.pushMap(convertJsonToMap(value))
                is JSONArray ->
                    array.pushArray(convertJsonArrayToArray(value))
                is Boolean ->
                    array.pushBoolean(value)
                is Int ->
                    array.pushInt(value)
                is Double ->
                    array.pushDouble(value)
                is String ->
                    array.pushString(value)
                else ->
                    array.pushString(value.toString())
            }
        }

        return array
    }

    private fun convertJsonToMap(jsonObject: JSONObject): WritableMap {
        val map = Arguments.createMap()
        val keyIterator = jsonObject.keys()
        while (keyIterator.hasNext())
        {
            val key = keyIterator.next()
            val value = jsonObject[key]
            // Same type rules as the array converter, so numbers outside Int, and JSON nulls,
            // arrive in JavaScript as strings.
            when (value) {
                is JSONObject ->
                    map.putMap(key, convertJsonToMap(value))
                is JSONArray ->
                    map.putArray(key, convertJsonArrayToArray(value))
                is Boolean ->
                    map.putBoolean(key, value)
                is Int ->
                    map.putInt(key, value)
                is Double ->
                    map.putDouble(key, value)
                is String ->
                    map.putString(key, value)
                else ->
                    map.putString(key, value.toString())
            }
        }
        return map
    }

    @ReactMethod
    fun fetchExperiments(
        forRegion: String?,
        promise: Promise
    ) {
        SBAmplitude.fetchAmplitudeExperiments(
            forRegion,
            "BRIDGE"
        )
        { variants, _, error ->
            if (error != null)
            {
                promise.reject("Error", error)
            }
            else
            {
                promise.resolve(convertJsonToMap(variants))
            }
        }
    }

    @ReactMethod
    fun getSharedFlags(promise: Promise) {
        // The try covers both the flag read and the conversion, so an exception from either
        // becomes a rejection instead of escaping the bridge call.
        try
        {
            promise.resolve(convertJsonToMap(SBAmplitude.getSharedFlags()))
        }
        catch (exception: Exception)
        {
            // Only the localized message is sent; if it is null, the text ends in "null".
            promise.reject("Error", "Error getting shared amplitude flags: " + exception.localizedMessage)
        }
    }

    /**
     * Returns the module name
     */
    override fun getName(): String {
        // JavaScript finds this module by this string, which differs from the class name.
        return "FDAmplitudeBridge"
    }
}
