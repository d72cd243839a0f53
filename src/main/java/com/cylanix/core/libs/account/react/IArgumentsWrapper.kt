/*
 * Builds empty writable bridge maps and arrays for the conversion helpers.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createArray(): WritableArray
    fun createMap(): WritableMap
}
