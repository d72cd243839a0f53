/*
 * Creates React Native WritableMap objects through Arguments, for the module that receives
 * IArgumentsWrapper in its constructor.
 */
package com.cylanix.coremodules.regions.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

internal class ArgumentsWrapper : IArgumentsWrapper {
    override fun createMap(): WritableMap = Arguments.createMap()
}
