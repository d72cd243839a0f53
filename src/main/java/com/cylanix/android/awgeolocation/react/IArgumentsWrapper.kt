/*
 * Abstracts creation of the React bridge's writable maps and arrays.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

internal interface IArgumentsWrapper {
  fun createArray(): WritableArray
  fun createMap(): WritableMap
}
