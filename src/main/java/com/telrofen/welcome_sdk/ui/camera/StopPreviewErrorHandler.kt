/*
 * Logs a throwable through Timber and then runs an optional callback. The log message comes from
 * decode, which transforms its input two characters at a time. Each block goes through 16 rounds
 * whose functions are found by reflection on a class that CommonConfigBuilder resolves. Those
 * methods are cached in CommonConfigBuilder.methodCache under fixed integer keys, and methodName
 * builds their names. The companion counters are shared by every handler, so each call shifts
 * whether a later call throws.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

internal class StopPreviewErrorHandler(private val callback: Runnable?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        invokeCheck = (invokeStep + 37) % 128
        // The shift yields 0 for any edge slop below 65536, so decode is asked for 21 characters.
        Timber.e(e, decode("", 21 - (ViewConfiguration.getEdgeSlop() shr 16)).intern())

        if (callback != null) {
            invokeCheck = (invokeStep + 61) % 128
            callback.run()
        } else {
            // Example: invokeStep 0 sets invokeCheck to 37 above, so check is 128, which is even;
            // nothing is thrown and invokeStep becomes 0.
            val check = invokeCheck + 91
            invokeStep = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }
        invokeCheck = (invokeStep + 81) % 128
    }

    companion object {
        // Control-flow counters; their parity guards branches that throw.
        private var decodeStep = 0

        private var decodeCheck = 1

        private var invokeStep = 0

        private var invokeCheck = 1

        /**
         * Before use, each mix key is xored with the fixed long and cut down to a char, then added
         * to the shifted half. The extra keys are passed as the fourth int to the round methods.
         */
        private val secondMixKey = '\uc400'

        private val secondExtraKey = '\u2414'

        private val firstMixKey = '\ub9e6'

        private val firstExtraKey = '\u25bb'

        /**
         * Empty, but methodName reads it only for names longer than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes the input in two-character blocks; each block runs 16 rounds through
        // reflectively resolved round functions, and the cursor is advanced reflectively.
        private fun decode(encoded: String, length: Int): String {
            val input = encoded.toCharArray()
            val cursor = DecodeCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)

            // Each pass reads two characters, so input of odd length would index past its end on
            // the last block.
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                // Starts at 58224 and drops by 40503 after every round, so each of the 16 rounds
                // mixes in a different value.
                var sum = 58224

                try {
                    repeat(16) {
                        decodeStep = (decodeCheck + 59) % 128
                        val right = block[1]
                        val left = block[0]
                        val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val leftShift = left.code ushr 5

                        val methodCache = CommonConfigBuilder.methodCache
                        // On the first call the method is resolved and stored. Later calls, here
                        // and in the second half-round, reuse it through the same key.
                        var roundMethod = methodCache[450110991]
                        if (roundMethod == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "") + 37,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26629).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 3085
                            ) as Class<*>
                            // These give methodName a size of 0, so the name is 0 * 3 + 1 = 1 byte
                            // long. The loop returns before nameBytes is read.
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = owner.getMethod(
                                methodName(first.toShort(), second, (second - 1).toByte()),
                                intType, intType, intType, intType
                            )
                            methodCache[450110991] = roundMethod
                        }
                        val newRight = (roundMethod as Method).invoke(
                            null, right.code, leftMix, leftShift, firstExtraKey.code
                        ) as Char

                        block[1] = newRight
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5

                        // This uses the same key as the lookup above, so the method stored there
                        // is reused.
                        var secondRoundMethod = methodCache[450110991]
                        if (secondRoundMethod == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                SystemClock.uptimeMillis().sign + 36,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 26629).toChar(),
                                Process.getGidForName("") + 3086
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val intType = Int::class.javaPrimitiveType
                            secondRoundMethod = owner.getMethod(
                                methodName(first.toShort(), second, (second - 1).toByte()),
                                intType, intType, intType, intType
                            )
                            methodCache[450110991] = secondRoundMethod
                        }
                        val newLeft = (secondRoundMethod as Method).invoke(
                            null, currentLeft.code, rightMix, rightShift, secondExtraKey.code
                        ) as Char

                        block[0] = newLeft
                        sum -= 40503
                    }

                    val position = cursor.position
                    output[position] = block[0]
                    output[position + 1] = block[1]

                    // The while loop ends only when cursor.position reaches the input size.
                    // Nothing else here moves it, so the reflected method called with the cursor
                    // as both arguments has to advance it.
                    val methodCache = CommonConfigBuilder.methodCache
                    var advanceMethod = methodCache[2107310261]
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            38 - SystemClock.uptimeMillis().sign,
                            (26629 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            3086 - SystemClock.elapsedRealtimeNanos().sign
                        ) as Class<*>
                        val zero: Byte = 0
                        advanceMethod = owner.getMethod(
                            methodName(zero.toShort(), zero, (zero - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        methodCache[2107310261] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (error: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error,
                    // and the throwable itself is used when there is no cause.
                    throw error.cause ?: error
                }
            }

            // The caller's length, not the input size, sets how many output characters the string
            // keeps.
            val result = String(output, 0, length)
            val check = decodeStep + 119
            decodeCheck = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun methodName(seed: Short, size: Byte, offset: Byte): String {
            // Example: size 0 gives length 1 and seed 1 gives a starting value of 108. The single
            // byte is written, and the string is returned on the first pass.
            val length = size * 3 + 1
            var value = 114 - seed * 6
            var index = offset + 4
            val source = nameBytes
            val result = ByteArray(length)
            var position = 0
            // A null source lowers the first byte by the starting index. Later bytes subtract
            // successive source entries from the running value.
            if (source == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![index]
                position = next
            }
        }
    }
}
