/*
 * Logs a Throwable through Timber, acting as a function object. The log message is not stored as a
 * literal: `decode` builds it at call time from an encoded input, using a pair-substitution scheme
 * and then an XOR pass. Both the table mapping and the row/column work go through static methods
 * that are looked up by reflection. Each Method is cached in `CommonConfigBuilder.methodCache`
 * under a fixed key, and its name comes from `buildName`. The init block must fill `nameBytes`,
 * `charTable` and `tableWidth` before the first `decode`. The counter/state fields are shared,
 * advanced mod 128 in init, `decode` and `invoke`, and their parity selects branches.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import java.lang.reflect.Method
import timber.log.Timber

internal object StopStreamRecordingErrorHandler : (Throwable) -> Unit {

    /**
     * Byte deltas that `buildName` adds one by one to a running value. When this is null,
     * `buildName` takes its adjusted start path instead.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Substitution grid read as row * width + column. If it is null, `decode` skips the mapping
     * pass and leaves the table null.
     */
    private var charTable: CharArray? = null
    /**
     * Passed through the same reflective char mapping as the table. The result becomes the grid
     * width used for every row/column index.
     */
    private var tableWidth = '\u0000'
    /**
     * These four fields rotate mod 128; their parity chooses branches in `decode`, `invoke` and
     * init.
     */
    private var decodeCounter = 0
    private var decodeState = 0
    private var invokeCounter = 0
    private var invokeState = 0

    /**
     * `initNameBytes` and `initTables` must both run here, before any `decode`, because `decode`
     * and `buildName` read what they set.
     */
    init {
        initNameBytes()
        decodeCounter = 0
        decodeState = 1
        invokeCounter = 0
        invokeState = 1
        initTables()
        // `invokeCounter` was just set to 0, so step is 55 and `invokeState` becomes 55. Since 55
        // is odd, no exception is thrown.
        val step = invokeCounter + 55
        invokeState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initTables() {
        charTable = charArrayOf()
        tableWidth = '\u599e'
    }

    // Decodes an obfuscated string with a pair-substitution table and stores it in out[0].
    private fun decode(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
        // On the first call `decodeCounter` is 0, so step is 79, which is odd, and decoding
        // continues.
        val step = decodeCounter + 79
        decodeState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // `source` stays null for null input. Any later pair or odd-tail access then fails on
        // `!!`.
        val source: CharArray?
        if (encoded != null) {
            source = encoded.toCharArray()
            decodeCounter = (decodeState + 37) % 128
        } else {
            source = null
        }
        // Shared scratch object for the pair loop: the current position, the two characters, and
        // the row and column fields read back after the reflective calls.
        val state = PairCipherState()
        var table = charTable
        // Maps every table character into a fresh array, so the stored `charTable` itself is never
        // modified.
        if (table != null) {
            val tableStep = decodeState + 89
            decodeCounter = tableStep % 128
            val size: Int
            val decodedTable: CharArray
            // Both parity branches allocate an array of the same size; they differ only in the
            // counter update above.
            if (tableStep % 2 != 0) {
                size = table.size
                decodedTable = CharArray(size)
            } else {
                size = table.size
                decodedTable = CharArray(size)
            }
            for (index in 0 until size) {
                val c = table[index]
                val mapped = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = CommonConfigBuilder.methodCache
                    // On a cache miss, the class is resolved and the Method built and stored, so
                    // later characters and later calls reuse it.
                    var method = cache.get(136519697)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            47 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            2718 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        // With `halfLength` 0, `buildName(0, 1, 0)` writes a single byte: value =
                        // 1 * 2 + 102 = 104. It returns before reading `nameBytes`.
                        val halfLength: Byte = 0
                        val base = (halfLength + 1).toByte()
                        method = owner.getMethod(
                            buildName(halfLength, base.toShort(), (base - 1).toByte().toShort()),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(136519697, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (ex: Throwable) {
                    // Rethrows the underlying cause so callers see the target's own exception
                    // rather than the reflection wrapper. If there is no cause, the caught
                    // exception itself is thrown.
                    throw ex.cause ?: ex
                }
                decodedTable[index] = mapped
            }
            decodeState = (decodeCounter + 21) % 128
            table = decodedTable
        }
        val widthChar = tableWidth
        // Shares cache key 136519697 with the table mapping, so whichever runs first stores the
        // Method for both.
        val width = try {
            val args = arrayOf<Any?>(widthChar.code)
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(136519697)
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    ExpandableListView.getPackedPositionChild(0L) + 48,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 2718
                ) as Class<*>
                val halfLength: Byte = 0
                val base = (halfLength + 1).toByte()
                method = owner.getMethod(
                    buildName(halfLength, base.toShort(), (base - 1).toByte().toShort()),
                    Int::class.javaPrimitiveType
                )
                cache.put(136519697, method)
            }
            ((method as Method).invoke(null, *args) as Char).code
        } catch (ex: Throwable) {
            throw ex.cause ?: ex
        }
        // Each output character is filled by the odd-tail step or the pair loop, then XORed in
        // place.
        val result = CharArray(length)
        val pairLength: Int
        // An odd length leaves one trailing character outside the pairs. In the `length - 1`
        // branch that character is shifted down alone. For example, length 39 gives pairLength 38,
        // and result[38] = source[38] - shift.
        if (length % 2 != 0) {
            val oddStep = decodeCounter + 13
            decodeState = oddStep % 128
            if (oddStep % 2 == 0) {
                pairLength = length + 67
                result[pairLength] = (source!![pairLength].code ushr shift.toInt()).toChar()
            } else {
                pairLength = length - 1
                result[pairLength] = (source!![pairLength].code - shift).toChar()
            }
        } else {
            pairLength = length
        }
        // Walks the input two characters at a time, from position 0 until position reaches
        // `pairLength`.
        if (pairLength > 1) {
            val pairStep = decodeCounter + 39
            decodeState = pairStep % 128
            state.position = 0
            while (true) {
                val pairStart = state.position
                if (pairStart >= pairLength) {
                    break
                }
                val first = source!![pairStart]
                state.first = first
                val second = source[pairStart + 1]
                state.second = second
                // A pair of identical characters skips the table: each character is simply reduced
                // by `shift`.
                if (first == second) {
                    decodeState = (decodeCounter + 79) % 128
                    result[pairStart] = (first.code - shift).toChar()
                    result[pairStart + 1] = (second.code - shift).toChar()
                } else {
                    val cache = CommonConfigBuilder.methodCache
                    val column = try {
                        // The 13 arguments interleave `state` and `width` to match the
                        // `parameterTypes` order declared below. The int returned is compared with
                        // `state.secondColumn`.
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = width
                        args[10] = state
                        args[9] = state
                        args[8] = width
                        args[7] = state
                        args[6] = state
                        args[5] = width
                        args[4] = state
                        args[3] = state
                        args[2] = width
                        args[1] = state
                        args[0] = state
                        var method = cache.get(-249127856)
                        if (method == null) {
                            val classIndex = KeyEvent.getDeadChar(0, 0) + 50
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                classIndex,
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 3217
                            ) as Class<*>
                            // Here `base` is 0, so `buildName(0, 0, 0)` yields one byte of value
                            // 102.
                            val halfLength: Byte = 0
                            val base = halfLength
                            val name = buildName(halfLength, base.toShort(), base.toShort())
                            val parameterTypes = arrayOfNulls<Class<*>>(13)
                            parameterTypes[0] = Any::class.java
                            parameterTypes[1] = Any::class.java
                            val intType = Int::class.javaPrimitiveType
                            parameterTypes[2] = intType
                            parameterTypes[3] = Any::class.java
                            parameterTypes[4] = Any::class.java
                            parameterTypes[5] = intType
                            parameterTypes[6] = Any::class.java
                            parameterTypes[7] = Any::class.java
                            parameterTypes[8] = intType
                            parameterTypes[9] = Any::class.java
                            parameterTypes[10] = Any::class.java
                            parameterTypes[11] = intType
                            parameterTypes[12] = Any::class.java
                            method = owner.getMethod(name, *parameterTypes)
                            cache.put(-249127856, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (ex: Throwable) {
                        throw ex.cause ?: ex
                    }
                    val secondColumn = state.secondColumn
                    // When both characters share a column, the second reflective call returns the
                    // first character's table index. The second character is read at secondRow *
                    // width + secondColumn; for example, width 5, row 2, column 3 gives index 13.
                    if (column == secondColumn) {
                        decodeState = (decodeCounter + 77) % 128
                        val tableIndex = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = width
                            args[8] = state
                            args[7] = width
                            args[6] = width
                            args[5] = state
                            args[4] = state
                            args[3] = width
                            args[2] = width
                            args[1] = state
                            args[0] = state
                            var method = cache.get(348145677)
                            if (method == null) {
                                val classIndex = Color.alpha(0) + 74
                                val classKey = TextUtils.getOffsetBefore("", 0).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    classKey,
                                    146 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                ) as Class<*>
                                // The 11 parameter types must line up with the `args` layout
                                // above: positions 0, 1, 4, 5, 8 and 10 hold `state`, the rest
                                // hold `width`.
                                val parameterTypes = arrayOfNulls<Class<*>>(11)
                                parameterTypes[0] = Any::class.java
                                parameterTypes[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                parameterTypes[2] = intType
                                parameterTypes[3] = intType
                                parameterTypes[4] = Any::class.java
                                parameterTypes[5] = Any::class.java
                                parameterTypes[6] = intType
                                parameterTypes[7] = intType
                                parameterTypes[8] = Any::class.java
                                parameterTypes[9] = intType
                                parameterTypes[10] = Any::class.java
                                method = owner.getMethod("", *parameterTypes)
                                cache.put(348145677, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (ex: Throwable) {
                            throw ex.cause ?: ex
                        }
                        val secondIndex = state.secondRow * width + state.secondColumn
                        val target = state.position
                        result[target] = table!![tableIndex]
                        result[target + 1] = table[secondIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        // Same row: each column moves one step left and wraps around. With width
                        // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        if (firstRow == secondRow) {
                            decodeState = (decodeCounter + 47) % 128
                            // The shifted columns are written back into `state` before they are
                            // used to index the table.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            val shiftedFirst = state.firstColumn
                            state.secondColumn = (secondColumn + width - 1) % width
                            val shiftedSecond = state.secondColumn
                            val target = state.position
                            result[target] = table!![firstRow * width + shiftedFirst]
                            result[target + 1] = table[secondRow * width + shiftedSecond]
                        } else {
                            val secondIndex = secondRow * width + state.firstColumn
                            val target = state.position
                            result[target] = table!![firstRow * width + secondColumn]
                            result[target + 1] = table[secondIndex]
                        }
                    }
                }
                // Advances to the next pair; `state.position` always points at the first character
                // of the current pair.
                state.position += 2
            }
        }
        // Final in-place pass over the output. The parity of `decodeState + 117` chooses which XOR
        // constant is applied and how far the index moves.
        var index = 0
        while (index < length) {
            val xorStep = decodeState + 117
            decodeCounter = xorStep % 128
            if (xorStep % 2 != 0) {
                result[index] = (result[index].code xor 0x389f).toChar()
                index += 84
                continue
            }
            result[index] = (result[index].code xor 0x359a).toChar()
            index++
        }
        // The result is returned through `out[0]` rather than as a return value, so callers cast
        // it to String.
        out[0] = String(result)
    }

    override fun invoke(e: Throwable) {
        // `invokeCounter` starts at 0, so step is 9, which is odd, and the else branch runs. That
        // branch uses length 39 - 0 = 39 and shift 100 - 0 = 100, because `resolveOpacity(0, 0)`
        // returns 0 for equal inputs and the trimmed length of an empty string is 0.
        val step = invokeCounter + 9
        invokeState = step % 128
        if (step % 2 == 0) {
            val length = 97 ushr Drawable.resolveOpacity(1, 1)
            val shift = (21 shl TextUtils.getTrimmedLength("")).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", shift, out)
            // The decoded text is the Timber format string, paired with one null format argument;
            // the other branch logs without arguments.
            Timber.e(e, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val length = 39 - Drawable.resolveOpacity(0, 0)
            val shift = (100 - TextUtils.getTrimmedLength("")).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", shift, out)
            Timber.e(e, (out[0] as String).intern())
        }
        // With `invokeCounter` still 0, next is 29, which is odd, so no exception follows the log
        // call.
        val next = invokeCounter + 29
        invokeState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective member name from the byte deltas in nameBytes.
    private fun buildName(halfLength: Byte, base: Short, index: Short): String {
        // Writes `halfLength * 2 + 1` bytes. The first is `base * 2 + 102`, and each later byte
        // adds the next delta from `nameBytes`, starting at index 4 - index * 2. The bytes are
        // read as ISO-8859-1, so each byte becomes one character.
        val bytes = nameBytes
        var readIndex = 4 - index * 2
        var value = base * 2 + 102
        val lastIndex = halfLength * 2
        val name = ByteArray(lastIndex + 1)
        var writeIndex: Int
        if (bytes == null) {
            // With no byte array, the start index and starting value are bumped instead. When
            // `lastIndex` is 0, the loop returns before any read, so the null array is never
            // touched.
            readIndex++
            value += lastIndex
            writeIndex = 0
        } else {
            writeIndex = 0
        }
        while (true) {
            name[writeIndex] = value.toByte()
            val nextIndex = writeIndex + 1
            // Returns as soon as the last slot is written, so exactly `lastIndex` deltas are
            // consumed.
            if (writeIndex == lastIndex) {
                return String(name, Charsets.ISO_8859_1)
            }
            val delta = bytes!![readIndex]
            readIndex++
            value += delta
            writeIndex = nextIndex
        }
    }

    /**
     * Must run before `buildName` reads `nameBytes`; the init block calls it first.
     */
    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 22
    }
}
