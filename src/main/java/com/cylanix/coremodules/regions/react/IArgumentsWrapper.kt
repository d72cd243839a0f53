/*
 * Abstraction over creating WritableMap objects, implemented by ArgumentsWrapper.
 */
package com.cylanix.coremodules.regions.react

import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createMap(): WritableMap
}
