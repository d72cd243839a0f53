/*
 * Declares conversions from Kotlin maps to React Native WritableMap values.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun convertConfigMapToNativeMap(map: Map<String, Any?>): WritableMap
    fun makeNativeMap(map: Map<String, String>?): WritableMap
}
