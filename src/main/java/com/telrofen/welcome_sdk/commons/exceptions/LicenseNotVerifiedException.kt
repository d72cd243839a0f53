/*
 * Builds this exception's message when it is constructed, by decoding a stored string with a
 * grid-based cipher that works on pairs of characters. The constructor derives a length and a
 * one-byte key from `ViewConfiguration` values, calls `decode`, and interns the string that
 * `decode` writes into a one-slot array. The companion's `init` fills the name table and grid
 * before any instance can call `decode`. Helper methods are found by reflection through
 * `CommonConfigBuilder.resolveClass` and kept in `CommonConfigBuilder.methodCache` under fixed
 * integer keys. `decodeCounter` and `decodeState` are shared mutable counters, changed modulo 128
 * as `decode` runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.GridCipherState
import java.lang.reflect.Method

@Keep
class LicenseNotVerifiedException : Exception {
    /**
     * The message is computed in a `run` block because a secondary constructor must pass its
     * argument to `super` before its own body runs.
     */
    constructor() : super(kotlin.run {
        // Any key repeat delay below 65536 ms shifts to 0, which gives a length of 115.
        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 115
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The key is 83 minus the sign of the zoom controls timeout, so a positive timeout gives
        // 82 and a zero timeout gives 83.
        val key = (83 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
        // `decode` returns nothing, so it hands back its string through this one-element array.
        val out = arrayOfNulls<Any>(1)
        decode(length, "", key, out)
        (out[0] as String).intern()
    })

    /**
     * All fields are shared by every instance and are set once in `init`, apart from the counters
     * that `decode` keeps updating.
     */
    private companion object {
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed: Int = 0
        private var encodedGridWidth: Char = '\u0000'
        private var encodedGrid: CharArray? = null
        private var decodeCounter: Int = 0
        private var decodeState: Int = 0
        private var initCounter: Int = 0
        private var initState: Int = 0

        // The name table must be set before the grid, because both reflective lookups in `decode`
        // build method names from that table.
        init {
            methodNameSeed = 0
            initMethodNameTable()
            decodeCounter = 0
            decodeState = 1
            initCounter = 0
            initState = 1
            initGrid()
            initState = (initCounter + 47) % 128
        }

        // Sets the raw grid characters and the raw width character; `decode` maps both through a
        // reflected method before using them.
        fun initGrid() {
            encodedGrid = charArrayOf()
            encodedGridWidth = '\u599d'
        }

        /**
         * Decodes [encoded] pairwise through a character grid and stores the resulting string in `out[0]`.
         */
        private fun decode(length: Int, encoded: String, key: Byte, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = GridCipherState()
            // The raw grid is mapped into a new local array, which leaves `encodedGrid` itself
            // untouched for later calls.
            var grid = encodedGrid
            if (grid != null) {
                val step = decodeCounter + 13
                decodeState = step % 128
                val gridSize = grid.size
                val decodedGrid = CharArray(gridSize)
                // An even `step` starts at 1 and leaves slot 0 unset; with `decodeCounter` at 0,
                // `step` is 13, so mapping starts at 0.
                var position = if (step % 2 == 0) 1 else 0
                while (position < gridSize) {
                    val decodedChar = try {
                        val cache = CommonConfigBuilder.methodCache
                        // The method is looked up only on a cache miss and stored, so later grid
                        // characters and later calls reuse the same `Method`.
                        var method = cache[136519697]
                        if (method == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                    Color.argb(0, 0, 0, 0) + 47,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    2717 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val zero: Byte = 0
                            method = holder.getMethod(decodeMethodName(zero.toInt(), zero.toInt(), zero.toShort()), Int::class.java)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, grid[position].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors in `InvocationTargetException`, so the cause is
                        // rethrown to surface the callee's own exception.
                        throw e.cause ?: e
                    }
                    decodedGrid[position] = decodedChar
                    position++
                }
                decodeState = (decodeCounter + 77) % 128
                grid = decodedGrid
            }

            // `width` is the number of columns per grid row and is used below to turn a row and
            // column into an index into the grid.
            val width = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val classIndex = 47 - Color.argb(0, 0, 0, 0)
                    val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val zeroLength = PointF.length(0.0f, 0.0f)
                    val holder = CommonConfigBuilder.resolveClass(
                            classIndex,
                            classKey,
                            2718 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = holder.getMethod(decodeMethodName(zero.toInt(), zero.toInt(), zero.toShort()), Int::class.java)
                    cache[136519697] = method
                }
                ((method as Method).invoke(null, encodedGridWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length decodes its last character alone by subtracting the key; for example,
            // a length of 115 pairs positions 0 to 113 and decodes position 114 alone.
            val result = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are handled only when at least two characters are left after the odd tail is
            // removed.
            if (pairedLength > 1) {
                val step = decodeState + 119
                decodeCounter = step % 128
                // The parity of `step` decides whether pairing starts at index 0 or 1.
                state.index = if (step % 2 != 0) 1 else 0
                while (true) {
                    var index = state.index
                    if (index >= pairedLength) {
                        break
                    }
                    var current = decodeState
                    val check = current + 31
                    decodeCounter = check % 128
                    state.first = chars[index]
                    state.second = if (check % 2 != 0) chars[index % 0] else chars[index + 1]
                    // A pair of equal characters is not looked up in the grid; each character
                    // simply has the key subtracted.
                    if (state.first == state.second) {
                        current += 125
                        decodeCounter = current % 128
                        result[index] = (state.first.code - key).toChar()
                        index++
                        result[index] = (state.second.code - key).toChar()
                    } else {
                        // The reflected method fills the row and column fields of `state` for both
                        // characters and returns a column, which is then compared with the second
                        // character's column.
                        val lookedUpColumn = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-249127856]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                        3217 - View.combineMeasuredStates(0, 0)
                                ) as Class<*>
                                val low = (methodNameSeed and 1).toByte()
                                val lowered = (low - 1).toByte()
                                val name = decodeMethodName(low.toInt(), lowered.toInt(), lowered.toShort())
                                val intType = Int::class.java
                                method = holder.getMethod(
                                        name,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java
                                )
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(
                                    null,
                                    state, state, width,
                                    state, state, width,
                                    state, state, width,
                                    state, state, width,
                                    state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the returned column matches `secondColumn`, a second reflected call
                        // gives the grid index for the first output character.
                        if (lookedUpColumn == secondColumn) {
                            val lookedUpIndex = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[348145677]
                                if (method == null) {
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val classIndex = 73 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                    val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val cpuTime = Process.getElapsedCpuTime()
                                    val holder = CommonConfigBuilder.resolveClass(
                                            classIndex,
                                            classKey,
                                            146 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                    ) as Class<*>
                                    val intType = Int::class.java
                                    method = holder.getMethod(
                                            "",
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, intType, Any::class.java
                                    )
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(
                                        null,
                                        state, state, width, width,
                                        state, state, width, width,
                                        state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A row and column map to the grid index `row * width + column`; for
                            // example, a width of 5, row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val position = state.index
                            result[position] = grid!![lookedUpIndex]
                            result[position + 1] = grid[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both characters share a row, each column moves one place left
                            // and wraps around; with a width of 5, column 0 becomes `(0 + 4) % 5 =
                            // 4`.
                            if (firstRow == secondRow) {
                                decodeCounter = (decodeState + 95) % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val shiftedSecondColumn = state.secondColumn
                                val position = state.index
                                result[position] = grid!![firstRow * width + firstColumn]
                                result[position + 1] = grid[secondRow * width + shiftedSecondColumn]
                            } else {
                                // When the rows differ, the columns are swapped: the first output
                                // takes the second character's column in the first row, and the
                                // second output takes the first character's column in the second
                                // row.
                                val secondIndex = secondRow * width + state.firstColumn
                                val position = state.index
                                result[position] = grid!![firstRow * width + secondColumn]
                                result[position + 1] = grid[secondIndex]
                            }
                        }
                    }
                    // The index always advances by two, because each pass writes two result
                    // positions.
                    state.index += 2
                }
            }
            // Every position, including the odd tail, is XORed with 0x359a after the pairs are
            // done.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds the name of a reflectively invoked method from [methodNameTable].
         */
        private fun decodeMethodName(first: Int, second: Int, third: Short): String {
            // The name has `last + 1` bytes, so zero arguments give a one-byte name.
            val last = second * 4
            var value = 104 - first * 2
            val table = methodNameTable
            var offset = 4 - third * 4
            val bytes = ByteArray(last + 1)
            var position: Int
            // With no table, the start value and offset are reset from `offset` and `last` instead
            // of from `first`.
            if (table == null) {
                var nextOffset = offset
                position = 0
                nextOffset++
                value = offset + -last
                offset = nextOffset
            } else {
                position = 0
            }
            while (true) {
                // Each step writes the current value, then moves to the next position and
                // subtracts the next table byte from it; the loop ends once position `last` has
                // been written.
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character from 0 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val delta = table!![offset]
                offset++
                value += -delta
            }
        }

        // Sets the byte table and seed that `decodeMethodName` and `decode` read; `init` calls
        // this first.
        fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 175
        }
    }
}
