package com.cylanix.libs.aceaium.react

import com.facebook.react.bridge.WritableMap

/**
 * A wrapper interface for the Arguments class.
 *
 * This interface provides an abstraction around the Arguments object,
 * allowing for easier testing and decoupling from the direct usage of
 * the Arguments class methods.
 */
interface IArgumentsWrapper {
    /**
     * Creates a new map.
     *
     * @return A WritableMap instance.
     */
    fun createMap(): WritableMap
}
