package com.pelvenor

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Makes the React maps and arrays that the converters fill.
 */
interface ArgumentsWrapper {
    fun createArray(): WritableArray
    fun createMap(): WritableMap
}
