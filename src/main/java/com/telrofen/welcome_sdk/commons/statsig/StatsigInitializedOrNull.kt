/*
 * Suspends a coroutine until StatsigManager.statsigInitialized emits true, then returns that
 * value. It does this as a two-argument suspend lambda. invoke hands the scope and continuation to
 * invokeInternal, which builds a fresh instance through create and runs its invokeSuspend state
 * machine. The companion counters apiState and cameraState are shared by all instances and moved
 * modulo 128 on every call. An odd sum in some of these steps throws NullPointerException, and an
 * unknown stage builds an error message through decodeChars and throws it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.filter

internal class StatsigInitializedOrNull(continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * State-machine label: 0 starts waiting on the flow, 1 means the wait has resumed with its
     * value, and any other value goes to the error branch.
     */
    private var stage = 0

    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        private var tick10 = 0
        private var tick11 = 1
        private var apiState = 0
        private var cameraState = 1

        private var charTable = charArrayOf()
        private var seedValue = 0L

        init {
            initKeys()
            tick10 = 0
            tick11 = 1
            apiState = 0
            cameraState = 1
            charTable = charArrayOf()
            seedValue = 4612738425631355898L
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 0x2B
        }

        // Rebuilds a method name from the key bytes; each byte holds one char (high byte zero).
        private fun decodeString(valueBase: Int, offsetBase: Int, halfLength: Int): String {
            val key = keyBytes
            // The output holds lastIndex + 1 bytes, so halfLength 2 gives a five-character name.
            val lastIndex = halfLength * 2
            var offset = 3 - offsetBase * 2
            var value = 100 - valueBase
            val result = ByteArray(lastIndex + 1)

            var i = 0
            if (key == null) {
                value = lastIndex - offset
            }
            while (true) {
                result[i] = value.toByte()
                offset += 1
                if (i == lastIndex) break
                i += 1
                value += -key!![offset]
            }
            // Each byte is masked to 0..255 before becoming a char, so byte -1 becomes char 255
            // instead of a negative code.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }

        // Decodes a string from the char table through reflectively resolved helpers;
        // reflective failures are rethrown as their underlying cause.
        private fun decodeChars(seed: Char, offset: Int, length: Int, output: Array<Any?>) {
            // holder.index is the loop cursor for both passes below. It is only advanced inside
            // the reflected call that receives holder, so each loop ends only once that call moves
            // the index to length.
            val holder = IndexHolder()
            val longBuffer = LongArray(length)
            holder.index = 0

            tick10 = (tick11 + 0x69) % 0x80

            while (holder.index < length) {
                val current = holder.index
                val marker = charTable[offset + current]

                val mixed: Long
                try {
                    val arguments = arrayOf<Any?>(marker.code)
                    // Reflected methods are looked up once and cached under fixed integer keys in
                    // CommonConfigBuilder.methodCache, so later characters skip class resolution
                    // and name decoding.
                    var method = CommonConfigBuilder.methodCache.get(276083759)
                    if (method == null) {
                        val methodClass = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2532
                        ) as Class<*>
                        val b = (keySeed and 7).toByte()
                        val b1 = (b - 3).toByte()
                        method = methodClass.getMethod(
                            decodeString(b.toInt(), b1.toInt(), b1.toInt()),
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(276083759, method)
                    }
                    // The first step maps the table character's code to a long.
                    mixed = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    // Reflective invocation wraps thrown exceptions, so the underlying cause is
                    // rethrown when present and the caller sees the original error type.
                    throw e.cause ?: e
                }

                val position = holder.index.toLong()
                val seedMix: Long
                try {
                    // The second step mixes the first step's value with the character position,
                    // seedValue and the seed character's code into the final per-character value.
                    val arguments = arrayOf<Any?>(mixed, position, seedValue, seed.code)
                    var method = CommonConfigBuilder.methodCache.get(-408333954)
                    if (method == null) {
                        val classIndex = KeyEvent.normalizeMetaState(0) + 50
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val methodClass = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3216
                        ) as Class<*>
                        val b = (keySeed and 5).toByte()
                        val b1 = (b - 1).toByte()
                        val name = decodeString(b.toInt(), b1.toInt(), b1.toInt())
                        method = methodClass.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(-408333954, method)
                    }
                    seedMix = (method as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are kept as longs until every position is processed, and only the second
                // pass turns them into chars.
                longBuffer[current] = seedMix

                try {
                    val arguments = arrayOf<Any?>(holder, holder)
                    var method = CommonConfigBuilder.methodCache.get(-889968282)
                    if (method == null) {
                        val methodClass = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0', 0, 0) + 40,
                            (17520 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            Color.rgb(0, 0, 0) + 16779209
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        method = methodClass.getMethod(
                            decodeString(b.toInt(), b1.toInt(), b1.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val buffer = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Only the low 16 bits of each long survive the toInt().toChar() conversion.
                buffer[holder.index] = longBuffer[holder.index].toInt().toChar()

                try {
                    val arguments = arrayOf<Any?>(holder, holder)
                    // This uses the same cache key as the first pass. After at least one character
                    // has been processed, the lookup therefore finds the method already cached,
                    // and the resolution branch below runs only when the first pass did no work.
                    var method = CommonConfigBuilder.methodCache.get(-889968282)
                    if (method == null) {
                        val methodClass = CommonConfigBuilder.resolveClass(
                            39 - KeyEvent.normalizeMetaState(0),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17520).toChar(),
                            1993 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        method = methodClass.getMethod(
                            decodeString(b.toInt(), b1.toInt(), b1.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decoded = String(buffer)
            tick10 = (tick11 + 25) % 128
            // The result is returned through output[0] because the method itself returns Unit.
            output[0] = decoded
        }
    }

    /**
     * Runs one step of a fresh copy of this lambda. For example, with apiState 96, cameraState
     * becomes (96 + 79) % 128 = 47 here, then 73 in create.
     */
    private fun invokeInternal(p1: CoroutineScope, continuation: Continuation<Boolean>): Any? {
        cameraState = (apiState + 0x4F) % 0x80

        // create gives a new instance with stage 0 that reports to continuation. Its invokeSuspend
        // is called directly with a Unit result to start the state machine.
        val result = (create(p1, continuation) as StatsigInitializedOrNull).invokeSuspend(Result.success(Unit))
        val tick = cameraState + 0x2B
        apiState = tick % 0x80
        // With cameraState 73 the sum is 116, which is even, so the result is returned. An odd sum
        // throws NullPointerException instead.
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored: only the completion continuation is stored, and the new
        // instance starts at stage 0.
        val create = StatsigInitializedOrNull(completion as Continuation<Any?>)

        cameraState = (apiState + 105) % 128

        return create as Continuation<Unit>
    }

    /**
     * Function2 entry point: p1 must be a CoroutineScope and p2 a Continuation, otherwise the
     * casts throw ClassCastException. For example, cameraState 1 sets apiState to 96 before the
     * call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        apiState = (cameraState + 95) % 128
        val invokeResult = invokeInternal(p1 as CoroutineScope, p2 as Continuation<Boolean>)

        apiState = (cameraState + 113) % 128

        return invokeResult
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentState: Any?
        when (stage) {
            0 -> {
                // Rethrows any failure passed in when the coroutine is started.
                result.getOrThrow()

                val transformedInitFlow = StatsigManager.statsigInitialized
                // Keeping only true values makes first() wait past any false emissions and finish
                // on the first true one.
                val initializedFlow = transformedInitFlow.filter { it }
                // The stage is set before starting the wait, so a later resume through this
                // continuation enters branch 1 instead of subscribing again.
                stage = 1
                @Suppress("UNCHECKED_CAST")
                currentState = suspend { initializedFlow.first() }.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)

                if (currentState === coroutineSuspended) {
                    // With cameraState 73, tick is 134: apiState becomes 6, and since 134 is even,
                    // the marker is returned.
                    val tick = cameraState + 61
                    apiState = tick % 128
                    if (tick % 2 != 0) {
                        throw NullPointerException()
                    }
                    return coroutineSuspended
                }
            }
            1 -> {
                // The value delivered on resume is the true that first() produced. getOrThrow
                // rethrows any exception the flow failed with.
                currentState = result.getOrThrow()
            }
            else -> {
                val storage = arrayOfNulls<Any>(1)
                // The arguments below come to seed char 0 (opaque black as an int plus 16777216 is
                // 0) and offset 0 (the length of a zero vector). Length is 47 while the
                // elapsed-time clock reads positive.
                val length = PointF.length(0.0f, 0.0f)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                decodeChars(
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
                    48 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    storage
                )
                // The decoded message is interned before being thrown as the IllegalStateException
                // message.
                throw IllegalStateException((storage[0] as String).intern())
            }
        }
        // Reached only when a value is ready, either at once in stage 0 or after resume in stage
        // 1. The value goes back to the caller, or to the completion when resumed.
        cameraState = (apiState + 61) % 128
        return currentState
    }
}
