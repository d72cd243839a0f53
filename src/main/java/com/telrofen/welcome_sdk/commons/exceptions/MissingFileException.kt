/*
 * Builds this exception's message by decoding a stored string with a 16-round cipher on
 * two-character blocks that uses four key characters. The constructor passes the cause straight to
 * `Exception` and computes the message in a `run` block. That block calls `decode` with a length
 * and interns the first `length` decoded characters. The companion's `init` sets the name table
 * and keys before any decode. The per-round mixing and the block advance are reflected methods
 * found through `CommonConfigBuilder` and cached in its `methodCache`.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * An exception thrown when an expected file is missing.
 *
 * This exception extends [Exception] and includes a cause for the exception.
 *
 * @param cause The cause of the exception.
 */
@Keep
class MissingFileException(
        cause: Throwable? = null
) : Exception(
        run {
            /**
             * `Drawable.resolveOpacity` returns its first argument when both are equal, so the
             * length is 29.
             */
            val length = 29 - Drawable.resolveOpacity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            (out[0] as String).intern()
        }
        , cause) {
    private companion object {
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed: Int = 0
        private var firstShiftKey: Char = '\u0000'
        private var firstMixKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondShiftKey: Char = '\u0000'
        private var decodeCounter: Int = 0
        private var decodeState: Int = 0
        private var initCounter: Int = 0
        private var initState: Int = 0

        /**
         * `initCounter` is set to 0 just before, so `step` is 15, which is odd, and the throwing
         * branch is not taken.
         */
        init {
            initMethodNameTable()
            decodeCounter = 0
            decodeState = 1
            initCounter = 0
            initState = 1
            initKeys()
            val step = initCounter + 15
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes [encoded] in two-character blocks over 16 rounds and stores the first [length] characters in `out[0]`.
         */
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            // The counters change modulo 128 as a side effect and do not feed into the decoded
            // characters.
            decodeCounter = (decodeState + 81) % 128
            val chars = encoded.toCharArray()
            val state = BlockCipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            decodeCounter = (decodeState + 21) % 128
            while (true) {
                var index = state.index
                if (index >= chars.size) {
                    break
                }
                // Characters are read in pairs, so the input length is taken to be even.
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                // `sum` starts at 58224 and drops by 40503 each round, giving 17721 after round
                // one and -22782 after round two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0].code
                    // Converting to `Int` and then to `Char` keeps only the low 16 bits, so only
                    // the low 16 bits of the long constant change the mixing term.
                    val mixedLeft = (left + sum) xor ((left shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left ushr 5
                    val firstKey = firstShiftKey
                    // The reflected method combines the old right character with the mixed left
                    // value, the shifted left value and `firstShiftKey` to make the new right
                    // character.
                    val newRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getTapTimeout() shr 16) + 37
                            val classKey = (26628 - Process.getGidForName("")).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val holder = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    classKey,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3084
                            ) as Class<*>
                            val zero: Byte = 0
                            val intType = Int::class.java
                            method = holder.getMethod(decodeMethodName(zero, zero, zero + 1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // The second half-round uses the updated right character together with the
                    // left character from before this round.
                    val previousLeft = block[0]
                    val rightCode = newRight.code
                    val mixedRight = (rightCode + sum) xor ((rightCode shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = rightCode ushr 5
                    val secondKey = secondShiftKey
                    val newLeft = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                    TextUtils.getOffsetAfter("", 0) + 37,
                                    (View.MeasureSpec.getSize(0) + 26629).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 3085
                            ) as Class<*>
                            val zero: Byte = 0
                            val intType = Int::class.java
                            method = holder.getMethod(decodeMethodName(zero, zero, zero + 1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, previousLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The block is written back at the index it was read from, before the reflected
                // call below moves the index on.
                val position = state.index
                result[position] = block[0]
                result[position + 1] = block[1]
                // Advances the block position held in the state
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                                Color.green(0) + 37,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 26629).toChar(),
                                3133 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val zero: Byte = 0
                        method = holder.getMethod(decodeMethodName(zero, zero, zero.toInt()), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first `length` characters are kept, so any decoded characters past that
            // point are dropped.
            out[0] = String(result, 0, length)
        }

        /**
         * `decode` reads these four keys as two pairs: a mix key and a shift key for each half of
         * the block.
         */
        fun initKeys() {
            secondMixKey = '\ud9e2'
            secondShiftKey = '\u9f96'
            firstMixKey = '\u9380'
            firstShiftKey = '\u230a'
        }

        /**
         * Builds the name of a reflectively invoked method from [methodNameTable].
         */
        private fun decodeMethodName(first: Byte, second: Byte, third: Int): String {
            // With `first` set to 0, the array holds one byte and `last` is 0, so the loop writes
            // a single value of `114 - third * 6`.
            var offset = 3 - second * 2
            val doubled = first * 2
            var value = 114 - third * 6
            val table = methodNameTable
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // With no table, the start value is set from `offset` and `last` instead of from
            // `third`.
            if (table == null) {
                position = -1
                value = -offset + last
            }
            while (true) {
                offset++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next table entry.
                value = -table!![offset] + value
            }
        }

        /**
         * Sets the byte table and seed that `decodeMethodName` reads; `init` calls this before
         * `initKeys`.
         */
        fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 148
        }
    }
}
