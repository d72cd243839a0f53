/*
 * Converts Kotlin values into React Native bridge types and connects native views to JS event
 * props. pushEventToRN and registerCallbackFor are the two halves of sending a view event to a JS
 * prop. The three converters call one another, so maps, lists and arrays nested to any depth
 * become WritableMap and WritableArray.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import app.view.Maps2

import android.os.Bundle
import android.util.Log
import android.view.View

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

import okhttp3.Cookie

/**
 * Uses domain() rather than hostOnlyDomain(), so the cookie also matches subdomains. OkHttp's
 * build() throws if the domain cannot be canonicalized.
 */
fun cookieFor(key: String, value: String, domain: String): Cookie
        = Cookie.Builder().apply {
    domain(domain)
    name(key)
    value(value)
}.build()

/**
 * The view's context must be a ReactContext, or the cast fails on each invoke. The view's id is
 * the event target, so JS receives args on the prop named jsFunctionPropName of this specific
 * view.
 */
internal fun View.pushEventToRN(jsFunctionPropName: String): Callback =
        object : Callback {
            override fun invoke(args: WritableMap) {
                val reactContext = context as ReactContext
                val reactEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
                reactEventEmitter.receiveEvent(id, jsFunctionPropName, args)
            }
        }

/**
 * Nests jsFunctionPropName under the keys phasedRegistrationNames and bubbled. This is the shape
 * React Native's event registration uses to route a native event to a bubbling JS prop.
 */
fun registerCallbackFor(nativeEventName: String, jsFunctionPropName: String): Pair<String, Any> =
        nativeEventName to Maps2.mapOfOne("phasedRegistrationNames", Maps2.mapOfOne("bubbled", jsFunctionPropName))


/**
 * Values of unlisted types, such as null or Long, are skipped, so their keys are absent. For
 * example, a=1, b=["x",{c=true}], d=null gives {a:1, b:["x",{c:true}]}. Nested maps are cast on
 * the assumption that their keys are Strings.
 */
fun Map<String, Any?>.toWritableMap(): WritableMap {
        val map = Arguments.createMap()
        for ((key, value) in this) {
                when (value) {
                        is Map<*, *> -> map.putMap(key, (value as Map<String, Any?>).toWritableMap())
                        is Array<*> -> map.putArray(key, (value as Array<Any?>).toWriteableArray())
                        is List<*> -> map.putArray(key, (value as List<Any?>).toWriteableArray())
                        is Int -> map.putInt(key, value)
                        is String -> map.putString(key, value)
                        is Boolean -> map.putBoolean(key, value)
                        is Double -> map.putDouble(key, value)
                        is Float -> map.putDouble(key, value.toDouble())
                        is Bundle -> map.putMap(key, Arguments.fromBundle(value))
                }
        }
        return map
}

/**
 * Uses the same type dispatch as toWritableMap. Unlisted elements are skipped, which shifts later
 * indices: [1, null, "x"] becomes [1, "x"]. Each element is logged at verbose level.
 */
internal fun List<Any?>.toWriteableArray(): WritableArray {
        val arr = Arguments.createArray()
        for (value in this) {
                Log.v("UTILS", "list value $value")
                when (value) {
                        is Map<*, *> -> arr.pushMap((value as Map<String, Any?>).toWritableMap())
                        is Array<*> -> arr.pushArray((value as Array<Any?>).toWriteableArray())
                        is List<*> -> arr.pushArray((value as List<Any?>).toWriteableArray())
                        is Int -> arr.pushInt(value)
                        is String -> arr.pushString(value)
                        is Boolean -> arr.pushBoolean(value)
                        is Double -> arr.pushDouble(value)
                        is Float -> arr.pushDouble(value.toDouble())
                        is Bundle -> arr.pushMap(Arguments.fromBundle(value))
                }
        }
        return arr
}

/**
 * Mirrors the List version, because an Array is not a List and needs its own overload.
 */
internal fun Array<Any?>.toWriteableArray(): WritableArray {
        val arr = Arguments.createArray()
        for (value in this) {
                Log.v("UTILS", "list value $value")
                when (value) {
                        is Map<*, *> -> arr.pushMap((value as Map<String, Any?>).toWritableMap())
                        is Array<*> -> arr.pushArray((value as Array<Any?>).toWriteableArray())
                        is List<*> -> arr.pushArray((value as List<Any?>).toWriteableArray())
                        is Int -> arr.pushInt(value)
                        is String -> arr.pushString(value)
                        is Boolean -> arr.pushBoolean(value)
                        is Double -> arr.pushDouble(value)
                        is Float -> arr.pushDouble(value.toDouble())
                        is Bundle -> arr.pushMap(Arguments.fromBundle(value))
                }
        }
        return arr
}
