/*
 * Handles a failure in face-match processing: given a Throwable, it logs it through Timber with a
 * message that decode builds, then returns a Single emitting a FaceMatchResult with
 * ResultCode.ERROR that carries the throwable. decode gets a length through a reflectively
 * resolved, cached method and, when that yields -1, reads the length from byteTable or shortTable
 * instead. It then chains characters: each one is the previous character plus a masked, shifted
 * and XORed table entry, read backward from a computed index. Because this is an object, the keys,
 * tables and counters set in init by initNameTable and initKeys are shared by every call.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharChainCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object StartProcessingFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    private const val MASK = 0x8c09094e0b97869L

    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var lengthKey = 0
    private var seedKey = 0
    private var indexKey = 0
    private var byteTable: ByteArray? = null
    private var shortTable: ShortArray? = null
    private var decodeCounter = 0
    private var decodeParity = 0
    private var callCounter = 0
    private var callParity = 0

    init {
        initNameTable()
        decodeCounter = 0
        decodeParity = 1
        callCounter = 0
        callParity = 1
        initKeys()
        callParity = (callCounter + 7) % 128
    }

    internal fun initKeys() {
        indexKey = -1131807769
        lengthKey = -524715954
        seedKey = -1717191293
        byteTable = byteArrayOf()
    }

    // Decodes a string from the key tables; intermediate steps run through reflectively resolved, cached methods.
    private fun decode(seed: Int, xorKey: Byte, shift: Short, lengthIndex: Int, start: Int, out: Array<Any?>) {
        // The cursor carries sourceIndex, position, current and previous between the reflective
        // helper and the loop below.
        val state = CharChainCursor()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // A cached method combines lengthIndex with lengthKey; a result of -1 means the length
        // must be read from a table instead.
        var length = try {
            val args = arrayOf<Any?>(lengthIndex, lengthKeyValue)
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1293342587)
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    TextUtils.getOffsetBefore("", 0) + 39,
                    (17520 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 1993
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0x37, -1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache.put(-1293342587, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // fromTable is 1 only on the table path, and it also adds one to the starting sourceIndex.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            decodeParity = (decodeCounter + 119) % 128
            var table = byteTable
            // Each byte passes through a cached single-int method. After this block, only whether
            // table is null matters: the length read below uses the unmapped byteTable.
            if (table != null) {
                val size = table.size
                val mapped = ByteArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(value.toInt())
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-987807742)
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79,
                                (ImageFormat.getBitsPerPixel(0) + 11006).toChar(),
                                1579 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, -1), Int::class.javaPrimitiveType)
                            cache.put(-987807742, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            if (table != null) {
                val source = byteTable
                val indexKeyValue = indexKey
                val tableIndex = try {
                    val args = arrayOf<Any?>(start, indexKeyValue)
                    val cache = CommonConfigBuilder.methodCache
                    // This uses the same cache key as the length lookup above, so whichever call
                    // resolves first supplies the method for both.
                    var method = cache.get(-1293342587)
                    if (method == null) {
                        val defaultSize = 39 - View.getDefaultSize(0, 0)
                        val marker = (17520 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = CommonConfigBuilder.resolveClass(
                            defaultSize,
                            marker,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1993
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0x37, -1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1293342587, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table byte and lengthKey are each unmasked with MASK; the sum is narrowed to
                // a byte, so the length falls in -128..127.
                length = ((source!![tableIndex].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                // The short path offsets start by the unmasked indexKey and narrows the sum to a
                // short.
                length = ((shortTable!![start + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // When length is zero or negative, nothing is appended and out receives the builder's
        // empty contents.
        if (length > 0) {
            // sourceIndex begins at the far end of the run, and the loop walks it backward with
            // sourceIndex--. For example, with length 3 and fromTable 0, it starts at start + 1 +
            // (indexKey XOR MASK).
            state.sourceIndex = start + length - 2 + (indexKey.toLong() xor MASK).toInt() + fromTable
            val seedKeyValue = seedKey
            // The cached four-argument method receives the cursor, seed, seedKey and builder; its
            // return value is used as the builder, and state.current is then appended as the first
            // character.
            val chained = try {
                val args = arrayOf<Any?>(state, seed, seedKeyValue, builder)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1823500468)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 33,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        2157 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName(0, 0x33, -1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache.put(1823500468, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (chained as StringBuilder).append(state.current)
            state.previous = state.current
            // As above, the mapped copy only decides whether the byte path or the short path is
            // used; the reads go back to the tables themselves.
            var table = byteTable
            if (table != null) {
                decodeParity = (decodeCounter + 31) % 128
                val size = table.size
                val mapped = ByteArray(size)
                for (index in 0 until size) {
                    mapped[index] = (table[index].toLong() xor MASK).toInt().toByte()
                }
                table = mapped
            }
            var step: Int
            val useBytes: Int
            if (table != null) {
                decodeParity = (decodeCounter + 59) % 128
                step = 1
                useBytes = 1
            } else {
                step = 1
                useBytes = 0
            }
            // Positions 1 through length - 1 are filled here, so the output has length characters
            // in total; with length 3, the loop runs for positions 1 and 2.
            while (true) {
                state.position = step
                if (state.position >= length) {
                    break
                }
                if (useBytes != 0) {
                    val value = (byteTable!![state.sourceIndex--].toLong() xor MASK).toInt().toByte()
                    // Each character is the previous character's code plus ((entry + shift),
                    // narrowed, XOR xorKey). Every character depends on the one before it, so the
                    // order cannot change.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.sourceIndex--].toLong() xor MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                step = state.position + 1
            }
        }
        out[0] = builder.toString()
    }

    /**
     * Any argument that is not a Throwable fails the cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val step = callCounter + 29
        callParity = step % 128
        val parity = step % 2
        val e = p1 as Throwable
        if (parity == 0) {
            invoke(e)
            throw NullPointerException()
        }
        return invoke(e)
    }

    fun invoke(e: Throwable): SingleSource<out FaceMatchResult> {
        // decode's arguments are derived from fixed constants combined with the results of
        // platform helper calls.
        val seed = -2031928741 - Color.red(0)
        val xorKey = View.MeasureSpec.getMode(0).toByte()
        val shift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
        val lengthIndex = KeyEvent.getModifierMetaStateMask().toByte() - 10
        val start = -1546683278 - Color.argb(0, 0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(seed, xorKey, shift, lengthIndex, start, out)
        // The decoded message is interned and logged together with the throwable.
        Timber.e(e, (out[0] as String).intern())
        // Single.just emits the error result as a normal success value, so downstream receives a
        // FaceMatchResult rather than an error signal.
        val single = Single.just(FaceMatchResult(ResultCode.ERROR, e))
        val step = callCounter + 89
        callParity = step % 128
        if (step % 2 == 0) {
            val trap = 35 / 0
        }
        return single
    }

    /**
     * Builds count * 2 + 1 bytes, starting at 122 - base and subtracting the next table entry for
     * each later byte. With count 0, it returns a single byte before reading the table.
     */
    private fun decodeName(count: Int, base: Short, offset: Short): String {
        val table = nameBytes
        val last = count * 2
        var value = 122 - base
        var index = offset + 4
        val bytes = ByteArray(last + 1)
        var pos = 0
        if (table == null) {
            value = last + -index
        }
        while (true) {
            index++
            bytes[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            // index is incremented before each read, so the first entry read is at offset + 5.
            value += -table!![index]
            pos = next
        }
    }

    /**
     * Called from init before decode or decodeName run, so nameBytes is non-null when decodeName
     * reads it.
     */
    internal fun initNameTable() {
        nameBytes = byteArrayOf()
        nameSeed = 169
    }
}
