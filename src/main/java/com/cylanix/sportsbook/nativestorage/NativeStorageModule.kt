/*
 * Exposes the shared NativeStorage instance to React Native JavaScript through promise-based
 * methods for reading, writing, removing and listing string entries. Each method fetches
 * NativeStorage.instance and calls into it. It then resolves with a plain value or with a map or
 * array built by Arguments, or rejects with a code and one of the companion's messages. Exceptions
 * thrown inside a method are caught and turned into a rejection. A missing key reads as null in
 * getItem and multiGet but is an error in remove.
 */
package com.cylanix.sportsbook.nativestorage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

import com.facebook.react.module.annotations.ReactModule

/**
 * NAME feeds both the annotation and getName, so the module name JavaScript sees is the same in
 * both places.
 */
@ReactModule(name = NativeStorageModule.NAME)
class NativeStorageModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME: String = "NativeStorageModule"

        // Constants used across methods
        private const val ERROR_UNSUPPORTED_VALUE = "Unsupported value type for SharedPreferences"
        private const val ERROR_KEY_NOT_FOUND = "Key not found in SharedPreferences"
        private const val ERROR_CORRUPTED_VALUE = "Corrupted value type in SharedPreferences"
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun getItem(key: String, promise: Promise) {
        try {
            val storage = NativeStorage.instance

            // Check if key exists
            if (!storage.hasKey(key)) {
                // Resolve null when key doesn't exist
                promise.resolve(null)
                return
            }

            // Retrieve the raw value
            val value = storage.getItem(key)

            // A null here, after hasKey passed, is reported as a corrupted value rather than as a
            // missing key.
            if (value == null) {
                promise.reject(
                    "E_INVALID_TYPE",
                    ERROR_CORRUPTED_VALUE,
                    Exception(ERROR_CORRUPTED_VALUE)
                )
                return
            }

            // Return string as-is
            promise.resolve(value)
        } catch (e: Exception) {
            // Exceptions from the read, such as getString meeting a non-string value, get the same
            // code and message as the null case.
            promise.reject(
                "E_INVALID_TYPE",
                ERROR_CORRUPTED_VALUE,
                e
            )
        }
    }

    @ReactMethod
    fun setItem(key: String, value: String, promise: Promise) {
        try {
            val storage = NativeStorage.instance
            val success = storage.setItem(key, value)

            // success is false when NativeStorage is not initialized or commit fails, and both
            // cases are reported with the unsupported-value message.
            if (success) {
                val result: WritableMap = Arguments.createMap()
                result.putBoolean("success", true)
                result.putString("key", key)
                result.putString("value", value.toString())
                promise.resolve(result)
            } else {
                promise.reject(
                    "E_INVALID_TYPE",
                    ERROR_UNSUPPORTED_VALUE,
                    Exception(ERROR_UNSUPPORTED_VALUE)
                )
            }
        } catch (e: Exception) {
            promise.reject(
                "E_INVALID_TYPE",
                ERROR_UNSUPPORTED_VALUE,
                e
            )
        }
    }

    @ReactMethod
    fun remove(key: String, promise: Promise) {
        try {
            val storage = NativeStorage.instance

            // Removing an absent key rejects, unlike getItem, which resolves null for it.
            if (!storage.hasKey(key)) {
                promise.reject(
                    "E_KEY_NOT_FOUND",
                    ERROR_KEY_NOT_FOUND,
                    Exception(ERROR_KEY_NOT_FOUND)
                )
                return
            }

            // The promise resolves with success true whenever the key existed, whatever
            // NativeStorage.remove returns.
            storage.remove(key)

            val result: WritableMap = Arguments.createMap()
            result.putBoolean("success", true)
            result.putString("key", key)
            result.putString("message", "Key successfully removed")
            promise.resolve(result)
        } catch (e: Exception) {
            promise.reject("E_REMOVE_FAILED", "Failed to remove key", e)
        }
    }

    @ReactMethod
    fun getAllKeys(promise: Promise) {
        try {
            val storage = NativeStorage.instance
            // Keys follow the order of the map SharedPreferences returns. The list is empty if
            // storage is uninitialized or reading all entries fails.
            val keys = storage.getAllKeys()

            val keysArray = Arguments.createArray()
            for (key in keys) {
                keysArray.pushString(key)
            }

            promise.resolve(keysArray)
        } catch (e: Exception) {
            promise.reject("E_GET_ALL_KEYS_FAILED", "Failed to get all keys", e)
        }
    }

    @ReactMethod
    fun multiGet(keys: ReadableArray, promise: Promise) {
        try {
            val result: WritableArray = Arguments.createArray()
            val keyList = mutableListOf<String>()

            // Convert ReadableArray to list of strings
            for (i in 0 until keys.size()) {
                // A null entry becomes the empty-string key, so the output keeps one pair per
                // input position; for example, ["a", null] yields pairs for "a" and "".
                val key = keys.getString(i) ?: ""
                keyList.add(key)
            }

            // Process each key
            for (key in keyList) {
                // Each pair is [key, value or null] in input order, so a key with no stored value
                // gets null rather than failing the whole call.
                val pair: WritableArray = Arguments.createArray()
                pair.pushString(key)

                val storage = NativeStorage.instance
                if (!storage.hasKey(key)) {
                    pair.pushNull()
                } else {
                    val value = storage.getItem(key)
                    if (value == null) {
                        pair.pushNull()
                    } else {
                        pair.pushString(value)
                    }
                }

                result.pushArray(pair)
            }

            promise.resolve(result)
        } catch (e: Exception) {
            promise.reject("E_MULTI_GET_FAILED", "Failed to get multiple keys", e)
        }
    }
}
