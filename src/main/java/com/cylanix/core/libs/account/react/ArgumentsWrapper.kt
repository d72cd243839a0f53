/*
 * Creates React Native bridge maps and arrays through Arguments, so code typed against
 * IArgumentsWrapper can be given another builder.
 */
package com.cylanix.core.libs.account.react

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
