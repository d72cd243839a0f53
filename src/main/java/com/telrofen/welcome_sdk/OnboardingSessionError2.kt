/*
 * Serves as a callback that takes a Throwable and logs it through Timber with a message string
 * rebuilt at run time. It then passes the same error to IncodeWelcome.onSetupOnboardingError and
 * to OnboardingListenerWrapper.onError, in that order. The message comes from decode, which
 * expands a seed through DecodeState.prepare and rewrites each character with static methods found
 * by reflection and kept in CommonConfigBuilder.methodCache. The companion holds state shared by
 * every instance: the key table, the seed and two pairs of counters that each step rewrites modulo
 * 128, so they stay in 0..127.
 */
package com.telrofen.welcome_sdk

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implements Function1 so an instance can be passed wherever a (Throwable) -> Unit callback is
 * expected; invoke forwards its argument to handleError.
 */
internal class OnboardingSessionError2 internal constructor(
    private val welcome: IncodeWelcome,
    private val listener: OnboardingListenerWrapper
) : Function1<Throwable, Unit> {

    private fun handleError(error: Throwable) {
        stateIndex = (prevState + 89) % 128
        val length = PointF.length(0.0f, 0.0f)
        // count is the sign of length as -1, 0 or 1, and decode passes it on as the count argument
        // of DecodeState.prepare.
        val count = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val result = arrayOfNulls<Any>(1)
        decode("", count, result)
        // decode hands its text back through result[0], which is cast to String; intern returns
        // the pooled copy, so repeated calls share one instance.
        Timber.e(error, (result[0] as String).intern())
        // The welcome object is told before the listener, so whatever the listener does runs after
        // onSetupOnboardingError has returned.
        welcome.onSetupOnboardingError(error)
        listener.onError(error)
        prevState = (stateIndex + 27) % 128
    }

    override fun invoke(p1: Throwable) {
        prevState = (stateIndex + 3) % 128
        handleError(p1)
        prevState = (stateIndex + 89) % 128
    }

    companion object {
        /**
         * Read by buildLookupName; init sets it to an empty array, so it is not null once the
         * class is loaded.
         */
        private var stringKeys: ByteArray? = null
        /**
         * buildLookupName's first argument is derived as keyOffset - 3, so with the value 3 set in
         * init it is 0.
         */
        private var keyOffset: Int = 0
        private var stepCounter = 0
        private var nextStep = 1
        private var stateIndex = 0
        private var prevState = 1
        /**
         * Passed unchanged to every per-character reflective call, and XORed with a fixed constant
         * to give DecodeState.prepare its start key.
         */
        private var seedKey = -7590423631098706599L

        init {
            stringKeys = byteArrayOf()
            keyOffset = 3
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decode(text: String?, count: Int, result: Array<Any?>) {
            nextStep = (stepCounter + 115) % 128
            val source = text?.toCharArray()
            val state = DecodeState()
            val chars = DecodeState.prepare(seedKey xor -0x71ddf7b3f1878c1bL, source, count)
            // The loop starts at 4, so the first four prepared chars are never rewritten; each
            // later char is XORed with one of them chosen by position % 4, e.g. position 9 uses
            // chars[1].
            state.position = 4
            while (state.position < chars.size) {
                nextStep = (stepCounter + 67) % 128
                val position = state.position
                val shifted = position - 4
                // offset is the zero-based index in the output text, so position 4 gives offset 0
                // and position 9 gives 5.
                state.offset = shifted
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offset = shifted.toLong()
                val key = seedKey
                val methodCache = CommonConfigBuilder.methodCache
                chars[position] = try {
                    // The first lookup under this key finds the class and method by reflection and
                    // stores the Method in the shared cache; every later character, and every
                    // later decode, reuses it.
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val classId = 79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = CommonConfigBuilder.lookupClass(
                            classId,
                            (48234 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            445 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure of the invoked method in an exception whose cause
                    // is the real error; rethrowing the cause lets callers see that error, and an
                    // exception without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Nothing else in the loop changes state.position, so the loop only ends if this
                // call, which receives state as both arguments, moves position forward.
                try {
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val classId = 86 - TextUtils.indexOf("", '0', 0)
                        val uptime = SystemClock.uptimeMillis()
                        val uptimeAgain = SystemClock.uptimeMillis()
                        val cls = CommonConfigBuilder.lookupClass(
                            classId,
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1) + 954
                        ) as Class<*>
                        // With keyOffset at 3, b1 is 0, b2 is -1 and the third argument, b2 + 1,
                        // is 0.
                        val b1 = (keyOffset - 3).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = cls.getMethod(
                            buildLookupName(b1, b2.toInt(), (b2 + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Drops the four leading mask characters, so a prepared array of size n yields a
            // string of n - 4 characters.
            val decoded = String(chars, 4, chars.size - 4)
            stepCounter = (nextStep + 21) % 128
            result[0] = decoded
        }

        // Builds a reflective member name from the key table.
        private fun buildLookupName(b: Byte, s: Int, i: Int): String {
            val keys = stringKeys
            var value = i * 3 + 116
            // The name has 2 * b + 1 characters, so b = 0 gives one character, taken from the low
            // byte of value before keys is ever read.
            val length = b * 2 + 1
            var index = s + 4
            val chars = CharArray(length)
            var count = 0
            if (keys == null) {
                value = index + value
            }
            while (true) {
                index++
                val next = count + 1
                chars[count] = (value and 0xFF).toChar()
                if (next == length) {
                    return String(chars)
                }
                count = next
                // Each further character adds the next key byte to the running value; index starts
                // at s + 4 and is advanced before each read.
                value += keys!![index]
            }
        }
    }
}
