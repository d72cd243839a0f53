/*
 * Converts between v_2 values and name strings: toName maps a v_2 to one of five names, and
 * fromName lowercases a string and maps it back to a v_2, throwing IllegalArgumentException when
 * nothing matches. No name is written as a literal; each is rebuilt at call time by decodeString
 * or decodeChars, which put their result in a one-element array. Both decoders step through
 * positions through methods found by reflection via CommonConfigBuilder.resolveClass. Those
 * methods are stored in CommonConfigBuilder.methodCache under fixed integer keys, so only the
 * first call per key pays the lookup. The four step/check counters are shared mutable state, but
 * no returned value depends on them.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.text.font.v_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.XorDecoder

import java.lang.reflect.Method

/**
 * Byte source for decodeName; with the arguments used in this file it is never indexed.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private val nameSeed = 20
/**
 * The four counters are only ever set to (other + constant) % 128 from non-negative starts, so
 * they stay in 0..127.
 */
private var decoderStep = 0
private var decoderCheck = 1
private var callStep = 0
private var callCheck = 1
/**
 * Source characters for decodeChars, read at offset + index for each output position.
 */
private val encodedChars = charArrayOf()
/**
 * Passed unchanged as the third argument of the per-character mixing call in decodeChars.
 */
private val charKey = 5082910267386153564L
/**
 * Used twice: XORed with a constant to form the XorDecoder.decrypt key, and passed raw to the
 * per-character call in decodeString.
 */
private val stringKey = -3960860547893644800L

/**
 * The counter updates around the call do not affect the result; an unmatched receiver makes name()
 * throw IllegalArgumentException.
 */
public fun v_2.toName(): String {
    callCheck = (callStep + 19) % 128
    val type = name()
    callCheck = (callStep + 57) % 128
    return type
}

/**
 * Delegates to parseType, so it throws IllegalArgumentException for unknown input instead of
 * returning null.
 */
public fun String.fromName(): v_2 {
    callCheck = (callStep + 95) % 128
    val type = this.parseType()
    callCheck = (callStep + 65) % 128
    return type
}

/**
 * The hash switch is only a prefilter: each case still compares the full text with the decoded
 * name, because different strings can share a hashCode. A hash hit whose text does not match falls
 * out of the when into the throw.
 */
private fun String.parseType(): v_2 {
    callCheck = (callStep + 73) % 128
    val lower = this.lowercase()
    when (lower.hashCode()) {
        -1078030475 -> {
            val result = arrayOfNulls<Any>(1)
            decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), result)
            // Kotlin == on strings is structural equality, so the intern() call does not change
            // the outcome of this comparison.
            if (lower == (result[0] as String).intern()) {
                return v_2.b.d()
            }
        }
        -1039745817 -> {
            val result = arrayOfNulls<Any>(1)
            decodeChars(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                TextUtils.getCapsMode("", 0, 0),
                KeyEvent.normalizeMetaState(0) + 6,
                result
            )
            if (lower == (result[0] as String).intern()) {
                return v_2.b.e()
            }
            // Reached only when the hash matched but the text did not; it changes a counter, not
            // the result.
            callStep = (callCheck + 43) % 128
        }
        -252885355 -> {
            val result = arrayOfNulls<Any>(1)
            decodeString("", SystemClock.elapsedRealtime().compareTo(0L), result)
            if (lower == (result[0] as String).intern()) {
                return v_2.b.b()
            }
        }
        3029637 -> {
            val result = arrayOfNulls<Any>(1)
            decodeChars(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                result
            )
            if (lower == (result[0] as String).intern()) {
                return v_2.b.a()
            }
        }
        // This case also returns e(), so two different names parse to the same value.
        1086463900 -> {
            val result = arrayOfNulls<Any>(1)
            decodeString("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16), result)
            if (lower == (result[0] as String).intern()) {
                return v_2.b.e()
            }
        }
    }
    // The message starts with the original, not lowercased, input; 49 only presizes the builder.
    val builder = StringBuilder(49).append(this)
    val result = arrayOfNulls<Any>(1)
    decodeString("", View.resolveSizeAndState(0, 0, 0) + 1, result)
    throw IllegalArgumentException(builder.append((result[0] as String).intern()).toString())
}

