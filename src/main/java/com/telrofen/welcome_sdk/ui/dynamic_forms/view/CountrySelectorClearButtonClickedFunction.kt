/*
 * Wraps the view model's clear-button handler as a one-argument Kotlin function reference, so it
 * can be passed where a `(Any?) -> Unit` is expected. The function name and signature given to
 * FunctionReferenceImpl are built when the class is loaded, by decodeText and unscrambleString.
 * Both feed values derived from platform calls into decodeString. decodeString resolves helper
 * methods by reflection, caches each Method in CommonConfigBuilder.methodCache under a fixed
 * integer key, and builds characters into a StringBuilder through a shared StringDecoderState. At
 * call time, invoke casts the argument to String and forwards it to the receiver.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecoderState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method

/**
 * Function reference of arity 1 that is bound to the viewModel receiver, with
 * DynamicFormsViewModel as owner and flags 0. The name and signature strings come from companion
 * helpers that run while the super constructor's arguments are evaluated.
 */
internal class CountrySelectorClearButtonClickedFunction(viewModel: Any?) :
    FunctionReferenceImpl(1, viewModel, DynamicFormsViewModel::class.java, decodeText(), unscrambleString(), 0),
    Function1<Any?, Unit> {

    companion object {
        /**
         * XOR mask applied to every stored table value and counter before use. Because each result
         * is then truncated to Int, Short or Byte, only the mask's low bits affect the outcome.
         */
        private const val KEY = 0x8c09094e0b97869L

        /**
         * Source of per-step deltas for decodeMethodName. When it is null, decodeMethodName takes
         * a different starting value.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed: Int = 0

        /**
         * Companion initializers run in declaration order. This block therefore runs after the two
         * fields above and before the fields declared below it.
         */
        init {
            initMethodNameBytes()
        }

        private var encodedShorts: ShortArray? = null
        private var flowIndex: Int = 0
        private var flowState: Int = 1
        private var invokeIndex: Int = 0
        private var invokeState: Int = 1
        private var keyOffset: Int = -661273139
        private var charKey: Int = -524715999
        private var decoderSeed: Int = 1042626411
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Name of the referenced view model function.
        private fun decodeText(): String {
            // For any pid below 2^22, the shift gives 0, so seed is 560181613.
            val seed = (Process.myPid() shr 22) + 560181613
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The comparison yields a sign of -1, 0 or 1, and 1 is subtracted from it. Any thread
            // time of 0 or more gives 1 - 1 = 0, so xorKey is 0 in that case.
            val xorKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toByte()
            val addKey = (-76 - KeyEvent.keyCodeFromString("")).toShort()
            // Window touch slop values below 256 shift to 0, which gives -73.
            val lengthKey = (ViewConfiguration.getWindowTouchSlop() shr 8) - 73
            val offsetKey = -942456228 + (ViewConfiguration.getTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, xorKey, addKey, lengthKey, offsetKey, out)
            // Interning returns the canonical String instance. out[0] is always set by
            // decodeString, so the cast does not meet null.
            return (out[0] as String).intern()
        }

        // JVM signature of the referenced view model function.
        private fun unscrambleString(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction with a zero complex value gives 0.0f. The sign is then 0, and seed
            // is 560181613, the same as in decodeText for a low pid.
            val seed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 560181613
            val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val xorKey = (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1).toByte()
            val addKey = (KeyEvent.getModifierMetaStateMask().toByte() + 46).toShort()
            // Color.red(0) is 0, so lengthKey is -73, matching decodeText. The two strings then
            // differ mainly through offsetKey and addKey.
            val lengthKey = Color.red(0) - 73
            // With a pressed-state duration below 65536, offsetKey is -942456193, which is 35
            // above decodeText's -942456228.
            val offsetKey = -942456193 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, xorKey, addKey, lengthKey, offsetKey, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(
            seed: Int,
            xorKey: Byte,
            addKey: Short,
            lengthKey: Int,
            offsetKey: Int,
            out: Array<Any?>
        ) {
            // Carries index, position, current and previous between the helper calls and the loop
            // below.
            val state = StringDecoderState()
            val builder = StringBuilder()
            val charKeyValue = charKey
            // The length comes from a helper invoked with (lengthKey, charKey). The Method is
            // resolved once and then read from the shared cache.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = charKeyValue
                args[0] = lengthKey
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val helper = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 39,
                        (KeyEvent.normalizeMetaState(0) + 17520).toChar(),
                        1992 - MotionEvent.axisFromString("")
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeMethodName(zero, zero.toInt(), zero.toShort())
                    method = helper.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exceptions. Rethrowing the cause lets the helper's
                // own exception reach the caller.
                throw e.cause ?: e
            }
            // A length of -1 selects the path that reads from a table instead of using the
            // helper's length directly.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // The counter is advanced modulo 128, and the parity of the step picks the branch.
                // For example, if flowIndex is 0, the step is 49, which is odd, so the else branch
                // runs.
                val step = flowIndex + 49
                flowState = step % 128
                var bytes: ByteArray?
                if (step % 2 == 0) {
                    bytes = encodedBytes
                    // Throws ArithmeticException on this branch.
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 56 / 0
                } else {
                    bytes = encodedBytes
                }
                // Each byte is passed through a reflectively resolved one-int helper, and the
                // results are collected into a new array of the same size.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        flowState = (flowIndex + 111) % 128
                        val raw = bytes[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val offset = TextUtils.getOffsetBefore("", 0) + 79
                                val marker = (11005 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val helper = CommonConfigBuilder.resolveClass(
                                    offset,
                                    marker,
                                    1579 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = helper.getMethod(
                                    decodeMethodName(zero, zero.toInt(), (zero.toInt() or 0x37).toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    flowIndex = (flowState + 3) % 128
                    bytes = decoded
                }
                // The helper's index is applied to encodedBytes itself, not to the transformed
                // copy.
                if (bytes != null) {
                    val source = encodedBytes
                    val offsetValue = keyOffset
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetValue
                        args[0] = offsetKey
                        val cache = CommonConfigBuilder.methodCache
                        // Uses the same cache key as the length lookup. The resolveClass arguments
                        // also evaluate to the same values (39, 17520, 1993) whenever the platform
                        // calls return 0 or -1 as usual, so either site may fill the cache.
                        var method = cache[-1293342587]
                        if (method == null) {
                            val helper = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39,
                                (17520 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                1993 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeMethodName(zero, zero.toInt(), zero.toShort())
                            method = helper.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new length is one masked table byte plus the masked charKey, truncated
                    // to a byte, so it lies in -128..127. A value of 0 or less yields an empty
                    // string.
                    length = ((source!![index].toLong() xor KEY).toInt().toByte() +
                            (charKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // Short-table path. The index is offsetKey plus the masked keyOffset, and the
                    // sum is truncated to a Short.
                    length = ((encodedShorts!![offsetKey + (keyOffset.toLong() xor KEY).toInt()].toLong() xor KEY)
                        .toInt().toShort() + (charKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A non-positive length skips all decoding, and out[0] becomes an empty string.
            if (length > 0) {
                val step = flowState + 71
                flowIndex = step % 128
                val start: Int
                val extra: Int
                // Both branches derive the starting table index, and the parity of the counter
                // step chooses between them. extra adds 1 only when the table path was taken.
                if (step % 2 != 0) {
                    start = (offsetKey ushr length) / 2 + (keyOffset - 630662916931680361L).toInt()
                    extra = if (fromBytes == 0) 0 else 1
                } else {
                    start = offsetKey + length - 2 + (keyOffset.toLong() xor KEY).toInt()
                    extra = if (fromBytes == 0) 0 else 1
                }
                // state.index is decremented after each read, so characters after the first are
                // taken walking backward through the table.
                state.index = start + extra
                val seedValue = decoderSeed
                // The four-argument helper gets the state, seed, decoderSeed and builder. The cast
                // below requires it to return a StringBuilder, and the first character is read
                // from state.current.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedValue
                    args[1] = seed
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val helper = CommonConfigBuilder.resolveClass(
                            32 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", "", 0) + 2157
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeMethodName(zero, zero.toInt(), methodNameBytes!!.size.toByte().toShort())
                        method = helper.getMethod(
                            name,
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
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // Only whether this copy is null matters below. The loop reads the original
                // encodedBytes and applies the mask inline.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                var position = 1
                // Positions run from 1 to length - 1. Together with the helper's first character,
                // this gives length characters in total; for example, length 3 gives positions 1
                // and 2.
                while (true) {
                    state.position = position
                    if (state.position >= length) {
                        break
                    }
                    if (useBytes == 0) {
                        val value = (encodedShorts!![state.index--].toLong() xor KEY).toInt().toShort()
                        // Each character is the previous one plus ((value + addKey) truncated,
                        // then XORed with xorKey). For example, previous 'A' (65), value 3, addKey
                        // 2 and xorKey 0 give 65 + 5 = 70, which is 'F'.
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is base + 67, and each later byte adds the
         * next delta from methodNameBytes, starting at 4 - offset * 4. Every call here passes
         * count 0, so last is 0 and the loop returns a one-byte ISO-8859-1 string before it reads
         * source.
         */
        private fun decodeMethodName(count: Byte, offset: Int, base: Short): String {
            val source = methodNameBytes
            val last = count * 4
            var position = 4 - offset * 4
            var value = base + 67
            val result = ByteArray(last + 1)
            var index: Int
            // With no source, the starting value becomes position + last instead of base + 67.
            if (source == null) {
                val previous = position
                position++
                value = previous + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value += step
                index = next
            }
        }

        /**
         * Must run before any decodeMethodName call, because the reflective lookups pass
         * methodNameBytes to it.
         */
        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 68
        }
    }

    /**
     * Bridge for the generic Function1 call. A null or non-String argument makes the cast throw
     * before the view model is reached.
     */
    override fun invoke(p1: Any?) {
        // The counter updates here and in the typed invoke are taken modulo 128 and do not affect
        // the call's result.
        invokeState = (invokeIndex + 105) % 128
        invoke(p1 as String)
        invokeState = (invokeIndex + 49) % 128
    }

    /**
     * Forwards to the receiver bound at construction. The cast requires that receiver to be a
     * DynamicFormsViewModel.
     */
    fun invoke(service: String) {
        invokeIndex = (invokeState + 27) % 128
        (receiver as DynamicFormsViewModel).onCountrySelectorClearButtonClicked(service)
        invokeIndex = (invokeState + 81) % 128
    }
}
