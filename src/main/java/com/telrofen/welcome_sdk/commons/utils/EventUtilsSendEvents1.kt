/*
 * Logs, at debug level through Timber, the outcome of sending the captured events when called with
 * a ResponseSuccess. The message is two decoded text fragments, the event list and the response's
 * isSuccess flag. decode turns each pair of chars through 16 rounds, and the mixing step of each
 * round calls a static method found by reflection and cached in CommonConfigBuilder.methodCache.
 * decodeName supplies those method names from nameBytes, which the companion init fills before any
 * decode runs. The counters and round keys live in the companion, so every instance shares them.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Keeps the events that were sent so the log line can show them; invoke is the only entry point.
 */
internal class EventUtilsSendEvents1 (private val values: List<InterviewEvent>) :
    Lambda<Unit>(1), Function1<ResponseSuccess, Unit> {
    companion object {
        /**
         * Byte table read by decodeName, set by initNameTable when the companion loads.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            initNameTable()
        }

        /**
         * Each counter is updated as some other counter plus a constant, taken mod 128, so every
         * value stays in 0..127.
         */
        private var cipherCounter: Int = 0
        private var cipherStep: Int = 1
        private var logCounter: Int = 0
        private var invokeCounter: Int = 1
        /**
         * Round keys; roundKey0 and roundKey2 are XORed with a 64-bit constant and cut to a char
         * before use, while roundKey1 and roundKey3 go straight to the reflected call.
         */
        private var roundKey2: Char = '\ucc5f'
        private var roundKey3: Char = '\uaa41'
        private var roundKey0: Char = '\u0252'
        private var roundKey1: Char = '\ub821'

        // Decodes an encoded string pair by pair through a round function loaded by reflection.
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                val step = cipherStep + 67
                cipherCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // A null input fails here through the non-null assertion; the input also needs an even
            // char count, because each loop step reads two chars.
            val source = chars!!
            // The read position is held in a PairCipherState, and only the reflected call at the
            // bottom of the loop moves it.
            val position = PairCipherState()
            val result = CharArray(source.size)
            position.index = 0
            val pair = CharArray(2)
            while (position.index < source.size) {
                var index = position.index
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                cipherCounter = (cipherStep + 103) % 128
                // sum starts at 58224 and drops by 40503 after each round, so round 0 uses 58224,
                // round 1 uses 17721 and round 2 uses -22782; Int arithmetic wraps over the 16
                // rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    cipherCounter = (cipherStep + 117) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left half with sum and with its own value shifted left by 4 plus
                    // the derived key; that value and left ushr 5 go to the reflected call
                    // together with the right half.
                    val mixLeft = (left.code + sum) xor
                        ((left.code shl 4) + (roundKey0.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyLeft = roundKey1
                    val mixedRight = try {
                        // Resolved once and cached under a fixed key; both halves of a round read
                        // the same slot, so whichever lookup runs first fills it for the other.
                        var method = CommonConfigBuilder.methodCache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                ExpandableListView.getPackedPositionType(0L) + 37,
                                (26628 - TextUtils.indexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3085
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = (b1 - 1).toByte()
                            val name = decodeName(b1, b2, (-b2).toByte())
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            CommonConfigBuilder.methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, mixLeft, shiftedLeft, keyLeft.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the reflected method's own exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is mixed, so the second step
                    // works on the new right value.
                    pair[1] = mixedRight
                    val leftAgain = pair[0]
                    val mixRight = (mixedRight.code + sum) xor
                        ((mixedRight.code shl 4) + (roundKey2.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = mixedRight.code ushr 5
                    val keyRight = roundKey3
                    val mixedLeft = try {
                        var method = CommonConfigBuilder.methodCache[450110991]
                        if (method == null) {
                            val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37
                            val classTag = (26629 - (Process.myPid() shr 22)).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                classId, classTag,
                                3085 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = (b1 - 1).toByte()
                            val name = decodeName(b1, b2, (-b2).toByte())
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            CommonConfigBuilder.methodCache[450110991] = method
                        }
                        (method as Method).invoke(null, leftAgain.code, mixRight, shiftedRight, keyRight.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = mixedLeft
                    sum -= 40503
                    round++
                }
                // Each pair is written back at the index it was read from, keeping the output
                // aligned with the input.
                val target = position.index
                result[target] = pair[0]
                result[target + 1] = pair[1]
                // Advances the position to the next pair.
                try {
                    var method = CommonConfigBuilder.methodCache[2107310261]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            37 - (Process.myPid() shr 22),
                            (26629 - View.getDefaultSize(0, 0)).toChar(),
                            3084 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = (b1 - 1).toByte()
                        // This lookup passes a different last argument to decodeName and expects a
                        // method taking two Objects; the state object is passed as both.
                        method = cls.getMethod(decodeName(b1, b2, (b2 + 1).toByte()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[2107310261] = method
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length larger than the buffer throws.
            val decoded = String(result, 0, length)
            val step = cipherStep + 123
            cipherCounter = step % 128
            if (step % 2 != 0) {
                val trap = 84 / 0
                out[0] = decoded
                return
            }
            out[0] = decoded
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(b1: Byte, b2: Byte, b3: Byte): String {
            // Every caller here passes b1 = 0, so size is 1 and the loop returns after writing the
            // first byte, before nameBytes is ever read.
            var value = 114 - b3 * 6
            val table = nameBytes
            val size = b1 * 4 + 1
            var position = b2 + 4
            val bytes = ByteArray(size)
            var count: Int
            if (table == null) {
                count = 0
                value = position + -value
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = value.toByte()
                count++
                position++
                if (count == size) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table!![position]
            }
        }

        /**
         * Runs from the companion init, so the table is set before the first decode.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 199
        }
    }

    /**
     * The message is the first decoded fragment, then the event list, then the second fragment,
     * then isSuccess; intern() returns the pooled copy of each fragment.
     */
    private fun logResult(success: ResponseSuccess) {
        val events = values
        val isSuccess = success.isSuccess
        val builder = StringBuilder(36)
        val firstLength = 7 - MotionEvent.axisFromString("")
        val first = arrayOfNulls<Any>(1)
        decode("", firstLength, first)
        val message = builder.append((first[0] as String).intern()).append(events)
        val secondLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 7
        val second = arrayOfNulls<Any>(1)
        decode("", secondLength, second)
        Timber.Forest.d(message.append((second[0] as String).intern()).append(isSuccess).toString())
        // Updates logCounter from invokeCounter, so the next invoke starts from a changed value.
        val counter = invokeCounter + 3
        logCounter = counter % 128
        if (counter % 2 != 0) {
            val trap = 4 / 0
        }
    }

    /**
     * Updates invokeCounter from logCounter before logging the response.
     */
    override fun invoke(p1: ResponseSuccess) {
        val counter = logCounter + 89
        invokeCounter = counter % 128
        val parity = counter % 2
        logResult(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        invokeCounter = (logCounter + 49) % 128
    }
}
