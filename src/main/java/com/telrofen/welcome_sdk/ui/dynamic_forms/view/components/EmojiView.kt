/*
 * Renders text with a style derived from the caller's style, and decodes strings from a shared
 * char array to use as trace names. EmojiView builds change flags from `changed` and `defaults`.
 * It skips the body when the composer reports no work; otherwise it calls TextKt.b with a restyled
 * copy. It then registers a lambda that calls itself again. decodeString slices `secret` after
 * passing characters through cached reflective transforms, then optionally rotates, reverses and
 * shifts them, while getMessage builds the names used for those lookups. The file-level step
 * counters are shared mutable state, kept in 0..127 by `% 128`, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.material3.TextKt
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.text.A_2
import androidx.compose.ui.text.e_2
import androidx.compose.ui.text.t_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder

import java.lang.reflect.Method

/**
 * Byte deltas that getMessage adds up into name bytes; decodeString also uses its size to derive
 * the arguments for one lookup.
 */
private var nameTable: ByteArray? = byteArrayOf()
/**
 * decodeString subtracts 4 and then 3 from this value to get the getMessage arguments for the
 * holder-advance method.
 */
private var nameSeed = 7
/**
 * decodeStepA and decodeStepB start at 0 and 1 and only ever get positive amounts added before `%
 * 128`, so they never go negative.
 */
private var decodeStepA = 0
private var decodeStepB = 1
private var viewStepA = 0
private var viewStepB = 1
/**
 * Source characters for decodeString; when non-null, every character is mapped through a
 * reflective transform before the slice is taken.
 */
private var secret: CharArray? = charArrayOf()
private var restartStepA = 0
private var restartStepB = 1

/**
 * In `changed`, bits 0xe carry the text's change state and bits 0x70 the style's; in `defaults`,
 * bit 1 marks text as defaulted and bit 2 marks style.
 */
