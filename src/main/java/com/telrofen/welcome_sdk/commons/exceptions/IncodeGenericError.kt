/*
 * Supplies an exception whose default message is decoded at runtime when no message is passed, and
 * @JvmOverloads also gives Java callers a no-argument constructor. defaultMessage computes a
 * rotation, a length and a base from platform calls. decrypt shifts each source char by base,
 * replaces it through a reflected helper, and then calls a second reflected helper with the shared
 * CharState. After the loop the buffer may be rotated left and, when reverse is true, reversed
 * before it becomes a String. The reflected methods are resolved once and kept in
 * CommonConfigBuilder.methodCache, and the companion init sets key and nameTable before any of
 * this can run.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CharState
import java.lang.reflect.Method

@Keep
class IncodeGenericError @JvmOverloads constructor(message: String? = defaultMessage()) : Exception(message) {
    companion object {
        private var nameTable: ByteArray? = null
        private var tableSeed = 0
        private var key = 0
        private var predicateState = 0
        private var predicateSeed = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * Runs before the first construction, so the int key passed to the per-char helper and the
         * name table are ready when defaultMessage is called.
         */
        init {
            initTable()
            predicateState = 0
            predicateSeed = 1
            initState = 0
            initSeed = 1
            initKey()
            initSeed = (initState + 1) % 128
        }

        private fun defaultMessage(): String {
            // rotation, length and base become decrypt's left-rotation count, output length and
            // per-char shift.
            val rotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 12
            val cpuTime = android.os.Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time adds -1, 0 or 1, so a positive time gives a length
            // of 63.
            val length = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 62
            // The group of packed position 0 is 0, so base is 175.
            val base = ExpandableListView.getPackedPositionGroup(0L) + 175
            val result = arrayOfNulls<Any>(1)
            // reverse is false here, so only the rotation step runs after the per-char loop.
            decrypt(false, rotation, length, base, "", result)
            return (result[0] as String).intern()
        }

        private fun initKey() {
            key = -778713845
        }

        // Decodes an encrypted string: shifts each char, resolves it reflectively,
        // then optionally rotates and reverses the result.
        // The branches on predicateState/predicateSeed are control-flow padding.
        private fun decrypt(reverse: Boolean, rotation: Int, length: Int, base: Int, source: String?, result: Array<Any?>) {
            val chars: CharArray?
            if (source != null) {
                // With predicateSeed at 1, step is 118, so the throwing branch is skipped.
                val step = predicateSeed + 117
                predicateState = step % 128
                if (step % 2 != 0) {
                    source.toCharArray()
                    throw NullPointerException()
                }
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = CharState()
            // The output length comes from the length argument rather than from source, so source
            // must hold at least length chars for chars!![pos] to succeed.
            var decoded = CharArray(length)
            state.index = 0
            while (true) {
                // The loop never changes state.index itself, so it ends only if the second
                // reflected helper advances it.
                val pos = state.index
                if (pos >= length) {
                    break
                }
                state.current = chars!![pos]
                // Example: with base 175, a source char with code 10 becomes code 185 before the
                // helper call.
                val c = (base + state.current.code).toChar()
                decoded[pos] = c
                val currentKey = key
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = currentKey
                    args[0] = c.code
                    val cache = CommonConfigBuilder.methodCache
                    // Each helper is loaded once and cached under a fixed key, and that cache is
                    // shared by all instances.
                    var method = cache[597457832]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 46,
                                ((ViewConfiguration.getTouchSlop() shr 8) + 9460).toChar(),
                                2397 - View.MeasureSpec.getMode(0)) as Class<*>
                        val zero: Byte = 0
                        val name = decodeName(zero, zero, zero.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(name, intType, intType)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException so callers see the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                decoded[pos] = decodedChar
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    // Uses the same cache key as the reversal loop, so whichever loop runs first
                    // stores the Method that both reuse.
                    var method = cache[182075930]
                    if (method == null) {
                        val first = KeyEvent.getDeadChar(0, 0) + 48
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.loadClass(first,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                2532 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(decodeName(zero, zero, (zero + 1).toShort()), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: copy[rotation..] moves to the front and copy[0..rotation)
            // to the end, so "abcde" with rotation 2 becomes "cdeab". A rotation above length
            // makes arraycopy throw.
            if (rotation > 0) {
                state.values = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val tail = state.values
                System.arraycopy(copy, 0, decoded, length - tail, tail)
                val head = state.values
                System.arraycopy(copy, head, decoded, 0, length - head)
            }
            if (reverse) {
                // With predicateSeed at 1, step is 96, so filling starts at index 0 and every slot
                // is written.
                val step = predicateSeed + 95
                predicateState = step % 128
                val reversed: CharArray
                val start: Int
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    start = 1
                } else {
                    reversed = CharArray(length)
                    start = 0
                }
                state.index = start
                while (true) {
                    val pos = state.index
                    if (pos >= length) {
                        // decoded is replaced only after the loop, so every read in the loop uses
                        // the unreversed buffer.
                        decoded = reversed
                        break
                    }
                    predicateState = (predicateSeed + 5) % 128
                    // Example: with length 5, pos 0 takes decoded[4] and pos 4 takes decoded[0].
                    reversed[pos] = decoded[length - pos - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val owner = CommonConfigBuilder.loadClass((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 47,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    2532 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(decodeName(zero, zero, (zero + 1).toShort()), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            result[0] = String(decoded)
        }

        // Builds a method name from the table; every byte becomes one char with a zero high byte.
        private fun decodeName(first: Byte, second: Byte, count: Short): String {
            var value = count * 3 + 98
            var index = first * 4 + 4
            // size depends only on second, so calls with second 0 produce one char and never read
            // the table. count only moves the starting value by 3 per unit, which keeps the two
            // helper names apart.
            val size = second * 2 + 1
            val table = nameTable
            val bytes = ByteArray(size)
            if (table == null) {
                var next = index
                next++
                value = index + value
                index = next
            }
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each byte to a char code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![index]
                index++
                pos = next
                value += delta
            }
        }

        /**
         * Runs first in the companion init so that nameTable is non-null before decodeName is
         * called.
         */
        private fun initTable() {
            nameTable = byteArrayOf()
            tableSeed = 78
        }
    }
}
