/*
 * Logs each Throwable it receives through Timber at error level, with the message text built by
 * decodeInto. decodeInto transforms a character array two characters at a time through 16 mixing
 * rounds. The step functions for those rounds are looked up by reflection through
 * CommonConfigBuilder and cached in its methodCache, and decodeLiteral supplies the method names
 * for those lookups. The stateA/stateB and recognitionState/maskState pairs are shared counters,
 * each kept in 0..127 by taking the remainder by 128 and updated on every call.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

/**
 * A single instance, so every field here holds its value across all calls to invoke.
 */
internal object IncodeWelcomeSubscribeToEventResults4 : Function1<Throwable, Unit> {
    private var keyBytes: ByteArray? = ByteArray(0)
    private var seed = 37
    private var stateA = 0
    private var stateB = 1
    private var recognitionState = 0
    private var maskState = 1
    /**
     * keyCharC and keyCharD feed the half-round that rewrites the second character of a pair, and
     * keyCharA and keyCharB feed the half-round that rewrites the first.
     */
    private var keyCharA = '\ude9d'
    private var keyCharB = '\ub5b6'
    private var keyCharC = '\u5d48'
    private var keyCharD = '\ua099'

    /**
     * recognitionState is still 0 here, so maskState starts at 123.
     */
    init {
        maskState = (recognitionState + 123) % 128
    }

