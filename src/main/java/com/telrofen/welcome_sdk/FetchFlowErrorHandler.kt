/*
 * Turns a failed flow fetch into a log entry and a listener callback. invoke hands the Throwable
 * to handleError, which builds the log message with decode, logs the error with it through Timber,
 * and then passes the same Throwable to onError when a listener is set. decode runs each character
 * through reflectively resolved static helpers. Each helper is looked up on first use and then
 * reused from CommonConfigBuilder.methodCache under a fixed id. The companion's counters and
 * tables are shared by every instance, so calls from different handlers advance the same values.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Implements Function1 so an instance can be passed straight in as the error callback; with a null
 * listener the error is only logged.
 */
internal class FetchFlowErrorHandler(private var listener: IncodeWelcome.FetchFlowListener?) : Function1<Throwable, Unit> {
    companion object {
        /**
         * Passed unchanged as the third argument of the mixing helper in decode.
         */
        private var key: Long = 0L
        /**
         * Source characters for decode, read at start + index for each output position.
         */
        private var table: CharArray
        /**
         * Byte source that decodeText reads from when a name needs more than one character.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        private var offset: Int = 0
        private var cursor: Int = 0
        /**
         * stepIndex and stepCount are stepped in decode's second loop and stay in 0..127 through
         * the modulo.
         */
        private var stepIndex: Int = 0
        private var stepCount: Int = 0
        /**
         * Runs once per class load; the values apply to every instance through the companion.
         */
        init {
            decodeTable = ByteArray(0)
            decodeSeed = 38
            stepCount = 0
            stepIndex = 1
            offset = 0
            cursor = 1
            table = CharArray(0)
            key = 2531173495105605288L
        }

        /**
         * Builds a string of 1 - count*3 bytes. It writes the running value into each slot and
         * then subtracts the next source byte. When count is 0 the array has one slot and the loop
         * returns on its first pass, so the source bytes are never read. Masking with 255 maps a
         * negative byte to a char in 128..255 instead of a negative code.
         */
        private fun decodeText(first: Byte, second: Byte, count: Short): String {
            val source: ByteArray? = decodeTable
            var readIndex: Int = 4 - first * 2
            val scaledCount: Int = count * 3
            var value: Int = 100 - second
            val byteArray: ByteArray = ByteArray(1 - scaledCount)
            val decodedLength: Int = 0 - scaledCount
            var writeIndex: Int = 0
            if (source == null) {
                value = -readIndex + value
                readIndex++
            }
            while (true) {
                byteArray[writeIndex] = value.toByte()
                if (writeIndex == decodedLength) {
                    val cArr: CharArray = CharArray(byteArray.size)
                    for (index in byteArray.indices) {
                        cArr[index] = (byteArray[index].toInt() and 255).toChar()
                    }
                    return String(cArr)
                }
                writeIndex++
                val next: Byte = source!![readIndex]
                readIndex++
                value = -next + value
            }
        }

        /**
         * Works in two passes. The first computes a Long for each position from the table
         * character, position, key and seed. The second narrows each Long to a char. The string is
         * returned through result[0] rather than as a return value.
         */
        private fun decode(seed: Char, start: Int, length: Int, result: Array<Any?>) {
            // Neither loop increments state.position itself; each loop ends only when the helper
            // that receives state moves it forward.
            val state = DecodeCursor()
            val codes: LongArray = LongArray(length)
            state.position = 0
            while (state.position < length) {
                val index: Int = state.position
                val encoded: Char = table[start + index]
                // Reflective helpers are resolved once and cached by id.
                val methodCache = CommonConfigBuilder.methodCache
                // The first helper maps the encoded character's code to a Long that feeds the
                // mixing step.
                val lookup: Long = try {
                    var method = methodCache[276083759]
                    if (method == null) {
                        val elapsedCpuTime: Long = Process.getElapsedCpuTime()
                        val cls = CommonConfigBuilder.resolveClass(48 - View.MeasureSpec.getSize(0),
                                Color.red(0).toChar(),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2531) as Class<*>
                        val b: Byte = 0
                        val b2: Byte = (b + 3).toByte()
                        method = cls.getMethod(decodeText(b, b2, (b2 - 3).toShort()), Int::class.javaPrimitiveType)
                        methodCache[276083759] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the caller sees the helper's own
                    // exception; a Throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                val position: Long = state.position.toLong()
                val currentKey: Long = key
                // The second helper combines the lookup value, the current position, the shared
                // key and the seed's code into the final value for this slot.
                val mixed: Long = try {
                    var method = methodCache[-408333954]
                    if (method == null) {
                        val complexToFloat: Float = TypedValue.complexToFloat(0)
                        val cls = CommonConfigBuilder.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3217) as Class<*>
                        val b: Byte = 0
                        val b2: Byte = (b + 1).toByte()
                        val name: String = decodeText(b, b2, (b2 - 1).toShort())
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[-408333954] = method
                    }
                    (method as Method).invoke(null, lookup, position, currentKey, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored and not converted yet, because the conversion to characters happens in
                // the second loop.
                codes[index] = mixed
                try {
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 38,
                                (17521 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1993) as Class<*>
                        val b: Byte = 0
                        val b2: Byte = b
                        method = cls.getMethod(decodeText(b, b2, b2.toShort()), Any::class.java, Any::class.java)
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Converting through toInt and then toChar keeps only the low 16 bits of each Long as
            // the character code.
            val charArray: CharArray = CharArray(length)
            state.position = 0
            while (true) {
                val index: Int = state.position
                if (index >= length) {
                    result[0] = String(charArray)
                    return
                }
                // The parity of stepIndex + 115 decides which branch writes this character; both
                // branches store the same char.
                val step: Int = stepIndex + 115
                stepCount = step % 128
                if (step % 2 != 0) {
                    charArray[index] = codes[index].toInt().toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass((ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                                    (View.resolveSize(0, 0) + 17520).toChar(),
                                    1992 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                            val b: Byte = 0
                            val b2: Byte = b
                            method = cls.getMethod(decodeText(b, b2, b2.toShort()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val unreachable: Int = 49 / 0
                } else {
                    charArray[index] = codes[index].toInt().toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(39 - KeyEvent.normalizeMetaState(0),
                                    (17519 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 1993) as Class<*>
                            val b: Byte = 0
                            val b2: Byte = b
                            method = cls.getMethod(decodeText(b, b2, b2.toShort()), Any::class.java, Any::class.java)
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Updated after each character, so the next character's branch choice depends on
                // this one's.
                stepIndex = (stepCount + 17) % 128
            }
        }
    }

    /**
     * Steps offset from the shared cursor before delegating, so the counters move on every error,
     * whether or not a listener is set.
     */
    override fun invoke(p1: Throwable) {
        val step: Int = cursor + 53
        offset = step % 128
        val parity: Int = step % 2
        handleError(p1)
        if (parity != 0) {
            val unreachable: Int = 34 / 0
        }
    }

    /**
     * Logging happens before the listener is called, so the error is recorded even if onError
     * throws.
     */
    private fun handleError(error: Throwable) {
        val t: Timber.Forest = Timber.Forest
        val seed: Char = (2153 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val uptimeMillis: Long = SystemClock.uptimeMillis()
        // Turns the sign of uptimeMillis into an index; a positive uptime gives a start of 0.
        val start: Int = 1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val length: Int = 20 - Drawable.resolveOpacity(0, 0)
        val arr: Array<Any?> = arrayOfNulls<Any>(1)
        // decode writes the message into arr[0], which is read as a String on the next line.
        decode(seed, start, length, arr)
        // Timber's e(Throwable, String) logs the message together with the Throwable.
        t.e(error, (arr[0] as String).intern())
        // Copied into a local so the null check and the call use the same reference; the mutable
        // field cannot be smart cast.
        val listener = listener
        if (listener != null) {
            val step: Int = cursor + 81
            offset = step % 128
            if (step % 2 != 0) {
                listener.onError(error)
                val unreachable: Int = 85 / 0
            } else {
                listener.onError(error)
            }
            // Sets cursor from offset after the callback, so the next invoke starts from the
            // updated value.
            val nextStep: Int = offset + 57
            cursor = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
    }
}
