/*
 * Runs the collection of the activity's screen name flow as a coroutine body that can pause and
 * resume. The two-argument invoke casts its arguments, builds a fresh instance through create and
 * starts invokeSuspend with a successful Unit result. On its first run the body wraps the flow in
 * a filter and a collector, sets label to 1 and starts collecting; it then either returns the
 * suspension marker or finishes with Unit. The companion holds counters stepped modulo 128, plus a
 * decode routine that builds the error message for an unexpected label by calling helper methods
 * found by reflection and cached in CommonConfigBuilder.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ScreenName
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects screen name changes from the activity's screen name holder.
 */
internal class ScreenChangesCollector(
    private val activity: IdCaptureActivity,
    completion: Continuation<ScreenChangesCollector>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
        Function2<Any?, Any?, Any?> {
    /**
     * State machine position: 0 before collection starts and 1 once it has been started; any other
     * value sends invokeSuspend to the IllegalStateException branch.
     */
    private var label = 0

    /**
     * Makes a new instance bound to the same activity and the given completion and ignores value;
     * it also moves invokeCounter to (invokeStep + 121) % 128, so invokeStep 1 gives 122.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = ScreenChangesCollector(activity, completion as Continuation<ScreenChangesCollector>)
        val next = invokeStep + 121
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return collector
    }

    /**
     * Untyped entry point; the casts throw ClassCastException unless p1 is a CoroutineScope and p2
     * a Continuation, and the cast types select the typed overload below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounter = (invokeStep + 43) % 128
        val result = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        invokeCounter = (invokeStep + 97) % 128
        return result
    }

    /**
     * Filters the screen name flow and hands every matching screen name to the activity's collector.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        invokeCounter = (invokeStep + 71) % 128
        // Kept in a local so the value returned by the started collection can be compared with it
        // by identity.
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // A nonzero label means the body is being resumed, not started.
        if (state != 0) {
            if (state != 1) {
                // decode writes its result into the single slot of this array; nothing is read
                // from the array before that.
                val out = arrayOfNulls<Any>(1)
                decode(
                    905072579 - Color.green(0),
                    (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
                    -75 - (ViewConfiguration.getTouchSlop() shr 8),
                    1286786406 - View.combineMeasuredStates(0, 0),
                    out,
                )
                // out[0] must hold a String or the cast fails; intern returns the canonical
                // instance of that text.
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // Resumption after a suspended collection: rethrows the failure if collecting ended
            // with an exception; otherwise the body ends with Unit.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // Holder whose element starts as null; it is passed to the collector so that a value
            // can persist across emissions.
            val lastScreen = Ref.ObjectRef<ScreenName>()
            val screenNames = activity.screenNameHolder.screenNameFlow()
            val filtered = `IdCaptureActivity$handleScreenChanges$1$1$invokeSuspend$$inlined$filter$1`(screenNames, activity)
            val collector = `IdCaptureActivity$handleScreenChanges$1$1$2`(lastScreen, activity)
            // Set before collection starts so that when the collection suspends and later resumes
            // this continuation, invokeSuspend takes the resume branch instead of starting a
            // second collection.
            label = 1
            // Runs the suspending collect on the current thread with this object as its
            // completion; the return value is the suspension marker if it paused, otherwise its
            // result.
            val outcome = (suspend { filtered.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
            // Returning the marker tells the caller the body has paused; completion later arrives
            // through this continuation with label 1.
            if (outcome === suspended) {
                var step = invokeStep
                val next = step + 49
                invokeCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                step += 117
                invokeCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        // Reached when collection finished without suspending, or when a resumption found no
        // failure.
        return Unit
    }

    /**
     * Every call goes through create, so each start uses a fresh instance whose label is 0.
     */
    fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Counter arithmetic only: with invokeCounter 0 the step becomes (0 + 77) % 128 = 77.
        invokeStep = (invokeCounter + 77) % 128
        val result = (create(scope, completion) as ScreenChangesCollector).invokeSuspend(Result.success(Unit))
        val next = invokeCounter + 25
        invokeStep = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Shared mutable state for all instances; it is not synchronized.
     */
    private companion object {
        private var nameBytes: ByteArray? = null
        private var nameBase = 0
        private var encodedShorts: ShortArray? = null
        private var decodeCounter = 0
        private var decodeStep = 0
        /**
         * Each update takes a non-negative sum modulo 128, so these counters stay in 0..127.
         */
        private var invokeCounter = 0
        private var invokeStep = 0
        private var indexKey = 0
        private var lengthKey = 0
        private var nameKey = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Runs once, on first use of the companion; initNameTable must run before decodeName reads
         * nameBytes.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeStep = 1
            invokeCounter = 0
            invokeStep = 1
            // Keys passed to the reflected helpers and, after XOR with the fixed constant, added
            // into lengths and indices in decode.
            indexKey = 1408518899
            lengthKey = -524715997
            nameKey = 716490953
            encodedBytes = byteArrayOf()
        }

        /**
         * Decodes an encoded message into out[0], resolving helper methods by reflection.
         */
        private fun decode(key: Int, mask: Byte, shift: Short, lengthSeed: Int, indexSeed: Int, out: Array<Any?>) {
            // Carries the read index, the character count and the current and previous characters
            // between the reflected helper and the character loop.
            val state = DecodeState()
            val builder = StringBuilder()
            // The length comes from a reflected two-int helper called with (lengthSeed,
            // lengthKey).
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                val cache = CommonConfigBuilder.methodCache
                // Methods are cached by integer key; a miss resolves the owner class, looks the
                // method up by a built name and parameter types, and stores it so later calls skip
                // the lookup.
                var method: Any? = cache[-1293342587]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = CommonConfigBuilder.resolveClass(
                        Gravity.getAbsoluteGravity(0, 0) + 39,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17520).toChar(),
                        1994 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(
                        decodeName(zero.toInt(), zero, zero),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions; rethrowing the cause lets callers see the
                // helper's own exception.
                throw e.cause ?: e
            }
            val byteTable: Int
            // A result of -1 selects the table path, where the length is read from data; any other
            // value is used as the length directly.
            if (length == -1) {
                decodeCounter = (decodeStep + 31) % 128
                byteTable = 1
            } else {
                byteTable = 0
            }
            // Each byte of encodedBytes goes through a reflected one-int helper into a new array;
            // that copy only decides the following branch, and the reads below use encodedBytes
            // itself.
            if (byteTable != 0) {
                var table = encodedBytes
                if (table != null) {
                    val next = decodeStep + 53
                    decodeCounter = next % 128
                    val size: Int
                    val decoded: ByteArray
                    if (next % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        val item = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(item.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache[-987807742]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 79,
                                    (11005 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    1578 - TextUtils.lastIndexOf("", '0'),
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(decodeName(55, zero, zero), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                // Non-null whenever encodedBytes is non-null, since the decoded copy replaces it.
                if (table != null) {
                    val source = encodedBytes!!
                    // Shares cache key -1293342587 with the length lookup, so whichever lookup
                    // runs first fills the entry for both.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = indexSeed
                        val cache = CommonConfigBuilder.methodCache
                        var method: Any? = cache[-1293342587]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                39 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (17520 - View.MeasureSpec.getMode(0)).toChar(),
                                Color.argb(0, 0, 0, 0) + 1993,
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeName(zero.toInt(), zero, zero),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // One byte at position, XORed with the constant and cut to a byte, plus the
                    // transformed lengthKey, cut to a byte again, so the length lies in -128..127.
                    length = ((source[position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index is indexSeed plus the transformed indexKey,
                    // and the result is cut to a short.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character work and leaves the builder empty.
            if (length > 0) {
                // Reading starts near indexSeed + length and moves downward; the table path adds
                // one more to the start.
                val start = indexSeed + length - 2 + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()
                val extra: Int
                if (byteTable != 0) {
                    decodeStep = (decodeCounter + 107) % 128
                    decodeCounter = (decodeStep + 59) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                // A reflected four-argument helper receives the state, key, nameKey and builder
                // and returns the builder; whatever it leaves in state.current is appended as the
                // first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = nameKey
                    args[1] = key
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method: Any? = cache[1823500468]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2157,
                        ) as Class<*>
                        // The helper's method name is built from the size of nameBytes, using that
                        // size less 4 as the offset.
                        val count = nameBytes!!.size.toByte()
                        val offset = (count - 4).toByte()
                        method = owner.getMethod(
                            decodeName(count.toInt(), offset, offset),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // Second copy, each byte XORed with the constant; when next is even, copying
                // starts at index 1 and element 0 stays 0. Like the first copy, it only decides
                // useBytes.
                var table = encodedBytes
                if (table != null) {
                    val next = decodeCounter + 61
                    decodeStep = next % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (next % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        decoded[index] = (table[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        index++
                    }
                    decodeStep = (decodeCounter + 81) % 128
                    table = decoded
                }
                val useBytes: Int
                if (table != null) {
                    decodeStep = (decodeCounter + 27) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count runs from 1 to length - 1, so with the first character the builder gets
                // length characters; for length 3 the helper supplies one and the loop adds two.
                var position = 1
                while (true) {
                    state.count = position
                    if (state.count >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        decodeCounter = (decodeStep + 93) % 128
                        // Post-decrement: the element at state.index is read, then the index moves
                        // one step toward the start of the table.
                        val value = (encodedBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Each character is chained on the previous one: previous code 100, value
                        // 5, shift 2 and mask 0 give 100 + ((5 + 2) xor 0) = 107.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.count + 1
                }
            }
            // Whatever was built, possibly nothing, is handed back through the caller's array.
            out[0] = builder.toString()
        }

        /**
         * Builds a method name from the name table; each byte maps to one character.
         */
        private fun decodeName(base: Int, count: Byte, offset: Byte): String {
            // base, count and offset set the first value, the output length and where reading in
            // nameBytes begins.
            val source = nameBytes
            // The name has count * 3 + 1 characters; with count 0 one byte is written and the loop
            // returns before any table read.
            val last = count * 3
            var value = base + 67
            var position = 3 - offset * 4
            val result = ByteArray(last + 1)
            var index: Int
            // Without a table the first value becomes position + last, so this path only completes
            // when last is 0.
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            while (true) {
                // The value is stored before the end check, so index last is also written.
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 and widened to a char, one character per byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // position is advanced before the read, so with offset 0 the table is read from
                // index 4 upward, and each next value is the running sum of those bytes.
                position++
                index++
                value += source!![position]
            }
        }

        /**
         * Called from the companion's init before the other fields are set; resets nameBytes and
         * sets nameBase.
         */
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameBase = 199
        }
    }
}