/**
 * Checks the companion values in the fixed order e, d, a, f, b with equals, and the first match
 * decides the name.
 */
private fun v_2.name(): String {
    callStep = (callCheck + 119) % 128
    val companion = v_2.b
    if (this == companion.e()) {
        val result = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.keyCodeFromString("") + 1, result)
        return (result[0] as String).intern()
    }
    if (this == companion.d()) {
        callStep = (callCheck + 45) % 128
        val result = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.getDeadChar(0, 0) + 1, result)
        return (result[0] as String).intern()
    }
    if (this == companion.a()) {
        val result = arrayOfNulls<Any>(1)
        decodeChars(
            Drawable.resolveOpacity(0, 0).toChar(),
            7 - SystemClock.elapsedRealtime().compareTo(0L),
            Color.alpha(0) + 4,
            result
        )
        return (result[0] as String).intern()
    }
    if (this == companion.f()) {
        callStep = (callCheck + 119) % 128
        val result = arrayOfNulls<Any>(1)
        decodeChars(
            View.combineMeasuredStates(0, 0).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 10,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8,
            result
        )
        return (result[0] as String).intern()
    }
    if (this == companion.b()) {
        val result = arrayOfNulls<Any>(1)
        decodeString("", 1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), result)
        return (result[0] as String).intern()
    }
    // An unmatched receiver produces an exception whose message is its toString followed by a
    // decoded suffix.
    val builder = StringBuilder(31).append(this)
    val result = arrayOfNulls<Any>(1)
    decodeChars(
        (android.os.Process.myTid() shr 22).toChar(),
        ExpandableListView.getPackedPositionGroup(0L) + 18,
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15,
        result
    )
    throw IllegalArgumentException(builder.append((result[0] as String).intern()).toString())
}

/**
 * Decodes [length] characters of [encodedChars] starting at [offset] with [key] and stores the
 * resulting string in `out[0]`.
 */
