/*
 * Logs a Throwable at error level through Timber, with a message made of two decoded text
 * fragments placed around the captured event list. decode adds an offset to each char and passes
 * the result with cipherKey to a static method found by reflection. The decoded text can then be
 * rotated left by shift and reversed. Reflected methods are looked up through
 * CommonConfigBuilder.resolveClass with names from decodeName, then cached in
 * CommonConfigBuilder.methodCache. The counters and key sit in the companion and every instance
 * shares them, while initNameTable fills nameBytes before any decode.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Keeps the events whose sending failed so the error log can list them; invoke is the only entry
 * point.
 */
internal class EventUtilsSendEvents2 (private val events: List<InterviewEvent>) :
    Lambda<Unit>(1), Function1<Throwable, Unit> {
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            initNameTable()
        }

        private var cipherCounter: Int = 0
        private var cipherStep: Int = 1
        private var invokeCounter: Int = 0
        private var logCounter: Int = 1
        /**
         * Passed as the second argument to the per-char reflected call for every char.
         */
        private var cipherKey: Int = -778713788

        // Decodes an encoded string char by char, then optionally rotates and reverses it.
        private fun decode(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                chars = encoded.toCharArray()
                cipherCounter = (cipherStep + 67) % 128
            } else {
                chars = null
            }
            // CharCipherState holds the position and the current char, and only the reflected
            // advance call moves the position.
            val state = CharCipherState()
            // The output size comes from length rather than from the input, so encoded must hold
            // at least length chars.
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    // For length 7 and shift 5, copy[0..4] go to result[2..6] and copy[5..6] to
                    // result[0..1], which is a left rotation by 5; shift must not exceed length.
                    if (shift > 0) {
                        state.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val tail = state.shift
                        System.arraycopy(copy, 0, result, length - tail, tail)
                        val head = state.shift
                        System.arraycopy(copy, head, result, 0, length - head)
                    }
                    // Reversal runs after the rotation, so the rotated text is read back to front.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (true) {
                            val position = state.index
                            if (position >= length) {
                                result = reversed
                                break
                            }
                            reversed[position] = result[length - position - 1]
                            // Advances the state to the next char.
                            try {
                                // Shares slot 182075930 with the advance call in the main loop, so
                                // only the first lookup to run resolves the method.
                                var method = CommonConfigBuilder.methodCache[182075930]
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val cls = CommonConfigBuilder.resolveClass(
                                        49 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        View.MeasureSpec.getSize(0).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 2533
                                    ) as Class<*>
                                    // With nameSeed 43, nameSeed and 5 is 1, so b1 = 1 and b2 = 0,
                                    // and decodeName gets count 0.
                                    val b1 = (nameSeed and 5).toByte()
                                    val b2 = (b1 - 1).toByte()
                                    method = cls.getMethod(decodeName(b1, b2, b2.toInt()), Any::class.java, Any::class.java)
                                    CommonConfigBuilder.methodCache[182075930] = method
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                // Rethrows the cause so the reflected method's own exception
                                // surfaces instead of the reflection wrapper.
                                throw e.cause ?: e
                            }
                        }
                    }
                    out[0] = String(result)
                    return
                }
                cipherCounter = (cipherStep + 59) % 128
                state.current = chars!![index]
                // Adds the offset to each char before mixing; the sum is cut back to a 16-bit
                // char.
                result[index] = (offset + state.current.code).toChar()
                val current = result[index]
                val key = cipherKey
                val mixed = try {
                    var method = CommonConfigBuilder.methodCache[597457832]
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val classId = (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 45
                        val classTag = (KeyEvent.normalizeMetaState(0) + 9460).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId, classTag,
                            (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 2396
                        ) as Class<*>
                        // Both bytes are 0 and count is 0, which gives decodeName a one-byte name.
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = decodeName(b1, b2, b2.toInt())
                        val intType = Int::class.javaPrimitiveType
                        method = cls.getMethod(name, intType, intType)
                        CommonConfigBuilder.methodCache[597457832] = method
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char overwrites the offset char at the same index.
                result[index] = mixed
                // Advances the state to the next char.
                try {
                    var method = CommonConfigBuilder.methodCache[182075930]
                    if (method == null) {
                        val classId = View.MeasureSpec.getMode(0) + 48
                        val classTag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            classId, classTag,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2531
                        ) as Class<*>
                        val b1 = (nameSeed and 5).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = cls.getMethod(decodeName(b1, b2, b2.toInt()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(b1: Byte, b2: Byte, count: Int): String {
            // size is 1 - count * 2, so count 0, which every caller here passes, gives one byte
            // that is returned before nameBytes is read; a positive count would make the size
            // negative.
            var value = b1 * 3 + 98
            val table = nameBytes
            var position = b2 * 3 + 4
            val size = 1 - count * 2
            val bytes = ByteArray(size)
            var written: Int
            if (table == null) {
                value += position
                position++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = table!![position] + value
                position++
                written = next
            }
        }

        /**
         * Runs from the companion init, ahead of the counter fields, so the table is set before
         * any decode.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 43
        }
    }

    /**
     * The message is the first fragment, then the event list, then a reversed second fragment; the
     * Throwable goes to Timber as the error, so its stack trace is logged with the message.
     */
    private fun logError(p1: Throwable) {
        val list = events
        val builder = StringBuilder(32)
        val firstShift = TextUtils.getOffsetBefore("", 0) + 5
        val firstLength = 7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val firstOffset = 114 - TextUtils.getCapsMode("", 0, 0)
        val first = arrayOfNulls<Any>(1)
        // First fragment: rotated but not reversed.
        decode(false, firstShift, firstLength, firstOffset, "", first)
        val message = builder.append((first[0] as String).intern()).append(list)
        val secondShift = TextUtils.indexOf("", '0') + 4
        val secondLength = 9 - View.MeasureSpec.getMode(0)
        val length = PointF.length(0.0F, 0.0F)
        val secondOffset = (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 121
        val second = arrayOfNulls<Any>(1)
        // Second fragment: rotated and then reversed.
        decode(true, secondShift, secondLength, secondOffset, "", second)
        Timber.Forest.e(p1, message.append((second[0] as String).intern()).toString())
        // Updates logCounter from invokeCounter, so the next invoke starts from a changed value.
        logCounter = (invokeCounter + 63) % 128
    }

    /**
     * Updates invokeCounter from logCounter before logging the error.
     */
    override fun invoke(p1: Throwable) {
        val counter = logCounter + 91
        invokeCounter = counter % 128
        val parity = counter % 2
        logError(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

}
