/*
 * Draws one themed icon as a Compose content lambda of arity two, following Compose's skip and
 * trace protocol. The erased invoke casts its arguments to a Composer and a change mask and
 * forwards them to the typed invoke. That typed invoke either skips the group or emits the Icon
 * with the legacy theme's tint. While tracing is on, the trace section name is built at runtime by
 * decodeChars, which reads the companion's keys and tables and resolves helper methods by
 * reflection through CommonConfigBuilder's method cache. The companion's init block sets those
 * tables and keys before INSTANCE is created, and the two counter pairs are shared static state
 * updated modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import q.a_2

import r.b_2

/**
 * Extends Lambda with arity 2 and implements Function2, so callers can invoke it through the
 * erased (Any?, Any?) -> Any? signature.
 */
internal class FormsCountrySelectorScreenLambda : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Counter updates keep the value in 0..127 through % 128, since the counters start at 0 or
        // 1 and only positive constants are added.
        invokeCounter = (invokeSeed + 45) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        invokeCounter = (invokeSeed + 25) % 128
        return unit
    }

    /**
     * changed is the Compose change mask for this group.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, and only a result of exactly 2 allows skipping;
        // for example changed 2 gives 2 and may skip, while changed 3 gives 3 and always
        // recomposes.
        if ((changed and 0xb) == 2) {
            invokeSeed = (invokeCounter + 111) % 128
            // Skipping also requires the composer to report that it is skipping; otherwise control
            // falls through and the icon is emitted again.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace name is decoded only while tracing, so the reflection and table work costs
        // nothing in normal composition.
        if (isTraceInProgress()) {
            val seed = View.resolveSizeAndState(0, 0, 0) - 251372097
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The timeout's sign is mapped to -1, 0 or 1 before the offset is applied, and toByte
            // keeps only the low eight bits.
            val xorKey = ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 120).toByte()
            val addKey = TextUtils.indexOf("", "").toShort()
            val lengthIndex = -472669252 - Color.red(0)
            val tableIndex = (KeyEvent.getMaxKeyCode() shr 16) - 74938297
            // Single-element array used as an out parameter, because decodeChars writes its string
            // into out[0] and returns nothing.
            val out = arrayOfNulls<Any>(1)
            decodeChars(seed, xorKey, addKey, lengthIndex, tableIndex, out)
            // intern returns the canonical String instance for the decoded name; changed is passed
            // as the first dirty mask and -1 as the second.
            traceEventStart(-312764741, changed, -1, (out[0] as String).intern())
        }
        // The default mask 4 marks the third parameter, the modifier, as defaulted, so the null
        // passed there is replaced by Icon's default; the content description is empty.
        Icon(b_2.a(a_2.a.a()), "", null, IncodeLegacyTheme.Color.iconTint, composer, 3120, 4)
        if (isTraceInProgress()) {
            val step = invokeSeed + 41
            invokeCounter = step % 128
            if (step % 2 != 0) {
                traceEventEnd()
                throw NullPointerException()
            }
            // Closes the trace section opened before the Icon call.
            traceEventEnd()
            return
        }
    }

    companion object {
        /**
         * decodeString reads from this table, and decodeChars reads its element at index 3
         * whenever a helper method is not yet cached.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var shortTable: ShortArray? = null
        /**
         * When this is non-null, decodeChars takes its characters from it; shortTable is read only
         * when it is null.
         */
        private var byteTable: ByteArray? = null
        private var decodeCounter = 0
        private var decodeSeed = 0
        /**
         * Each call advances these counters, and their parity selects branches in invoke and
         * decodeChars.
         */
        private var invokeCounter = 0
        private var invokeSeed = 0

        @JvmField
        val INSTANCE: FormsCountrySelectorScreenLambda

        /**
         * Runs once, when the companion is initialized: tables, counter resets and keys are all
         * set before INSTANCE is constructed.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeSeed = 1
            invokeCounter = 0
            invokeSeed = 1
            initKeys()
            INSTANCE = FormsCountrySelectorScreenLambda()
            invokeSeed = (invokeCounter + 57) % 128
        }

        @JvmStatic
        fun initKeys() {
            // These keys are passed to the reflected helpers and folded into table values inside
            // decodeChars.
            indexKey = -456257584
            lengthKey = -57334606
            charKey = -297608499
            // An empty array is still non-null, so decodeChars uses its byte-table paths rather
            // than shortTable.
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            // The uncached-helper path in decodeChars reads index 3, so that path needs at least
            // four entries here.
            nameTable = byteArrayOf()
            nameSeed = 187
        }

        // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
        private fun decodeChars(seed: Int, xorKey: Byte, addKey: Short, lengthIndex: Int, tableIndex: Int, out: Array<Any?>) {
            // state carries the index, count, previous and current characters between the
            // reflected step helper and the loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length comes from a reflected static (Int, Int) helper applied to lengthIndex
            // and lengthKey; a result of -1 means it must be read from the tables instead.
            var length: Int = try {
                // Each helper is resolved only once per cache key; three lookup sites share this
                // key for the same two-int helper.
                var method = CommonConfigBuilder.methodCache[-1293342587]
                if (method == null) {
                    val classId = Process.getGidForName("") + 40
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = CommonConfigBuilder.resolveClass(classId,
                        ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 17520).toChar(),
                        1993 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                    val first = nameTable!![3]
                    val next = (first + 1).toByte()
                    val name = decodeString(next, (next.toInt() or 0x37).toByte().toInt(), (first + 1).toByte().toInt())
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthIndex, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException thrown by Method.invoke, so callers see
                // the helper's own exception.
                throw e.cause ?: e
            }
            val fromTable: Int
            // fromTable records whether the length came from the tables, which later sets the
            // starting-index adjustment.
            if (length == -1) {
                decodeCounter = (decodeSeed + 73) % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each byte is passed through a reflected one-int helper into a new local array;
                // the static byteTable itself is not modified.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val value = bytes[i]
                        val byteValue = try {
                            var method = CommonConfigBuilder.methodCache[-987807742]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(79 - Color.blue(0),
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 11005).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1579) as Class<*>
                                val next = (nameTable!![3] + 1).toByte()
                                val same = next
                                method = owner.getMethod(decodeString(next, same.toInt(), same.toInt()), Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = byteValue
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val step = decodeSeed + 25
                    decodeCounter = step % 128
                    val decoded: Int
                    // The counter's parity selects one of two formulas, and both narrow their
                    // result to a byte.
                    if (step % 2 != 0) {
                        val table = byteTable
                        val indexKeyValue = indexKey
                        val position = try {
                            var method = CommonConfigBuilder.methodCache[-1293342587]
                            if (method == null) {
                                val classId = 39 - View.getDefaultSize(0, 0)
                                val classChar = (View.MeasureSpec.getMode(0) + 17520).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = CommonConfigBuilder.resolveClass(classId, classChar,
                                    1993 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                                val first = nameTable!![3]
                                val next = (first + 1).toByte()
                                val name = decodeString(next, (next.toInt() or 0x37).toByte().toInt(), (first + 1).toByte().toInt())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, tableIndex, indexKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded = (table!![position].toLong() or 0x8c09094e0b97869L).toInt().toByte() /
                                (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()
                    } else {
                        val table = byteTable
                        val indexKeyValue = indexKey
                        val position = try {
                            var method = CommonConfigBuilder.methodCache[-1293342587]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(TextUtils.getOffsetAfter("", 0) + 39,
                                    (ExpandableListView.getPackedPositionType(0L) + 17520).toChar(),
                                    Process.getGidForName("") + 1994) as Class<*>
                                val first = nameTable!![3]
                                val next = (first + 1).toByte()
                                val name = decodeString(next, (next.toInt() or 0x37).toByte().toInt(), (first + 1).toByte().toInt())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, tableIndex, indexKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded = (table!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // The length is therefore within -128..127; any non-positive value skips
                    // decoding and yields an empty string.
                    length = decoded.toByte().toInt()
                } else {
                    // Without a byte table, the length is read from shortTable, with indexKey and
                    // lengthKey folded in through the shared mask, and narrowed to a short.
                    length = ((shortTable!![tableIndex + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() + (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt())
                        .toShort().toInt()
                }
            }
            // Only a positive length produces characters; otherwise builder stays empty.
            if (length > 0) {
                val step = decodeCounter + 37
                decodeSeed = step % 128
                val start: Int
                val adjust: Int
                if (step % 2 == 0) {
                    // The starting index depends on the counter's parity, and in both branches
                    // adjust is 1 exactly when fromTable is 1.
                    start = ((tableIndex - length) shr 4) shl (indexKey + 630662916931680361L).toInt()
                    adjust = if (fromTable == 0) 0 else 1
                } else {
                    start = tableIndex + length - 2 + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()
                    adjust = if ((fromTable xor 1) == 1) 0 else 1
                }
                state.index = start + adjust
                val charKeyValue = charKey
                // A reflected four-argument helper receives state, seed, charKey and builder to
                // produce the first character; its return value is cast to StringBuilder, and
                // state.current is appended to it.
                val target = try {
                    var method = CommonConfigBuilder.methodCache[1823500468]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(32 - TextUtils.indexOf("", "", 0, 0),
                            (-1 - Process.getGidForName("")).toChar(),
                            View.getDefaultSize(0, 0) + 2157) as Class<*>
                        val first = nameTable!![3]
                        val next = (first + 1).toByte()
                        val name = decodeString(next, (next.toInt() or 0x33).toByte().toInt(), (first + 1).toByte().toInt())
                        method = owner.getMethod(name, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        CommonConfigBuilder.methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val masked = ByteArray(size)
                    for (i in 0 until size) {
                        masked[i] = (bytes[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = masked
                }
                // useBytes fixes the source for every remaining character: byteTable when present,
                // shortTable otherwise.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // Each of the remaining length - 1 characters is derived from the previous one:
                // the masked table value plus addKey, XORed with xorKey, is added to the previous
                // char code. For example, previous 'A' (65) with a step of 1 gives 'B' (66).
                while (state.count < length) {
                    if (useBytes != 0) {
                        // The post-decrement reads the current entry and then moves one step
                        // toward the table start; an index below zero throws
                        // ArrayIndexOutOfBoundsException.
                        val value = (byteTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        decodeSeed = (decodeCounter + 17) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            val result = builder.toString()
            val step = decodeSeed + 119
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // The decoded text is delivered through out[0] rather than returned.
            out[0] = result
        }

        // Builds a reflection member name from the name table.
        private fun decodeString(lengthSeed: Byte, valueSeed: Int, indexSeed: Int): String {
            // index starts one before the first entry to read, because it is incremented before
            // each table read.
            var index = 3 - indexSeed * 4
            var value = 122 - valueSeed
            val table = nameTable
            // The output size is 1 - 3 * lengthSeed, so only a zero or negative lengthSeed gives a
            // valid array; for example lengthSeed -2 gives 7 bytes with last 6, and a positive
            // seed throws NegativeArraySizeException.
            val scaled = lengthSeed * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With no table, the start value is shifted by last, and the loop can then finish only
            // when last is 0, before any table read.
            if (table == null) {
                value += -last
            }
            // Each pass stores the running value as a byte and then subtracts the next table
            // entry, so exactly last + 1 bytes are written.
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, one char
                    // per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -table!![index]
            }
        }
    }
}
