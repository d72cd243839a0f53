/*
 * Runs a one-parameter suspend lambda that reads the stored auth token and fetches unsigned
 * documents through the remote data source, returning the result or the coroutine-suspended
 * marker. invoke(Continuation) creates a fresh instance bound to the continuation and runs
 * invokeSuspend, which uses label to tell a first run from a resume. The companion keeps counters
 * shared by all instances, plus a string decoder used only to build the message for an invalid
 * resume state. That decoder shifts each character, passes it through a reflectively resolved
 * method, then rotates the array and, when asked, reverses it. Reflected Method objects are cached
 * in CommonConfigBuilder.methodCache under fixed integer keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO")

package com.telrofen.welcome_sdk.ui.qes

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/**
 * Arity 1 suspend lambda; completion is the continuation resumed with the fetch result.
 */
internal class UnsignedDocumentsLambda(completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * 0 before the first run, 1 after fetchUnsignedDocuments has been called; invokeSuspend
     * rejects other values.
     */
    private var label = 0

    /**
     * create binds a new instance to the continuation, and invokeSuspend runs immediately with a
     * successful Unit, so the caller gets the documents value or COROUTINE_SUSPENDED.
     */
    fun invoke(continuation: Continuation<in Flow<*>>): Any? {
        callCounter = (callParity + 91) % 128
        val value = (create(continuation) as UnsignedDocumentsLambda).invokeSuspend(Result.success(Unit))
        callParity = (callCounter + 27) % 128
        return value
    }

    override fun invoke(p1: Any?): Any? {
        val step = callCounter + 17
        callParity = step % 128
        val parity = step % 2
        // The cast rejects a non-Continuation argument with ClassCastException before the typed
        // invoke runs.
        val continuation = p1 as Continuation<in Flow<*>>
        if (parity != 0) {
            invoke(continuation)
            throw NullPointerException()
        }
        return invoke(continuation)
    }

    /**
     * On first entry result is the initial Unit; on resume it holds the outcome of the suspended
     * fetch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        callCounter = (callParity + 9) % 128
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                val minVolume = AudioTrack.getMinVolume()
                val rotation = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38
                val length = AndroidCharacter.getMirror('0').code - 1
                val offset = Drawable.resolveOpacity(0, 0) + 104
                val out = arrayOfNulls<Any>(1)
                // rotation, length and offset come from platform calls rather than literals;
                // reverse is false, so only the shift, the per-character method and the rotation
                // apply.
                decodeString(false, rotation, length, offset, "", out)
                throw IllegalStateException((out[0] as String).intern())
            }
            // Label 1: the suspended fetch has completed, and getOrThrow rethrows its failure or
            // yields its value.
            value = result.getOrThrow()
        } else {
            // A failed initial result is rethrown before the token is read.
            result.getOrThrow()
            val token = OnboardingLocalDataSource.getAuthToken()
            // Setting label first means a resume after suspension lands in the label-1 branch and
            // never starts a second fetch.
            this.label = 1
            value = CoroutinesRemoteDataSource.fetchUnsignedDocuments(token)
            // The marker is passed up unchanged so the caller waits for the resume.
            if (value === suspended) {
                callParity = (callCounter + 59) % 128
                return suspended
            }
        }
        return value
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = UnsignedDocumentsLambda(completion as Continuation<Any?>)
        val step = callCounter + 41
        callParity = step % 128
        if (step % 2 != 0) {
            44 / 0
        }
        return lambda
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 228
        private var decodeParity = 0
        private var decodeCounter = 1
        private var callParity = 0
        private var callCounter = 1
        private var decodeKey = -778713772

        // Decodes an obfuscated string into out[0]: shifts each character, then rotates and optionally reverses the result.
        private fun decodeString(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
            val step = decodeParity + 53
            decodeCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A null encoded string gives null chars, so the first chars!! read throws
            // NullPointerException whenever length is above 0.
            val chars = encoded?.toCharArray()
            val state = CharState()
            // The output size is the length argument, independent of the input's size; reading
            // past the end of chars raises ArrayIndexOutOfBoundsException.
            var decoded = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                // Once every position is filled, post-processing runs and the function returns
                // from inside this branch.
                if (position >= length) {
                    // Left rotation by rotation places: copy[0 until r] moves to the end and
                    // copy[r until length] to the front, so with length 5, rotation 2 and abcde
                    // the result is cdeab; a rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(decoded, 0, copy, 0, length)
                        val head = state.rotation
                        System.arraycopy(copy, 0, decoded, length - head, head)
                        val tail = state.rotation
                        System.arraycopy(copy, tail, decoded, 0, length - tail)
                    }
                    // Reversal reads from the end of decoded into a fresh array, so abc becomes
                    // cba.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (true) {
                            val at = state.index
                            if (at >= length) {
                                decodeCounter = (decodeParity + 55) % 128
                                decoded = reversed
                                break
                            }
                            reversed[at] = decoded[length - at - 1]
                            try {
                                // The state object goes in as both arguments; state.index is not
                                // changed elsewhere in this loop, so advancing depends on this
                                // call.
                                val args = arrayOf<Any?>(state, state)
                                val cache = CommonConfigBuilder.methodCache
                                var method: Any? = cache.get(182075930)
                                if (method == null) {
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = CommonConfigBuilder.resolveClass(
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 48,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                        2532 - TextUtils.getOffsetAfter("", 0)
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    // methodName with length 0 produces a single byte without
                                    // reading nameBytes.
                                    method = cls.getMethod(methodName(b.toInt(), b1, (b1 + 1).toShort()), Any::class.java, Any::class.java)
                                    cache.put(182075930, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // The string is built from the whole array, so its length always equals the
                    // length argument.
                    out[0] = String(decoded)
                    return
                }
                decodeCounter = (decodeParity + 123) % 128
                state.current = chars!![position]
                // Each character is first shifted up by offset, so offset 3 turns code 65 into 68;
                // the reflective call then replaces this value.
                val shifted = (offset + state.current.code).toChar()
                decoded[position] = shifted
                val key = decodeKey
                val cache = CommonConfigBuilder.methodCache
                try {
                    // The shifted code and decodeKey are passed as ints, and the returned Char
                    // overwrites the shifted one.
                    val args = arrayOf<Any?>(shifted.code, key)
                    // A cache hit skips class resolution and getMethod, so only the first
                    // character of the first decode pays for the lookup.
                    var method: Any? = cache.get(597457832)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.getOffsetBefore("", 0) + 45,
                            (9460 - (Process.myTid() shr 22)).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2397
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = methodName(b.toInt(), b1, b1.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name, intType, intType)
                        cache.put(597457832, method)
                    }
                    decoded[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException; the
                    // cause is rethrown so callers see the original exception.
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Same cache key as in the reversal loop, so whichever loop misses first fills
                    // the entry used by both.
                    var method: Any? = cache.get(182075930)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val first = 49 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val second = KeyEvent.keyCodeFromString("").toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            2532 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = cls.getMethod(methodName(b.toInt(), b1, (b1 + 1).toShort()), Any::class.java, Any::class.java)
                        cache.put(182075930, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(start: Int, length: Byte, seed: Short): String {
            // Produces length*3+1 bytes: the first is seed*3 + 98, and each following byte
            // subtracts the nameBytes entry at the next index, the first read being at start + 5.
            var value = seed * 3 + 98
            var index = start + 4
            val source = nameBytes
            val last = length * 3
            val result = ByteArray(last + 1)
            var position = 0
            // A null nameBytes only changes the starting value to index minus value; with length 0
            // the loop returns after one byte and source is never read.
            if (source == null) {
                value = index + -value
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // String(byte[], 0) treats each byte as a char with high byte 0, so every
                    // character falls in 0..255.
                    return java.lang.String(result, 0).toString()
                }
                val delta = source!![index]
                position = next
                value += -delta
            }
        }
    }
}
