/*
 * Converts a Kotlin map into a React Native WritableMap through Arguments.makeNativeMap.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

fun Map<String, Any?>.toWritableMap() : WritableMap = Arguments.makeNativeMap(this)
