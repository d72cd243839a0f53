/*
 * Offers three helpers: one turns a JSONArray into a typed list while skipping JSON nulls, one
 * reads an array field with an empty fallback, and one wraps a JSONObject as an OkHttp request
 * body. The body's media type string is built at runtime by decodeString. decodeString shifts each
 * char, passes it through a transform found by reflection, then rotates and reverses the buffer as
 * asked. Reflected methods are stored in CommonConfigBuilder.methodCache, so only the first lookup
 * per key pays the cost; methodName supplies their names.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState

import java.lang.reflect.Method

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

private const val DECODE_KEY = -778713738

private val methodNameBytes = byteArrayOf()

/**
 * Entries equal to JSONObject.NULL are dropped, so the list can be shorter than the array; the
 * cast to T is unchecked and is not verified here.
 */
inline fun <T, R> JSONArray.mapJsonArray(transformation: (T) -> R): List<R> {
    val list = mutableListOf<R>()

    val length = this.length()
    var i = 0
    while (i < length) {
        val elem = this[i]
        if (elem != JSONObject.NULL) {
            list.add(transformation(elem as T))
        }
        i++
    }
    return list
}

/**
 * optJSONArray yields null when the key is missing or not an array, so callers always get an array
 * they can iterate.
 */
fun JSONObject.getJsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * The decoded string is interned, so repeated calls share one instance; the shift argument works
 * out to 1 because group 0 of packed position 0 is 0.
 */
fun JSONObject.toJsonRequestBody(): RequestBody =
    toString().toRequestBody(
        decodeString(
            true,
            1 - ExpandableListView.getPackedPositionGroup(0L),
            15 - TextUtils.indexOf("", '0', 0, 0),
            149 - (ViewConfiguration.getScrollBarSize() shr 8),
            ""
        ).intern().toMediaType()
    )

/**
 * Decodes an obfuscated string: each char is shifted by [offset] and passed through a
 * looked-up transform, then the result is optionally rotated by [shift] and reversed.
 * The looked-up methods are cached in [CommonConfigBuilder.methodCache].
 */
private fun decodeString(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String): String {
    // Any failure, including one thrown inside a reflected call and wrapped by Method.invoke, is
    // rethrown as its cause when it has one.
    try {
        val source = encoded.toCharArray()
        val state = DecoderState()
        var result = CharArray(length)
        val cache = CommonConfigBuilder.methodCache
        state.index = 0
        // state.index changes only through the reflected advance call below, so the loop's
        // progress depends on that method.
        while (state.index < length) {
            val index = state.index
            state.current = source[index]
            val c = (offset + state.current.code).toChar()
            result[index] = c

            // The first pass loads the owning class and resolves a static method taking two ints,
            // then caches it under this fixed key.
            var transform = cache[597457832]
            if (transform == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = CommonConfigBuilder.loadClass(
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 46,
                    (9460 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 2397
                ) as Class<*>
                transform = owner.getMethod(
                    methodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                cache[597457832] = transform
            }
            // The offset char is only an input here: the transform's result, called with
            // DECODE_KEY, replaces it.
            result[index] = (transform as Method).invoke(null, c.code, DECODE_KEY) as Char

            var advance = cache[182075930]
            if (advance == null) {
                val owner = CommonConfigBuilder.loadClass(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    2532 - Drawable.resolveOpacity(0, 0)
                ) as Class<*>
                advance = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                cache[182075930] = advance
            }
            (advance as Method).invoke(null, state, state)
        }

        // Rotates left by shift; for example "abcde" with shift 2 gives "cdeab". shift larger than
        // length makes arraycopy throw.
        if (shift > 0) {
            state.shift = shift
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }

        // Reversal runs after rotation, so "cdeab" becomes "baedc"; the advance method is normally
        // already cached by the first loop.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                reversed[index] = result[length - index - 1]

                var advance = cache[182075930]
                if (advance == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        Color.red(0) + 48,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        2532 - (Process.myPid() shr 22)
                    ) as Class<*>
                    advance = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                    cache[182075930] = advance
                }
                (advance as Method).invoke(null, state, state)
            }
            result = reversed
        }

        return String(result)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Builds a method name from [methodNameBytes], starting at the char [seed] * 3 + 98.
 */
private fun methodName(count: Int, offset: Int, seed: Int): String {
    // position is raised before any read, so the first delta comes from index 4 - offset*4.
    var position = 3 - offset * 4
    val last = count * 4
    // With count 0 the array holds one byte and the loop returns before reading methodNameBytes;
    // seed 0 yields char code 98, seed 1 code 101.
    var value = seed * 3 + 98
    val source = methodNameBytes
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            // each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later char adds a delta to the previous value; toByte truncates, and the mask above
        // restores 0..255.
        value += source[position]
        index++
    }
}
