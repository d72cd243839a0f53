/*
 * Implements IArgumentsWrapper by passing both conversions to React Native's
 * Arguments.makeNativeMap, which turns Kotlin maps into WritableMap objects.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class ArgumentsWrapper : IArgumentsWrapper {
    override fun convertConfigMapToNativeMap(map: Map<String, Any?>): WritableMap {
        return Arguments.makeNativeMap(map)
    }

    override fun makeNativeMap(map: Map<String, String>?): WritableMap {
        return Arguments.makeNativeMap(map)
    }
}