private fun decodeChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
    // state.index drives both loops; it is reset to 0 before each one and advanced only by the
    // reflective call cached under -889968282, so the loops end only because that call moves it
    // forward.
    val state = DecoderState()
    // The first pass fills one Long per output position, and the second pass turns those Longs
    // into characters.
    val mixedValues = LongArray(length)
    state.index = 0
    while (true) {
        val index = state.index
        if (index >= length) {
            break
        }
        decoderCheck = (decoderStep + 3) % 128
        // Requires offset + length <= encodedChars.size, or this read throws
        // ArrayIndexOutOfBoundsException.
        val encoded = encodedChars[offset + index]
        val methodCache = CommonConfigBuilder.methodCache
        val mixed = try {
            val args = arrayOf<Any?>(encoded.code)
            var method = methodCache[276083759]
            // The method is resolved once and then reused from the shared cache under 276083759.
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    47 - android.os.Process.getGidForName(""),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    2532 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0x13, 0), Int::class.javaPrimitiveType)
                methodCache[276083759] = method
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the invoked method's own exception, and a Throwable without a cause is
            // rethrown as is.
            throw e.cause ?: e
        }
        // The second call combines the first result with the position, charKey and the caller's
        // key character.
        val position = state.index.toLong()
        val keyValue = charKey
        val decoded = try {
            val args = arrayOf<Any?>(mixed, position, keyValue, key.code)
            var method = methodCache[-408333954]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    android.os.Process.getGidForName("") + 51,
                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 3217
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod(
                    decodeName(0, 0x11, 0),
                    longType,
                    longType,
                    longType,
                    Int::class.javaPrimitiveType
                )
                methodCache[-408333954] = method
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        mixedValues[index] = decoded
        // Advances the state to the next position.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = methodCache[-889968282]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    38 - ImageFormat.getBitsPerPixel(0),
                    (View.resolveSizeAndState(0, 0, 0) + 17520).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 1993
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                methodCache[-889968282] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass narrows each Long via toInt().toChar(), keeping only the low 16 bits as the
    // character.
    val chars = CharArray(length)
    state.index = 0
    var step = decoderStep + 105
    while (true) {
        decoderCheck = step % 128
        val index = state.index
        if (index >= length) {
            // The string is built only after every position from 0 to length - 1 has been written.
            out[0] = String(chars)
            return
        }
        val parity = decoderStep + 39
        decoderCheck = parity % 128
        if (parity % 2 == 0) {
            chars[index] = mixedValues[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-889968282]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        39 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (17520 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        (android.os.Process.myTid() shr 22) + 1993
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                    methodCache[-889968282] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val trap = 74 / 0
        } else {
            // Stores the character and then advances state through the same cached method as the
            // first pass.
            chars[index] = mixedValues[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-889968282]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        Color.red(0) + 39,
                        (17521 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        1993 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                    methodCache[-889968282] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // step only feeds decoderCheck at the top of the next iteration and does not change the
        // output.
        step = decoderStep + 13
    }
}

/**
 * Decodes [data] with [seed] and stores the resulting string, without its first four
 * characters, in `out[0]`.
 */
private fun decodeString(data: String?, seed: Int, out: Array<Any?>) {
    decoderStep = (decoderCheck + 81) % 128
    val source: CharArray?
    if (data != null) {
        source = data.toCharArray()
        decoderStep = (decoderCheck + 17) % 128
    } else {
        source = null
    }
    val decoder = XorDecoder()
    // Decryption runs before the loop; the loop then refines the decrypted characters from index 4
    // onward.
    val decoded = XorDecoder.decrypt(stringKey xor 0x8e22084c0e7873e5uL.toLong(), source, seed)
    // The first four decrypted characters act as a repeating pad: position 9, for example, is
    // XORed with position 9 % 4 = 1 and passed on with counter 9 - 4 = 5.
    decoder.index = 4
    while (decoder.index < decoded.size) {
        decoderStep = (decoderCheck + 77) % 128
        val index = decoder.index
        val position = index - 4
        decoder.counter = position
        // index % 4 is always in 0..3 and the loop starts at 4, so the pad characters are never
        // overwritten while they are read.
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val counter = position.toLong()
        val key = stringKey
        val methodCache = CommonConfigBuilder.methodCache
        val value = try {
            val args = arrayOf<Any?>(mixed, counter, key)
            var method = methodCache[-1815179041]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    SystemClock.elapsedRealtime().compareTo(0L) + 78,
                    (48234 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 445
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod("", longType, longType, longType)
                methodCache[-1815179041] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The result is written back in place, so decoded holds the final characters once the loop
        // ends.
        decoded[index] = value
        // Advances the decoder to the next position.
        try {
            val args = arrayOf<Any?>(decoder, decoder)
            var method = methodCache[-510646515]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    View.resolveSize(0, 0) + 87,
                    (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                    (android.os.Process.myPid() shr 22) + 955
                ) as Class<*>
                // This advance call must increment decoder.index, or the while loop never ends.
                method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                methodCache[-510646515] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four pad characters are dropped; if decryption returns fewer than four characters, the
    // negative count makes this constructor throw.
    out[0] = String(decoded, 4, decoded.size - 4)
}

/** Builds a reflective method name from [nameBytes]. */
private fun decodeName(first: Int, second: Int, third: Int): String {
    // Every call here passes third = 0, so last is 0 and result holds a single byte. The loop
    // stores value at index 0 and returns before it ever reads source.
    var value = 116 - second
    val last = third * 3
    // position is advanced before each read, so with first = 0 the first byte read would come from
    // index 4.
    var position = 3 - first * 3
    val source = nameBytes
    val result = ByteArray(last + 1)
    var index = -1
    // A null source replaces the starting value with position + last; with last > 0 the later
    // source!! would throw NullPointerException.
    if (source == null) {
        index = -1
        value = position + last
    }
    while (true) {
        index++
        result[index] = value.toByte()
        position++
        if (index == last) {
            // Masking with 0xFF maps each byte to a character in 0..255 instead of a sign-extended
            // value.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
        // Each further byte is the running total plus the next source byte, so every character
        // depends on all earlier ones.
        value = source!![position] + value
    }
}
