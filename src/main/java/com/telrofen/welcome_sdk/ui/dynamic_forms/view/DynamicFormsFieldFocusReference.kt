/*
 * Wraps DynamicFormsViewModel.onFieldFocusChanged as a one-argument Kotlin function reference, so
 * a String callback can be handed to a view. The reference's name and signature strings are built
 * at construction by the companion's decode routine. decode maps the companion's grid characters
 * and key through methods found by reflection, then rebuilds the output pair by pair from row and
 * column positions. It XORs every output character before storing the string in out[0]. All
 * companion functions share the counter fields, which stay in 0..127 because each update is taken
 * modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 1 and the flags are 0; referenceName() and referenceSignature() run inside the
 * companion, so its init block has already set the grid fields by the time they decode.
 */
internal class DynamicFormsFieldFocusReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    DynamicFormsViewModel::class.java,
    referenceName(),
    referenceSignature(),
    0
), Function1<Any?, Any?> {

    /**
     * Generic entry point used when this is called as a Function1; it always returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        invokeCounter = (invokeParity + 3) % 128
        // Throws if p1 is null or not a String, before the view model is reached.
        invoke(p1 as String)
        val unit = Unit
        invokeParity = (invokeCounter + 41) % 128
        return unit
    }

    /**
     * Typed overload that forwards the value to the bound receiver, which must be a
     * DynamicFormsViewModel or the cast throws.
     */
    fun invoke(value: String) {
        invokeParity = (invokeCounter + 31) % 128
        (receiver as DynamicFormsViewModel).onFieldFocusChanged(value)
        invokeParity = (invokeCounter + 97) % 128
    }

    companion object {
        /**
         * Delta table read by methodName when a name is longer than one byte.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset = 0

        // Rolling counters; their parity selects decoder branches.
        private var cipherCounter = 0
        private var cipherParity = 0
        private var invokeCounter = 0
        private var invokeParity = 0

        /**
         * Source characters for the grid; each decode call maps a copy of them and leaves this
         * array unchanged.
         */
        private var alphabet: CharArray? = null
        /**
         * Passed through the same reflected mapping as the grid characters, and the resulting char
         * code is used as the grid's side length.
         */
        private var gridKey = '\u0000'

        /**
         * initNameTable runs first, then the counters are reset to 0 and 1 and the grid fields are
         * set.
         */
        init {
            initNameTable()
            cipherCounter = 0
            cipherParity = 1
            invokeCounter = 0
            invokeParity = 1
            alphabet = charArrayOf()
            gridKey = '\u599e'
        }

        private fun referenceName(): String {
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the minimum volume adjusts the length: a positive value gives 18, zero
            // gives 19 and a negative value gives 20.
            val length = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val shift = (12 - View.resolveSize(0, 0)).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", shift, out)
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            // Only the bits above 16 of the platform value matter, so any duration under 65536
            // gives a length of 40.
            val length = 40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val shift = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 113).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", shift, out)
            return (out[0] as String).intern()
        }

        // Decodes a digraph-encoded string over a character grid into out[0].
        private fun decode(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                val step = cipherCounter + 45
                cipherParity = step % 128
                if (step % 2 == 0) {
                    source = encoded.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 45 / 0
                } else {
                    source = encoded.toCharArray()
                }
            } else {
                source = null
            }
            // Per-call state object whose index, characters, rows and columns are read and written
            // during the pair loop.
            val state = CipherState()
            var grid = alphabet
            if (grid != null) {
                val step = cipherParity + 83
                cipherCounter = step % 128
                val size: Int
                val mapped: CharArray
                var position: Int
                // The parity of step chooses whether mapping starts at index 0 or 1.
                if (step % 2 != 0) {
                    size = grid.size
                    mapped = CharArray(size)
                    position = 1
                } else {
                    size = grid.size
                    mapped = CharArray(size)
                    position = 0
                }
                while (position < size) {
                    val current = grid[position]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is looked up once and stored under a fixed key in
                        // CommonConfigBuilder.methodCache, so later calls reuse it without a
                        // reflection lookup.
                        var method = cache[136519697]
                        if (method == null) {
                            val classId = 46 - KeyEvent.getModifierMetaStateMask().toByte()
                            val classKey = TextUtils.getCapsMode("", 0, 0).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                classKey,
                                2717 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures from the called method, so its cause is
                        // rethrown when present and the original throwable is rethrown otherwise.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                    position++
                }
                // Later lookups read this mapped copy, not the original alphabet.
                grid = mapped
            }
            val key = gridKey
            val gridSize: Char = try {
                val args = arrayOf<Any?>(key.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val classId = 95 - AndroidCharacter.getMirror('0').code
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = CommonConfigBuilder.resolveClass(
                        classId,
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 2718
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Positions are computed as row * size + column, so the grid is treated as size rows
            // of size characters.
            val size = gridSize.code
            val result = CharArray(length)
            val evenLength: Int
            // With an odd length, the last character has no partner and is decoded alone by
            // subtracting shift. For a length of 19, index 18 is handled here and the loop covers
            // 0..17.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (source!![evenLength].code - shift).toChar()
                cipherParity = (cipherCounter + 79) % 128
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= evenLength) {
                        break
                    }
                    val first = source!![index]
                    state.firstChar = first
                    val second = source[index + 1]
                    state.secondChar = second
                    // An identical pair skips the grid and only subtracts shift from both
                    // characters.
                    if (first == second) {
                        val counter = cipherCounter
                        cipherParity = (counter + 37) % 128
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                        cipherParity = (counter + 11) % 128
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        val located: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, size, state, state, size,
                                state, state, size, state, state, size, state
                            )
                            // The state object and the side length are passed in repeatedly, and
                            // the row and column fields read below are taken as they are after
                            // this call.
                            var method = cache[-249127856]
                            if (method == null) {
                                val classId = TextUtils.getOffsetBefore("", 0) + 50
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    classId,
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                    3217 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    methodName(0, 0, 1),
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // A result equal to the second column selects a position from a second
                        // reflected call, and the second character is read straight from its own
                        // row and column.
                        if (located == secondColumn) {
                            val firstPosition: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, size, size, state, state,
                                    size, size, state, size, state
                                )
                                var method = cache[348145677]
                                if (method == null) {
                                    val owner = CommonConfigBuilder.resolveClass(
                                        MotionEvent.axisFromString("") + 75,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                        Color.argb(0, 0, 0, 0) + 145
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with size 5, row 2 and column 3, the position is 2 * 5
                            // + 3 = 13.
                            val secondPosition = state.secondRow * size + state.secondColumn
                            val at = state.index
                            result[at] = grid!![firstPosition]
                            result[at + 1] = grid[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // For pairs in the same row, each column moves one place left and
                            // wraps around. With size 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + size - 1) % size
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + size - 1) % size
                                val shiftedSecondColumn = state.secondColumn
                                val at = state.index
                                result[at] = grid!![firstRow * size + firstColumn]
                                result[at + 1] = grid[secondRow * size + shiftedSecondColumn]
                            } else {
                                // For pairs in different rows, the columns are swapped. With size
                                // 5, (row 1, column 0) and (row 3, column 4) give grid indices 1 *
                                // 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                val secondPosition = secondRow * size + state.firstColumn
                                val at = state.index
                                result[at] = grid!![firstRow * size + secondColumn]
                                result[at + 1] = grid[secondPosition]
                            }
                        }
                    }
                    // Moves to the next pair, and a two-step index means odd lengths never read
                    // past evenLength.
                    state.index += 2
                    cipherCounter = (cipherParity + 119) % 128
                }
            }
            // Every character, including an odd trailing one, is XORed with the same constant
            // after the pair step.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // Callers read out[0], cast it to String and intern it.
            out[0] = String(result)
        }

        /**
         * Builds a string of b * 4 + 1 bytes. The first byte starts from a value that drops by 2
         * for each unit of b1, and each later byte adds a delta from nameBytes, starting at
         * position s * 3 + 4.
         */
        private fun methodName(b: Byte, s: Short, b1: Byte): String {
            val table = nameBytes
            var position = s * 3 + 4
            val length = b * 4 + 1
            var value = 104 - b1 * 2
            val bytes = ByteArray(length)
            var written: Int
            // When there is no table, the start position is added into the value and the read
            // position moves on by one.
            if (table == null) {
                var next = position
                next++
                written = 0
                value = position + value
                position = next
            } else {
                written = 0
            }
            while (true) {
                val count = written + 1
                bytes[written] = value.toByte()
                // With b equal to 0 the length is 1, so the loop returns after one byte and never
                // reads the table.
                if (count == length) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Reached only for lengths above 1, and it throws if nameBytes is null.
                val delta = table!![position]
                position++
                written = count
                value = delta + value
            }
        }

        /**
         * Called from the companion's init before any name is built, so methodName sees a non-null
         * table.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameOffset = 189
        }
    }
}
