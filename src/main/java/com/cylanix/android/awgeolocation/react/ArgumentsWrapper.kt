package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Convenience bridge wrapper to create Arguments from the Arguments class.
 */
class ArgumentsWrapper : IArgumentsWrapper {

    /**
     * Returns a new empty array from each call; the map factory below works the same way.
     */
    override fun createArray(): WritableArray = Arguments.createArray()

    override fun createMap(): WritableMap = Arguments.createMap()
}