    /**
     * The parity of maskState + 93 picks the Timber overload: an odd sum passes a one-element
     * array holding null as format arguments, and an even sum passes none. The same sum, mod 128,
     * becomes recognitionState.
     */
    private fun logError(e: Throwable) {
        val i = maskState + 93
        recognitionState = i % 128
        if (i % 2 != 0) {
            Timber.e(
                e,
                decodeInto("", 37 - ExpandableListView.getPackedPositionForGroup(1).compareTo(0L)).intern(),
                *arrayOfNulls<Any>(1)
            )
        } else {
            Timber.e(
                e,
                decodeInto("", 45 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L))
                    .intern()
            )
        }
    }

    // Decodes the given characters pairwise in 16 rounds; the round functions are resolved
    // reflectively through CommonConfigBuilder and cached in its method cache.
    private fun decodeInto(s: String?, i: Int): String {
        val cs: CharArray
        // A null input ends in NullPointerException before any work is done.
        if (s != null) {
            val i1 = stateA + 27
            stateB = i1 % 128
            cs = s.toCharArray()
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            throw NullPointerException()
        }
        // Output has the same size as the input. The input length must be even, because each pass
        // reads cs[index + 1].
        val cs1 = CharArray(cs.size)
        val cursor: ThresholdCursor = ThresholdCursor()
        cursor.index = 0
        val cs2 = CharArray(2)
        val cache = CommonConfigBuilder.methodCache
        while (cursor.index < cs.size) {
            cs2[0] = cs[cursor.index]
            cs2[1] = cs[cursor.index + 1]
            // Running round sum: it starts at 58224 and drops by 40503 after each round, so round
            // two uses 17721 and round three uses -22782.
            var i2: Int = 58224
            var i3 = 0
            while (i3 < 16) {
                var c: Char = cs2[1]
                val first: Char = cs2[0]
                // Mixes the first character with the round sum and a keyCharC-derived value. The
                // Long xor followed by toInt().toChar() keeps only its low 16 bits.
                val i4: Int =
                    (first.code + i2) xor ((first.code shl 4) + (keyCharC.code.toLong() xor 0x1fb2fb6080829335L)
                        .toInt()
                        .toChar()
                        .code)
                val i5: Int = first.code ushr 5
                val c2: Char = keyCharD
                try {
                    // The step method is resolved only on a cache miss and is then reused under
                    // key 450110991. Both half-rounds share that key, so after the first lookup
                    // neither block rebuilds the class.
                    var obj: Any? = cache.get(450110991)
                    if (obj == null) {
                        val clazz = CommonConfigBuilder.buildClass(
                            36 - TextUtils.indexOf("", '0'),
                            (26629 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 3085
                        ) as Class<*>
                        obj = clazz.getMethod(
                            decodeLiteral(0.toShort(), 1.toShort(), 0),
                            java.lang.Integer.TYPE,
                            java.lang.Integer.TYPE,
                            java.lang.Integer.TYPE,
                            java.lang.Integer.TYPE
                        )
                        cache.put(450110991, obj)
                    }
                    c = (obj as Method).invoke(
                        null,
                        c.code,
                        i4,
                        i5,
                        c2.code
                    ) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the exception raised inside
                    // the step method.
                    throw e.cause ?: e
                }
                // The new second character is stored before the first is recomputed from it, so
                // the two half-rounds depend on this order.
                cs2[1] = c
                val first2: Char = cs2[0]
                val i6: Int =
                    (c.code + i2) xor ((c.code shl 4) + (keyCharA.code.toLong() xor 0x1fb2fb6080829335L)
                        .toInt()
                        .toChar()
                        .code)
                val i7: Int = c.code ushr 5
                val c3: Char = keyCharB
                try {
                    var obj: Any? = cache.get(450110991)
                    if (obj == null) {
                        val clazz = CommonConfigBuilder.buildClass(
                            38 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            (KeyEvent.keyCodeFromString("") + 26629).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 3085
                        ) as Class<*>
                        obj = clazz.getMethod(
                            decodeLiteral(0.toShort(), 1.toShort(), 0),
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE
                        )
                        cache.put(450110991, obj)
                    }
                    c = (obj as Method).invoke(
                        null,
                        first2.code,
                        i6,
                        i7,
                        c3.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs2[0] = c
                i3++
                i2 -= 40503
                stateA = (stateB + 33) % 128
            }
            // After all 16 rounds the pair lands at the same positions in the output.
            cs1[cursor.index] = cs2[0]
            cs1[cursor.index + 1] = cs2[1]
            try {
                // A second method, taking two Object arguments, is cached under 2107310261. The
                // loop ends only because this call changes cursor.index.
                var obj2: Any? = cache.get(2107310261)
                if (obj2 == null) {
                    val clazz = CommonConfigBuilder.buildClass(
                        36 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 26629).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 3086
                    ) as Class<*>
                    obj2 = clazz.getMethod(
                        decodeLiteral(0.toShort(), 0.toShort(), 0),
                        Any::class.java,
                        Any::class.java
                    )
                    cache.put(2107310261, obj2)
                }
                // Advances the cursor to the next character pair
                (obj2 as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stateA = (stateB + 101) % 128
        }
        // Only the first i characters are returned, so i must lie between 0 and the input length
        // or the String constructor throws.
        val str: String = String(cs1, 0, i)
        val i8: Int = stateB + 75
        stateA = i8 % 128
        if (i8 % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    /**
     * Builds s * 3 + 1 bytes. The first byte is 114 - 6 * s2, shifted by the length when keyBytes
     * is null, and each later byte subtracts a keyBytes entry starting at index 4 - 2 * i. With s
     * = 0 the loop stores one byte and stops before reading keyBytes. ISO-8859-1 maps each byte to
     * one character.
     */
    private fun decodeLiteral(s: Short, s2: Short, i: Int): String {
        val bArr2: ByteArray? = keyBytes
        var s3: Int = (114 - s2 * 6)
        var i2: Int = (3 - i * 2)
        val length = s * 3
        val bArr = ByteArray(length + 1)
        var i3 = 0
        if (bArr2 == null) {
            s3 = -s3 + length
        }
        while (true) {
            i2++
            bArr[i3] = s3.toByte()
            if (i3 == length) {
                break
            }
            i3++
            s3 = -bArr2!![i2] + s3
        }
        return bArr.toString(Charsets.ISO_8859_1)
    }

    /**
     * Function1 entry point: it refreshes maskState from recognitionState and then logs the
     * throwable.
     */
    override fun invoke(p1: Throwable) {
        maskState = (recognitionState + 37) % 128
        logError(p1)
        val i = recognitionState + 109
        maskState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
