/*
 * Builds a map from a FanIdQrCode's seven fields, with each key produced at run time by passing a
 * string literal and an offset to decodeString. decodeString expands the literal through
 * DecodeState, replaces each character after the first four using a method loaded by reflection,
 * and advances DecodeState through a second reflective method whose name buildString assembles.
 * Both Method objects are stored in CommonConfigBuilder.methodCache, so the class lookup happens
 * only on the first call for each id. The top-level counters are shared mutable fields that every
 * call writes.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

private var dataBytes: ByteArray? = byteArrayOf()
private var seed: Int = 52

private var counterA: Int = 0
private var counterB: Int = 1

private var cursor: Int = 0
private var step: Int = 1

private var key: Long = 6628606709751115297L

/**
 * Decodes an obfuscated string literal and stores the result at index 0 of [result].
 * Reflective failures are rethrown with their cause unwrapped.
 */
private fun decodeString(
    stringLiteral: String?,
    offset: Int,
    result: Array<Any?>
) {
    counterB = (counterA + 3) % 128
    val chars = stringLiteral?.toCharArray()
    val state = DecodeState()
    // The first four buffer entries form a header: decoding starts at position 4, each character
    // is XORed with buffer[index % 4], and the header is dropped from the returned string.
    val buffer = DecodeState.expand(key xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)
    state.position = 4
    // The loop ends once state.position reaches the buffer size, and only the second reflective
    // call advances that position, so that call must run on every pass.
    while (true) {
        val index = state.position
        if (index >= buffer.size) {
            break
        }
        counterA = (counterB + 1) % 128
        // This is the character's place in the returned string, so buffer index 6 maps to output
        // index 2.
        val outputIndex = index - 4
        state.outputIndex = outputIndex
        val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
        val position = outputIndex.toLong()
        val currentKey = key
        val cache = CommonConfigBuilder.methodCache
        val decoded: Char = try {
            // The class and Method are resolved once and then reused from the cache under this id.
            var method = cache[-1815179041]
            if (method == null) {
                val cipherClass = CommonConfigBuilder.loadClass(
                    79 - View.getDefaultSize(0, 0),
                    (48234 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                    445 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>
                // getMethod needs the primitive long class to match a (long, long, long)
                // signature, because boxed Long would not match it.
                val longType = Long::class.javaPrimitiveType
                method = cipherClass.getMethod("", longType, longType, longType)
                cache[-1815179041] = method
            }
            (method as Method).invoke(null, mixed, position, currentKey) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exception in InvocationTargetException, so
            // rethrowing the cause surfaces the callee's own error.
            throw e.cause ?: e
        }
        // Each decoded character overwrites its input in place, so from index 4 onward the buffer
        // ends up holding the result.
        buffer[index] = decoded
        try {
            var method = cache[-510646515]
            if (method == null) {
                val classStart = 86 - TextUtils.lastIndexOf("", '0', 0)
                val classMarker = (-1 - MotionEvent.axisFromString("")).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val stepClass = CommonConfigBuilder.loadClass(
                    classStart,
                    classMarker,
                    956 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                ) as Class<*>
                val zero: Byte = 0
                // The method name is assembled by buildString, and the method takes two Object
                // parameters, so the same state object is passed for both.
                method = stepClass.getMethod(buildString(zero, zero.toInt(), zero), Any::class.java, Any::class.java)
                cache[-510646515] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        counterB = (counterA + 33) % 128
    }
    // This skips the four header entries, so an expanded buffer of length 4 gives an empty string.
    result[0] = String(buffer, 4, buffer.size - 4)
}

/**
 * Convert this QR code to a map of code field names to their values.
 */
fun FanIdQrCode.toMap(): Map<String, String> {
    cursor = (step + 1) % 128
    val packedPositionType = ExpandableListView.getPackedPositionType(0L)
    val templateKey = arrayOfNulls<Any>(1)
    // Each key decodes from a literal and a different offset, and each offset is computed from a
    // platform call on fixed arguments.
    decodeString("", packedPositionType, templateKey)
    // intern() lets equal keys share one String instance, and the cast assumes decodeString filled
    // slot 0.
    val templatePair = (templateKey[0] as String).intern() to template
    val customerIdKey = arrayOfNulls<Any>(1)
    decodeString("", Gravity.getAbsoluteGravity(0, 0), customerIdKey)
    val customerIdPair = (customerIdKey[0] as String).intern() to customerId
    val nameKey = arrayOfNulls<Any>(1)
    decodeString("", -16777216 - Color.rgb(0, 0, 0), nameKey)
    val namePair = (nameKey[0] as String).intern() to name
    val dateOfBirthKey = arrayOfNulls<Any>(1)
    decodeString("", (ViewConfiguration.getWindowTouchSlop() shr 8), dateOfBirthKey)
    val dateOfBirthPair = (dateOfBirthKey[0] as String).intern() to dateOfBirth
    val clientIdKey = arrayOfNulls<Any>(1)
    decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 0x18), clientIdKey)
    val clientIdPair = (clientIdKey[0] as String).intern() to clientID
    val ticketNumberKey = arrayOfNulls<Any>(1)
    decodeString("", KeyEvent.keyCodeFromString(""), ticketNumberKey)
    val ticketNumberPair = (ticketNumberKey[0] as String).intern() to ticketNumber
    val sectionKey = arrayOfNulls<Any>(1)
    decodeString("", KeyEvent.getDeadChar(0, 0), sectionKey)
    val sectionPair = (sectionKey[0] as String).intern() to section
    // mapOf keeps insertion order, and if two decoded keys were equal, the later pair would
    // replace the earlier one.
    val tmp0_mapOf = mapOf<String, String>(
        templatePair,
        customerIdPair,
        namePair,
        dateOfBirthPair,
        clientIdPair,
        ticketNumberPair,
        sectionPair
    )
    val next = step + 47
    cursor = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    } else {
        return tmp0_mapOf
    }
}

/**
 * Builds bytes as a running sum that starts at 116 - base*3 and adds dataBytes[sourceIndex] for
 * each later byte, giving length*4 + 1 bytes. When length is 0, as in the call above, one byte is
 * written and dataBytes is never read.
 */
private fun buildString(base: Byte, start: Int, length: Byte): String {
    var current = 116 - (base * 3)
    val source: ByteArray? = dataBytes
    var sourceIndex = 3 - (start * 2)
    val lastIndex = length * 4
    val bytes = ByteArray(lastIndex + 1)
    var index = 0
    if (source == null) {
        current += sourceIndex
    }
    while (true) {
        sourceIndex++
        bytes[index] = current.toByte()
        val nextIndex = index + 1
        if (index == lastIndex) {
            break
        }
        current = source!![sourceIndex] + current
        index = nextIndex
    }
    // The String(byte[], hibyte) constructor puts each byte into the low 8 bits of a char and 0
    // into the high 8 bits.
    return (java.lang.String(bytes, 0) as String)
}
