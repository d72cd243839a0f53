/*
 * Abstracts creation of React Native writable arrays and maps.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {

    fun createArray(): WritableArray

    fun createMap(): WritableMap
}
