/*
 * Creates React Native writable maps through the Arguments factory, behind the IArgumentsWrapper
 * interface.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

internal class ArgumentsWrapper : IArgumentsWrapper {
    override fun createMap(): WritableMap = Arguments.createMap()
}
