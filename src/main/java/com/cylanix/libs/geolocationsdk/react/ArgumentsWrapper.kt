/*
 * Wraps React Native's Arguments factory behind IArgumentsWrapper, so callers get new writable
 * arrays and maps through an interface.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

class ArgumentsWrapper: IArgumentsWrapper {

    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