fun EmojiView(
    text: String,
    style: A_2?,
    composer: h_2,
    changed: Int,
    defaults: Int
) {
    // The same key is passed to j_2.Q below, so the trace entry and this group share an identity.
    val restartComposer = composer.h(-1817409123)
    val A2 = intArrayOf()
    val decoded = arrayOfNulls<Any>(1)
    decodeString("", A2, true, decoded)
    (decoded[0] as String).intern()
    var flags: Int
    // For defaulted text, the flag depends on the parity of viewStepB + 103: viewStepB 1 gives
    // 104, which is even, so the flag is 6.
    if ((defaults and 1) != 0) {
        val step = viewStepB + 103
        var next = step % 128
        viewStepA = next
        val textFlag = if (step % 2 != 0) 125 else 6
        next += 67
        viewStepB = next % 128
        flags = textFlag or changed
    } else if ((changed and 0xe) != 0) {
        flags = changed
    } else {
        val textFlag: Int
        // Example: T(text) true with viewStepB 0 gives step 25, which is odd, so textFlag is 3.
        if (restartComposer.T(text)) {
            val step = viewStepB + 25
            viewStepA = step % 128
            textFlag = if (step % 2 != 0) 3 else 4
        } else {
            textFlag = 2
        }
        flags = textFlag or changed
    }
    val styleDefaulted = defaults and 2
    var currentStyle = style
    // A defaulted style sets both style bits (48) without consulting the composer.
    if (styleDefaulted != 0) {
        flags = flags or 48
    } else if ((changed and 0x70) == 0) {
        val styleFlag: Int
        if (restartComposer.T(style)) {
            styleFlag = 32
        } else {
            viewStepB = (viewStepA + 115) % 128
            styleFlag = 16
        }
        flags = flags or styleFlag
    }
    var skipped = false
    // Only text bits 2 plus style bits 16 give 18 under mask 0x5b. For example, T false on both
    // arguments yields flags 18 and reaches the skip check, while flags 35 masks to 3 and renders.
    if ((flags and 0x5b) == 18) {
        val step = viewStepB + 115
        viewStepA = step % 128
        if (step % 2 != 0) {
            restartComposer.i()
            throw NullPointerException()
        }
        // When i() reports true, K() is called and the whole body is skipped, but the restart
        // lambda below is still registered.
        if (restartComposer.i()) {
            restartComposer.K()
            skipped = true
        }
    }
    if (!skipped) {
        // The default style is resolved only when the body actually runs; a skipped pass keeps the
        // caller's `style` in currentStyle.
        if (styleDefaulted != 0) {
            currentStyle = A_2.d.a()
        }
        // Q here and P after rendering are both gated on H(), so they stay paired as long as H()
        // returns the same value both times.
        if (j_2.H()) {
            val traceParams = intArrayOf()
            val traceName = arrayOfNulls<Any>(1)
            decodeString("", traceParams, true, traceName)
            j_2.Q(-1817409123, flags, -1, (traceName[0] as String).intern())
        }
        // Only the t_2 value built from e_2.b.b() is supplied to A_2.e over currentStyle. `flags
        // and 0xe` forwards just the text's change bits to TextKt.b.
        TextKt.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            A_2.e(
                currentStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                0L, null, t_2(e_2.b.b(), null), null, 0, 0, null, 16252927, null
            ),
            restartComposer, flags and 0xe, 0, 65534
        )
        if (j_2.H()) {
            j_2.P()
            viewStepA = (viewStepB + 41) % 128
        }
    }
    // A null result means no lambda is registered and nothing will call this view again from here.
    val scope: C0_2? = restartComposer.k()
    if (scope == null) {
        return
    }
    // Restarts this view with the same arguments when the scope is recomposed.
    scope.a { nextComposer: h_2, _: Int ->
        restartStepA = (restartStepB + 57) % 128
        restartStepA = (restartStepB + 113) % 128
        // `changed or 1` sets the lowest bit before r0_2.a; currentStyle, not the original
        // `style`, is passed, so a resolved default is reused.
        EmojiView(text, currentStyle, nextComposer, r0_2.a(changed or 1), defaults)
        val step = restartStepA + 69
        restartStepB = step % 128
        if (step % 2 == 0) {
            57 / 0
        }
        restartStepB = (restartStepA + 65) % 128
    }
}

