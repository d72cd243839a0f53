/*
 * Runs as a one-argument suspend lambda that reads a stored key from the local onboarding source
 * and asks the remote source for an upload URL, returning that result or the suspension marker.
 * The untyped invoke casts its argument and hands it to the typed invoke. That builds a fresh
 * instance through create and starts invokeSuspend, whose label field routes the first run and any
 * later resume. The companion keeps counters shared by every instance and rebuilds strings through
 * reflectively resolved methods kept in CommonConfigBuilder.methodCache. Its init block must fill
 * nameBytes before decodeString reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.qes

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.Flow

/**
 * Arity 1 given to SuspendLambda matches Function1; completion is the continuation resumed with
 * the final value when the fetch suspends.
 */
@Suppress("UNCHECKED_CAST")
internal class GetUploadUrlLambda(completion: Continuation<*>?) :
    SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * Coroutine state for this instance: 0 means not started, 1 means the fetch was issued and the
     * next invokeSuspend call is a resume.
     */
    private var label = 0

    /**
     * Each call returns a new instance bound to completion, so every run gets its own label
     * starting at 0; it also moves phaseB, e.g. phaseA 0 gives (0 + 107) % 128 = 107.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = GetUploadUrlLambda(completion)
        val step = phaseA + 107
        phaseB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda
    }

    /**
     * Bridge used when the lambda is called as Function1: the cast throws ClassCastException
     * unless p1 is a Continuation.
     */
    override fun invoke(p1: Any?): Any? {
        phaseA = (phaseB + 57) % 128
        val outcome = invoke(p1 as Continuation<in Flow<*>>)
        phaseB = (phaseA + 11) % 128
        return outcome
    }

    /**
     * Entered once with Result.success(Unit) to start, and again with the fetch outcome if
     * fetchUploadUrl suspended.
     */
    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = phaseA + 57
        phaseB = step % 128
        val suspended = COROUTINE_SUSPENDED
        // The label is read before any branch so a resume is told apart from a first run.
        val state = this.label
        if (step % 2 == 0) {
            val trap = 48 / 0
        }
        when (state) {
            // A fresh start falls out of the when and continues to the fetch below.
            0 -> {
            }
            1 -> {
                // Resume path: getOrThrow rethrows a failed fetch; otherwise the delivered value
                // becomes the lambda's result.
                val value = result.getOrThrow()
                phaseB = (phaseA + 79) % 128
                return value
            }
            else -> {
                // Any label other than 0 or 1 ends in an IllegalStateException whose message
                // decrypt builds from these platform-derived arguments.
                val rotation = Process.getGidForName("") + 44
                val length = 47 - View.getDefaultSize(0, 0)
                val offset = 224 - ExpandableListView.getPackedPositionType(0L)
                val out = arrayOfNulls<Any>(1)
                decrypt(true, rotation, length, offset, "", out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        // Rethrows if the lambda was started with a failure; the typed invoke always passes
        // success, so this passes on that path.
        result.getOrThrow()
        val kotlinxCoroutinesCoroutinesRemoteDataSource = CoroutinesRemoteDataSource.INSTANCE
        // The key is read synchronously from local storage before the network call and passed on
        // unchanged.
        val qesKey: String = OnboardingLocalDataSource.readStoredKey()
        // Set before the call so that, if the fetch suspends, the resume lands in branch 1.
        this.label = 1
        val upload = CoroutinesRemoteDataSource.fetchUploadUrl(qesKey)
        // Identity with COROUTINE_SUSPENDED means the fetch will resume the completion later, so
        // the marker is passed up instead of a value.
        if (upload === suspended) {
            val next = phaseA + 9
            phaseB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return suspended
        }
        // The fetch finished without suspending, so its value is returned directly and label 1 is
        // never used.
        return upload
    }

    /**
     * Creates a fresh instance for the continuation and starts it immediately with a successful
     * Unit input.
     */
    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
    fun invoke(continuation: Continuation<in Flow<*>>): Any? {
        val step = phaseA + 13
        phaseB = step % 128
        val parity = step % 2
        val lambda = create(continuation) as GetUploadUrlLambda
        val outcome: Any?
        if (parity == 0) {
            outcome = lambda.invokeSuspend(Result.success(Unit))
            val trap = 57 / 0
        } else {
            outcome = lambda.invokeSuspend(Result.success(Unit))
        }
        return outcome
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var offsetA = 0
        private var offsetB = 0
        private var phaseA = 0
        private var phaseB = 0
        private var charKey = 0

        /**
         * initNameTable runs here and leaves nameSeed at 19, replacing the 0 set just before, so
         * later bit arithmetic on nameSeed sees 19.
         */
        init {
            nameSeed = 0
            initNameTable()
            offsetA = 0
            offsetB = 1
            phaseA = 0
            phaseB = 1
            charKey = -778713636
        }

        /**
         * Decodes [encoded] into a string stored in `out[0]`: every char is shifted and mapped
         * through a reflectively resolved method, then optionally rotated and reversed.
         */
        @JvmStatic
        private fun decrypt(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String?,
            out: Array<Any?>,
        ) {
            offsetA = (offsetB + 69) % 128
            // A null encoded gives a null source, and the !! below then throws once length is
            // positive; encoded must hold at least length chars.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var chars = CharArray(length)
            state.position = 0
            // The loop has no increment of its own; it ends only because the reflective call moves
            // state.position.
            while (state.position < length) {
                val index = state.position
                state.current = source!![index].code
                // The offset is added to the char code and truncated to 16 bits, e.g. code 65 with
                // offset 224 gives char code 289.
                val shifted = (offset + state.current).toChar()
                chars[index] = shifted
                val cache = CommonConfigBuilder.methodCache
                val mapped = try {
                    // The method is resolved once and stored in the shared cache under this key;
                    // later chars skip resolveClass and getMethod.
                    var method = cache[597457832]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9460).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 2397
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeString(zero.toShort(), zero, zero),
                            Int::class.java,
                            Int::class.java
                        )
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so callers see the exception the target
                    // method threw.
                    throw e.cause ?: e
                }
                chars[index] = mapped
                // advances state.position
                try {
                    var method = cache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            47 - TextUtils.indexOf("", '0', 0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 2532
                        ) as Class<*>
                        // With nameSeed 19 (binary 10011), 19 and 5 is 1, so count is 0 and
                        // decodeString builds a one-byte name.
                        val start = (nameSeed and 5).toByte()
                        val count = (start - 1).toByte()
                        method = owner.getMethod(
                            decodeString(start.toShort(), count, count),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for length 5 and shift 2, "abcde" becomes "cdeab"; a shift
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                offsetA = (offsetB + 91) % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                offsetA = (offsetB + 17) % 128
            }
            // Writes chars back to front: reversed[i] takes chars[length - 1 - i].
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val index = state.position
                    offsetB = (offsetA + 71) % 128
                    reversed[index] = chars[length - index - 1]
                    // advances state.position
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        // Shares cache key 182075930 with the first loop, so whichever loop
                        // resolves it first fills it for the other.
                        var method = cache[182075930]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                48 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2532
                            ) as Class<*>
                            val start = (nameSeed and 5).toByte()
                            val count = (start - 1).toByte()
                            method = owner.getMethod(
                                decodeString(start.toShort(), count, count),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            val decoded = String(chars)
            offsetA = (offsetB + 121) % 128
            // The function returns nothing; callers read the decoded string from out[0].
            out[0] = decoded
        }

        /** Builds a reflective member name from [nameBytes]. */
        @JvmStatic
        private fun decodeString(seed: Short, start: Byte, count: Byte): String {
            // The output size is 1 - 4 * count, so count must be 0 or negative; every call in this
            // file passes 0, giving one byte and a return before the table is read.
            var index = 3 - start * 3
            val table = nameBytes
            val countOffset = count * 4
            var value = seed * 3 + 98
            val bytes = ByteArray(1 - countOffset)
            val last = 0 - countOffset
            var position: Int
            // With no table, the start value is rebuilt from last and index instead of seed.
            if (table == null) {
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // each byte becomes the char with the same low byte and a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // For negative count, each later byte is the previous value minus the next table
                // byte, read from index start * -3 + 4 onward.
                index++
                val delta = table!![index]
                position++
                value += -delta
            }
        }

        /**
         * Installs an empty table and seed 19; the table is safe to leave empty only while count
         * stays 0, as every call here has it.
         */
        @JvmStatic
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 19
        }
    }
}
