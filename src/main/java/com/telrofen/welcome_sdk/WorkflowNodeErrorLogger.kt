/*
 * Serves as a Throwable callback that logs through Timber with a message built at run time by
 * decryptChars. decryptChars works in two passes over one DecodeCursor: the first fills a
 * LongArray, each value coming from two cached helpers fed a charTable entry, the cursor index,
 * decryptKey and the key char; the second narrows each long to a char and builds the String. In
 * both passes only a helper called with the cursor moves cursor.index forward. The init block
 * fills stringTable, charTable and decryptKey, which decryptString and decryptChars read.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

internal object WorkflowNodeErrorLogger : (Throwable) -> Unit {
    /**
     * Parity is taken before logging, so the throwable is logged first; from stateB 1 the sum is
     * 114, even, so the call returns.
     */
    override fun invoke(p1: Throwable) {
        val step = stateB + 113
        stateA = step % 128
        val parity = step % 2
        logError(p1)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Rolling counters; their parity guards branches that are never taken.
    private var stateA = 0
    private var stateB = 1

    private fun logError(e: Throwable) {
        // Derives stateB from the stateA set in invoke, e.g. (114 + 23) % 128 = 9.
        stateB = (stateA + 23) % 128
        val message = arrayOfNulls<Any>(1)
        // The length argument sets both the number of chars produced and the size of the work
        // arrays.
        decryptChars(
            (7931 - Color.green(0)).toChar(),
            ViewConfiguration.getPressedStateDuration() shr 16,
            49 - TextUtils.getOffsetAfter("", 0),
            message
        )
        Timber.e(e, (message[0] as String).intern())
        // With stateB 9 the sum is 42, even, so logging finishes without a throw.
        val step = stateB + 33
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private var stringTable: ByteArray? = null
    private var stringSeed = 0
    private var charTable = charArrayOf()
    /**
     * Passed unchanged as the third long to the mixing helper.
     */
    private var decryptKey: Long = 0
    /**
     * Rolling counters, each held in 0..127 by the modulo.
     */
    private var sequence = 0
    private var sequenceStep = 1

    private fun initStringTable() {
        stringTable = byteArrayOf()
        stringSeed = 144
    }

    // Builds a method name from the byte table, one running sum per character.
    private fun decryptString(seed: Int, start: Int, size: Short): String {
        // Same running-sum scheme as in CancellationLogger, but starting from 100 - seed with
        // length size * 2 + 1; index grows before each read, so the first table byte used is at 4
        // - start * 3. Every call here passes size 0, giving one char and no table read.
        val table = stringTable
        var value = 100 - seed
        var index = 3 - start * 3
        val length = size * 2 + 1
        val bytes = ByteArray(length)
        var count = 0
        // With no table the length is added to the first value.
        if (table == null) {
            value += length
        }
        while (true) {
            val next = count + 1
            bytes[count] = value.toByte()
            if (next == length) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += table!![index]
            count = next
        }
    }

    /**
     * Sets the char table that decryptChars indexes with offset and position, plus decryptKey.
     */
    private fun initCharTable() {
        charTable = charArrayOf()
        decryptKey = 1577882805014906353L
    }

    // Decodes an obfuscated literal through reflectively resolved helpers; the result goes to result[0].
    private fun decryptChars(key: Char, offset: Int, length: Int, result: Array<Any?>) {
        // The cursor is handed to a cached helper after each element, and that call alone changes
        // cursor.index in either loop.
        val cursor = DecodeCursor()
        val values = LongArray(length)

        cursor.index = 0
        while (true) {
            val position = cursor.index
            if (position >= length) {
                // Second pass starts once all length values are filled, with the cursor reset to
                // 0.
                val chars = CharArray(length)

                cursor.index = 0
                while (true) {
                    val current = cursor.index
                    if (current >= length) {
                        val text = String(chars)
                        val step = sequenceStep + 57
                        sequence = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        result[0] = text
                        return
                    }

                    sequenceStep = (sequence + 117) % 128
                    // Only the low 16 bits of each long survive the Int-then-Char conversion.
                    chars[current] = values[current].toInt().toChar()
                    try {
                        (CommonConfigBuilder.methodCache.getOrPut(-889968282) {
                            val distance = PointF.length(0.0F, 0.0F)
                            (CommonConfigBuilder.resolveClass(
                                39 - (if (distance > 0.0F) 1 else if (distance == 0.0F) 0 else -1),
                                (View.MeasureSpec.getMode(0) + 17520).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1993
                            ) as Class<*>).getMethod(decryptString(0, 0, 0), Any::class.java, Any::class.java)
                        } as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The counter is updated before the table read because its parity picks the index
            // form.
            val step = sequenceStep + 55
            sequence = step % 128
            // The counter's parity picks how the char table is indexed.
            val tableChar = if (step % 2 != 0) charTable[offset % position] else charTable[offset + position]

            // Turns the table char's code into a Long seed for this element.
            val seed = try {
                (CommonConfigBuilder.methodCache.getOrPut(276083759) {
                    (CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        KeyEvent.normalizeMetaState(0) + 2532
                    ) as Class<*>).getMethod(decryptString(3, 0, 0), Int::class.javaPrimitiveType)
                } as Method).invoke(null, tableChar.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val index = cursor.index.toLong()
            val mixKey = decryptKey
            // Mixes the seed with the cursor index, decryptKey and the key char's code into the
            // element's long value.
            val mixed = try {
                (CommonConfigBuilder.methodCache.getOrPut(-408333954) {
                    (CommonConfigBuilder.resolveClass(
                        Color.alpha(0) + 50,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        3217 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>).getMethod(
                        decryptString(1, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Method).invoke(null, seed, index, mixKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = mixed

            // Uses the same cache key as the second pass, so whichever lookup runs first supplies
            // the method for both.
            try {
                (CommonConfigBuilder.methodCache.getOrPut(-889968282) {
                    (CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                        (TextUtils.lastIndexOf("", '0', 0) + 17521).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1993
                    ) as Class<*>).getMethod(decryptString(0, 0, 0), Any::class.java, Any::class.java)
                } as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * initStringTable and initCharTable both run before the counter check, so all tables and the
     * key are set before invoke is reached.
     */
    init {
        initStringTable()
        initCharTable()
        val step = stateB + 9
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
