/*
 * Implements ArgumentsWrapper with React Native's Arguments factories, so converters create
 * writable maps and arrays through an injectable interface.
 */
package com.pelvenor

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

class ReactArgumentsWrapper : ArgumentsWrapper {
    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
