package com.cylanix.libs.aceaium.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * A wrapper class for the Arguments interface.
 *
 * This class provides an abstraction around the Arguments object,
 * allowing for easier testing and decoupling from the direct usage of
 * the Arguments class methods.
 */
class ArgumentsWrapper : IArgumentsWrapper {
    /**
     * Each call returns a new, empty map, so nothing is shared between calls.
     */
    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
