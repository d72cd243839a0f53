/*
 * Implements IArgumentsWrapper by delegating directly to React Native's static Arguments factory
 * methods for new writable arrays and maps.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

class ArgumentsWrapper : IArgumentsWrapper {
    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