// Decodes a string from [secret]; the per-char transforms are resolved reflectively and cached in CommonConfigBuilder.
private fun decodeString(mask: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
    // A null mask skips the chained per-character pass entirely.
    val maskBytes: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
    val holder = IndexHolder()
    // params is read as offset, length, shift and rotation, in that order, so it must hold at
    // least four entries.
    val offset: Int = params[0]
    val length: Int = params[1]
    val shift: Int = params[2]
    val rotation: Int = params[3]
    var source: CharArray? = secret
    if (source != null) {
        val step = decodeStepB + 29
        decodeStepA = step % 128
        val size: Int = source.size
        val decompressed = CharArray(size)
        var index = if (step % 2 != 0) 1 else 0
        while (index < size) {
            val current = source[index]
            val value = try {
                val args = arrayOf<Any?>(current.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-988135443)
                // Each reflective method is resolved once per cache key and reused. The class
                // comes from resolveClass with arguments adjusted by the sign of platform timing
                // values, and the name comes from getMessage.
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val first = 80 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val second = (11005 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                    val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                    val type = CommonConfigBuilder.resolveClass(
                        first, second,
                        1580 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)
                    ) as Class<*>
                    val b = nameTable!!.size.toByte()
                    val b1 = (b - 4).toByte()
                    method = type.getMethod(getMessage(b.toInt(), b1, b1), Int::class.javaPrimitiveType)
                    cache.put(-988135443, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // The reflection wrapper is unwrapped, so callers see the transform's own
                // exception rather than the invocation wrapper.
                throw e.cause ?: e
            }
            decompressed[index] = value
            index++
        }
        source = decompressed
    }
    var chars = CharArray(length)
    // Copies `secret`[offset, offset + length); arraycopy throws if that range exceeds the source.
    System.arraycopy(source, offset, chars, 0, length)
    if (maskBytes != null) {
        val result = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (true) {
            val index = holder.index
            if (index >= length) {
                chars = result
                break
            }
            if (maskBytes[index].toInt() == 1) {
                val current = chars[index]
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1513621233)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            73 - MotionEvent.axisFromString(""),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 30965).toChar(),
                            370 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1513621233, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = value
            } else {
                val current = chars[index]
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-152933715)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 17520).toChar(),
                            1993 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = getMessage(b.toInt(), b1, b1)
                        method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-152933715, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = value
            }
            // previous is read before the call below, which receives holder twice. Nothing else in
            // this loop changes holder.index, so the loop ends only once that call moves the index
            // to `length`.
            previous = result[holder.index]
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = holder
                args[0] = holder
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(656832001)
                if (method == null) {
                    val first = 42 - TextUtils.lastIndexOf("", '0', 0)
                    val second = (48504 - TextUtils.getTrimmedLength("")).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = CommonConfigBuilder.resolveClass(
                        first, second,
                        2073 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    ) as Class<*>
                    val b = (nameSeed - 4).toByte()
                    val b1 = (b - 3).toByte()
                    method = type.getMethod(getMessage(b.toInt(), b1, b1), Any::class.java, Any::class.java)
                    cache.put(656832001, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // For an odd step, this is a left rotation by `rotation`. For example, "abcde" with rotation 2
    // copies "ab" to the tail and "cde" to the front, giving "cdeab".
    if (rotation > 0) {
        val step = decodeStepA + 43
        decodeStepB = step % 128
        if (step % 2 == 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 1, chars, length / rotation, rotation)
            System.arraycopy(copy, rotation, chars, 0, length + rotation)
        } else {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val tail = length - rotation
            System.arraycopy(copy, 0, chars, tail, rotation)
            System.arraycopy(copy, rotation, chars, 0, tail)
        }
    }
    // Each slot takes its mirror, so "abc" becomes "cba" when the loop starts at index 0.
    if (reverse) {
        val step = decodeStepA + 87
        decodeStepB = step % 128
        val reversed = CharArray(length)
        holder.index = if (step % 2 == 0) 1 else 0
        while (true) {
            var index = holder.index
            if (index >= length) {
                break
            }
            reversed[index] = chars[length - index - 1]
            index++
            holder.index = index
        }
        decodeStepB = (decodeStepA + 15) % 128
        chars = reversed
    }
    // Every character is lowered by params[2]; for example, 'e' with shift 4 becomes 'a'.
    if (shift > 0) {
        val step = decodeStepA + 107
        decodeStepB = step % 128
        var index = 0
        while (true) {
            holder.index = index
            index = holder.index
            if (index >= length) {
                break
            }
            chars[index] -= params[2]
            index++
        }
    }
    // The result is handed back through out[0]; callers cast and intern it.
    out[0] = String(chars)
}

// Builds a method name from the running sums of [nameTable].
private fun getMessage(start: Int, offset: Byte, count: Byte): String {
    // Each byte is the running sum of `start` + 107 and successive table entries, truncated to a
    // byte. For example, start 0, offset 1 and count 1 give position 0 and three bytes: 107, 107 +
    // table[1], and 107 + table[1] + table[2].
    var value = start + 107
    var position = 3 - offset * 3
    val last = count * 2
    val table = nameTable
    val bytes = ByteArray(last + 1)
    val index0 = 0
    var index = index0
    // With no table, the first byte becomes `last` + `position`; a count of 0 returns after that
    // single byte.
    if (table == null) {
        value = last + position
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            // The hibyte constructor with 0 turns each byte into the character 0..255 of the same
            // unsigned value.
            return java.lang.String(bytes, 0).toString()
        }
        position++
        index++
        value += table!![position]
    }
}
