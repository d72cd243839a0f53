/*
 * Lets callers get new React Native writable arrays and maps through an injectable object.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createArray(): WritableArray
    fun createMap(): WritableMap
}
