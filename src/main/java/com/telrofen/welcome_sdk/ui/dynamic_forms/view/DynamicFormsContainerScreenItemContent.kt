/*
 * Renders one entry of a lazy list of dynamic form inputs. Given an item index, it looks up the
 * matching FormsInputUiState and passes it to the composable for that state's concrete type, along
 * with callbacks built around the DynamicFormsViewModel, then adds a 32 dp spacer. The generic
 * four-argument invoke casts its arguments and delegates to the typed invoke, which follows the
 * Compose changed-bitmask protocol so unchanged inputs can skip recomposition. Strings such as the
 * trace label come from the companion's decode routine, which resolves helper methods by
 * reflection, caches them in CommonConfigBuilder.methodCache and writes its result into a
 * one-element array.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Holds the form states and the view model for every call. The index given to invoke is read
 * straight from items, so it must lie within items' bounds or the lookup throws
 * IndexOutOfBoundsException. The companion counters are static, so all instances share and update
 * them.
 */
class DynamicFormsContainerScreenItemContent(
    private val items: List<FormsInputUiState>,
    private val model: DynamicFormsViewModel,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        val decoded = arrayOfNulls<Any>(1)
        decode(
            (KeyEvent.getMaxKeyCode() shr 16) - 633069135,
            View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
            (70 - View.getDefaultSize(0, 0)).toShort(),
            KeyEvent.getModifierMetaStateMask().toByte() - 23,
            1403831678 - (KeyEvent.getMaxKeyCode() shr 16),
            decoded
        )
        (decoded[0] as String).intern()
        // Bits under mask 14 carry the caller's knowledge about scope. When none are set, the
        // composer is asked directly: 4 means changed and 2 means unchanged. For example, changed
        // = 0 with an unchanged scope gives dirty = 2.
        var dirty = if ((changed and 14) == 0) (if (composer!!.changed(scope)) 4 else 2) or changed else changed
        // Bits under mask 112 describe index in the same way, with 16 meaning unchanged. If the
        // composer reports a change, the flag depends on the parity of invokeCounter + 109. With
        // invokeCounter 0 the step is 109, which is odd, so the flag is 32.
        if ((changed and 112) == 0) {
            val flag: Int
            if (composer!!.changed(index)) {
                val step = invokeCounter + 109
                invokeState = step % 128
                flag = if (step % 2 == 0) 42 else 32
            } else {
                flag = 16
            }
            dirty = dirty or flag
            invokeState = (invokeCounter + 35) % 128
        }
        // Mask 731 keeps the state bits for each tracked parameter. The result equals 146 (2 + 16
        // + 128) only when scope and index are both reported unchanged and bit 128 comes in
        // through changed. Only then, and only if the composer is skipping, is the previous output
        // reused.
        if ((dirty and 731) == 146 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is being recorded. The label passed to
            // traceEventStart is produced by decode, and the section is closed by traceEventEnd
            // after the spacer.
            if (isTraceInProgress()) {
                val traceName = arrayOfNulls<Any>(1)
                decode(
                    MotionEvent.axisFromString("") - 633069104,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                    (TextUtils.getOffsetAfter("", 0) + 94).toShort(),
                    13 - KeyEvent.normalizeMetaState(0),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1403831707,
                    traceName
                )
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    (traceName[0] as String).intern()
                )
            }
            // Picks the state for this row. The branches below test its runtime type in a fixed
            // order and take the first match.
            val state  = items.get(index)
            if (state is FormsTextInputUiState) {
                // Each branch wraps its composable in a replaceable group with its own key.
                // Compose can then tell that a different kind of input now occupies this slot when
                // an item's type changes between recompositions. The trailing 0 or 8 is the
                // changed mask forwarded to the child.
                composer!!.startReplaceableGroup(1463614639)
                FormsTextInputView(
                    state,
                    DynamicFormsAction1(model),
                    DynamicFormsAction2(model),
                    composer!!,
                    0,
                )
                composer!!.endReplaceableGroup()
            } else if (state is FormsPhoneInputUiState) {
                composer!!.startReplaceableGroup(1463614942)
                FormsPhoneInputScreen(
                    state,
                    DynamicFormsAction3(model),
                    DynamicFormsAction4(model),
                    composer!!,
                    0
                )
                composer!!.endReplaceableGroup()
                // Only the phone branch advances invokeState here, using invokeCounter + 31 modulo
                // 128.
                invokeState = (invokeCounter + 31) % 128
            } else if (state is FormsCountrySelectorUiState) {
                composer!!.startReplaceableGroup(1463615254)
                // Four callbacks are created up front, but the argument order differs from the
                // creation order: DynamicFormsAction9 goes second, and the first, second, third
                // and fourth callbacks fill the remaining slots.
                val firstCallback = DynamicFormsAction5(model)
                val secondCallback = DynamicFormsAction6(model)
                val thirdCallback = DynamicFormsAction7(model)
                val fourthCallback = DynamicFormsAction8(model)
                FormsCountrySelectorScreen(
                    state,
                    firstCallback,
                    DynamicFormsAction9(model),
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    composer!!,
                    8
                )
                composer!!.endReplaceableGroup()
            } else if (state is FormsYesNoUiState) {
                composer!!.startReplaceableGroup(1463615864)
                FormsYesNoScreen(
                    state,
                    DynamicFormsAction10(model),
                    composer!!,
                    0
                )
                composer!!.endReplaceableGroup()
            } else if (state is FormsDateInputUiState) {
                composer!!.startReplaceableGroup(1463616092)
                FormsDateInputScreen(
                    state,
                    DynamicFormsAction11(model),
                    DynamicFormsAction12(model),
                    DynamicFormsAction13(model),
                    composer!!,
                    8
                )
                composer!!.endReplaceableGroup()
            } else {
                // A state of any other type still opens and closes an empty group under its own
                // key. The slot structure therefore stays consistent, and nothing but the spacer
                // is drawn.
                composer!!.startReplaceableGroup(1463616478)
                composer!!.endReplaceableGroup()
            }
            // A spacer follows every row, including rows of unrecognized types. It uses the
            // modifier from SizeKt.i with 32.dp and changed flags 6.
            SpacerKt.Spacer(
                SizeKt.i(Modifier, 32.dp),
                composer!!,
                6
            )
            if (isTraceInProgress()) {
                // invokeCounter is updated from invokeState only on this tracing path, just before
                // the section is closed.
                invokeCounter = (invokeState + 7) % 128
                traceEventEnd()
            }
        }
    }

    /**
     * Entry point used through the Function4 interface. The arguments are cast to LazyItemScope,
     * Number, Composer? and Number, so wrong types throw ClassCastException before any composition
     * work starts. The return value is Unit.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invokeState = (invokeCounter + 125) % 128
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        val unit = Unit
        val step = invokeState + 51
        invokeCounter = step % 128
        if (step % 2 != 0) {
            89 / 0
        }
        return unit
    }

    companion object {
        /**
         * XORed with table entries and keys before use. Because each result is narrowed with toInt
         * and then toByte or toShort, only its low bits affect the value.
         */
        private const val MASK = 0x8c09094e0b97869L

        /**
         * Byte table read by methodName to extend a name one step at a time. It is replaced at
         * init by initNameTable.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var encodedShorts: ShortArray? = null
        private var decodeCounter = 0
        private var decodeState = 0
        private var invokeCounter = 0
        private var invokeState = 0
        /**
         * indexKey, lengthKey and charKey are passed to the reflective helpers or XORed with MASK
         * to adjust positions, lengths and characters inside decode.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Sets the starting values of the shared counters and keys once, when the companion is
         * first used.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeState = 1
            invokeCounter = 0
            invokeState = 1
            indexKey = 1290420971
            lengthKey = -524715937
            charKey = -989681925
            encodedBytes = byteArrayOf()
        }

        // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
        private fun decode(seed: Int, xorKey: Byte, addKey: Short, lengthSeed: Int, indexSeed: Int, out: Array<Any?>) {
            // A fresh DecodeState tracks the index, position and the current and previous
            // characters. The builder gathers the output. Every path stores builder's text in
            // out[0], so when the length is zero or negative nothing is appended.
            val state = DecodeState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The length comes from a two-int helper cached under key -1293342587. On a cache
            // miss, the class is resolved through CommonConfigBuilder.resolveClass, the method
            // name is built by methodName, and the result is cached so later calls skip
            // reflection.
            var length: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1293342587)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = CommonConfigBuilder.resolveClass(
                        40 - elapsedRealtime.compareTo(0L),
                        (Color.red(0) + 17520).toChar(),
                        1993 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    val start: Byte = -1
                    val next = (start + 1).toByte()
                    method = type.getMethod(methodName(start, next, next.toShort()), Integer.TYPE, Integer.TYPE)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception. Rethrowing its cause lets callers see the
                // helper's own exception rather than the wrapper.
                throw e.cause ?: e
            }
            // A length of -1 selects the table-driven path. The resulting flag of 1 is also added
            // to the start index further down.
            val negative = if (length == -1) 1 else 0
            if (negative == 1) {
                decodeCounter = (decodeState + 11) % 128
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    var pos = 0
                    // Maps each byte of encodedBytes through a one-int helper cached under key
                    // -987807742. Both branches look up the same method and differ only in how the
                    // resolveClass arguments are computed.
                    while (pos < size) {
                        val step = decodeCounter + 61
                        decodeState = step % 128
                        if (step % 2 == 0) {
                            val value = bytes[pos]
                            mapped[pos] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(-987807742)
                                if (method == null) {
                                    val first = Color.rgb(0, 0, 0) + 16777295
                                    val second = (11005 - KeyEvent.keyCodeFromString("")).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val type = CommonConfigBuilder.resolveClass(
                                        first,
                                        second,
                                        1580 - zoomControlsTimeout.compareTo(0L)
                                    ) as Class<*>
                                    val start: Byte = -1
                                    method = type.getMethod(methodName(start, (start.toInt() and 0x37).toByte(), 0), Integer.TYPE)
                                    cache.put(-987807742, method)
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        val value = bytes[pos]
                        mapped[pos] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-987807742)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 79,
                                    (11005 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 1580
                                ) as Class<*>
                                val start: Byte = -1
                                method = type.getMethod(methodName(start, (start.toInt() and 0x37).toByte(), 0), Integer.TYPE)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pos++
                    }
                    // Only the local reference points to the mapped copy. encodedBytes itself
                    // keeps its contents.
                    bytes = mapped
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val currentIndexKey = indexKey
                    // A position is obtained from the same two-int helper, this time fed indexSeed
                    // and indexKey.
                    val position = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1293342587)
                        if (method == null) {
                            val first = 39 - KeyEvent.getDeadChar(0, 0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                (17521 - elapsedCpuTime.compareTo(0L)).toChar(),
                                1992 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val start: Byte = -1
                            val next = (start + 1).toByte()
                            method = type.getMethod(methodName(start, next, next.toShort()), Integer.TYPE, Integer.TYPE)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, indexSeed, currentIndexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the source byte at that position XOR MASK, plus lengthKey XOR
                    // MASK, narrowed to a byte. It reads encodedBytes, not the mapped copy.
                    length = ((source!![position].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // When no byte table exists, the same arithmetic runs on encodedShorts at
                    // indexSeed offset by indexKey XOR MASK, narrowed to a short.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The starting read position is indexSeed + length - 2 + (indexKey XOR MASK) + the
                // negative flag. Reads then move downward from there.
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor MASK).toInt() + negative
                val currentCharKey = charKey
                // The first character comes from a four-argument helper cached under key
                // 1823500468. It receives the state, seed, charKey and builder, and the returned
                // StringBuilder gets state.current appended.
                val result = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(1823500468)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.resolveClass(
                            32 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            2157 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        val size = nameBytes!!.size.toByte()
                        method = type.getMethod(
                            methodName(-1, size, (size - 4).toByte().toShort()),
                            Any::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Any::class.java
                        )
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, seed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each later character is computed relative to the previous one, so previous must
                // be set before the loop starts.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    decodeState = (decodeCounter + 117) % 128
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (pos in 0 until size) {
                        mapped[pos] = (bytes[pos].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                // Positions run from 1 up to length - 1, adding length - 1 characters after the
                // first. A length of 1 exits at once.
                var next = 1
                val useBytes = if (bytes != null) 1 else 0
                while (true) {
                    state.position = next
                    if (state.position >= length) {
                        break
                    }
                    decodeCounter = (decodeState + 113) % 128
                    if (useBytes != 0) {
                        // Post-decrement means the table is read backwards, one entry per
                        // character.
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        // The new code is the previous code plus ((value + addKey) narrowed, XOR
                        // xorKey). For example, previous 65, a narrowed sum of 5 and xorKey 1 give
                        // 65 + (5 xor 1) = 69.
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.position + 1
                }
            }
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the name table.
        private fun methodName(start: Byte, offset: Byte, half: Short): String {
            // The output length is 1 - 2 * half, so half must be zero or negative. For example,
            // half = -1 gives a 3-byte array whose last index is 2.
            val doubled = half * 2
            var cursor = start + 4
            val table = nameBytes
            var value = offset + 67
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            // With no table present, the first byte is computed from cursor and last instead of
            // from offset.
            if (table == null) {
                value = cursor + last
            }
            // Each pass advances cursor and stores value. It stops after writing the index equal
            // to last, and otherwise adds the next table byte to value.
            while (true) {
                cursor++
                result[pos] = value.toByte()
                if (pos == last) {
                    // The high-byte String constructor with 0 turns each byte into a char in the 0
                    // to 255 range.
                    return java.lang.String(result, 0).toString()
                }
                val step = table!![cursor]
                pos++
                value += step
            }
        }

        /**
         * Called from the companion's init block, so the name table is set before decode first
         * runs.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 74
        }
    }
}
