/*
 * Supplies writable maps to the converters, so how maps are created can be swapped.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.WritableMap

internal interface IArgumentsWrapper {
    fun createMap(): WritableMap
}
