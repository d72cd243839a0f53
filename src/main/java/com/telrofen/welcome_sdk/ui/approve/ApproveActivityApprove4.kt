/*
 * Handles a failed approval: it builds a message string from the companion's encoded tables, logs
 * the throwable with it through Timber, and then reports failure to ApproveActivity. decodeString
 * gets a length and its first character from helper methods that it looks up by reflection. Each
 * helper class comes from CommonConfigBuilder.resolveClass, each method name comes from
 * decodeName, and each resolved Method is kept in CommonConfigBuilder.methodCache under an integer
 * key. The companion's counters are shared by every instance and are stepped modulo 128 on each
 * call.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import timber.log.Timber
import java.lang.reflect.Method

internal class ApproveActivityApprove4(private val activity: ApproveActivity)
    : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {
        // With stateSeed at its starting value of 1, step is 16. So stateCounter becomes 16 and
        // parity is 0, and this class only reads stateSeed, never assigns it.
        val step = stateSeed + 15
        stateCounter = step % 128
        val parity = step % 2
        stateCounter = (stateSeed + 23) % 128
        // The sign of the degrees value (-1, 0 or 1) is subtracted from the constant. A
        // quarter-second input of 0 converts to 0.0, so nothing is subtracted.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val seed = -827465428 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        // Any tap timeout below 65536 shifts down to 0 here.
        val xorKey = (ViewConfiguration.getTapTimeout() shr 16).toByte()
        // A character with no mirror comes back unchanged from getMirror, so '0' minus 48 gives an
        // offset of 0.
        val offset = (AndroidCharacter.getMirror('0').code - 48).toShort()
        // argb of all zeros is 0, so lengthSeed is -4.
        val lengthSeed = Color.argb(0, 0, 0, 0) - 4
        val start = TextUtils.indexOf("", '0', 0) - 2003696506
        // This one-slot array is the output holder; decodeString writes its string into out[0].
        val out = arrayOfNulls<Any>(1)
        decodeString(seed, xorKey, offset, lengthSeed, start, out)
        // The interned string is passed to Timber as the message logged with the error.
        Timber.e(error, (out[0] as String).intern())
        // Failure is reported with no result data, after logging.
        activity.onApproveComplete(false, null, null)
        stateCounter = (stateSeed + 5) % 128
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Table entries that are read directly, and startKey and lengthKey where they enter
         * arithmetic, are XORed with this constant and then truncated to Int, Byte or Short.
         */
        private const val XOR_KEY = 0x8c09094e0b97869L

        /**
         * decodeName walks this table, subtracting one entry per extra character.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 26
        /**
         * decodeString uses this short table only when encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        // Control-flow state counters
        private var branchCounter = 0
        private var branchState = 1
        private var stateCounter = 0
        private var stateSeed = 1
        private var startKey = -1747680494
        private var lengthKey = -524715920
        private var builderKey = -773101698
        /**
         * Whether this is null decides between the byte table and the short table for both the
         * length and the characters.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodes the log message from the encoded tables into out[0]
        private fun decodeString(seed: Int, xorKey: Byte, offset: Short, lengthSeed: Int, start: Int, out: Array<Any?>) {
            // state carries position, count, currentChar and lastChar from the reflective
            // first-character step into the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val mask = lengthKey
            // The reflective helper maps lengthSeed and lengthKey to the output length; a result
            // of -1 means the length must be read from a table instead.
            var length = try {
                val cache = CommonConfigBuilder.methodCache
                // A Method is resolved once under this key and reused on every later call.
                var method = cache[-1293342587]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(View.resolveSize(0, 0) + 39,
                        (ExpandableListView.getPackedPositionChild(0L) + 17521).toChar(),
                        View.resolveSize(0, 0) + 1993) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthSeed, mask) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to surface the original exception.
                throw e.cause ?: e
            }
            // fromBytes is 1 only on the table-length path, and it is also added into the starting
            // position below.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    branchState = (branchCounter + 19) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte is run through a single-int reflective helper into a new array,
                    // and the byte table itself is left unchanged.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        decoded[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(-16777137 - Color.rgb(0, 0, 0),
                                    (KeyEvent.keyCodeFromString("") + 11005).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1579) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 0x37), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The length comes from the byte table at a reflectively computed index when bytes
                // exist, and otherwise from the short table at start shifted by the unmasked
                // startKey.
                length = if (bytes != null) {
                    val source = encodedBytes
                    val keyIndex = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(39 - ((Process.getThreadPriority(0) + 20) shr 6),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17520).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1993) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, start, startKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![keyIndex].toLong() xor XOR_KEY).toInt().toByte() + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![start + (startKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, and out[0] becomes an empty string.
            if (length > 0) {
                // Characters are read from this position downward, one table entry per character
                // after the first.
                state.position = start + length - 2 + (startKey.toLong() xor XOR_KEY).toInt() + fromBytes
                val key = builderKey
                val target = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass((Process.myPid() shr 22) + 32,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2156 - TextUtils.lastIndexOf("", '0')) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, nameBytes!!.size.toShort()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.currentChar)
                state.lastChar = state.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val masked = ByteArray(size)
                    for (index in 0 until size) {
                        masked[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = masked
                }
                var next: Int
                val useBytes: Int
                // Only the null check decides useBytes, and with it which table the loop reads.
                if (bytes != null) {
                    branchCounter = (branchState + 79) % 128
                    branchState = (branchCounter + 31) % 128
                    next = 1
                    useBytes = 1
                } else {
                    next = 1
                    useBytes = 0
                }
                // count starts at 1 and stops at length, so the loop adds length - 1 characters
                // after the first one.
                while (true) {
                    state.count = next
                    if (state.count >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous one plus ((entry + offset) truncated XOR
                        // xorKey). For example, a previous 'a' (97) with a term of 1 yields 'b'.
                        state.currentChar = (state.lastChar.code + ((value + offset).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.currentChar = (state.lastChar.code + ((value + offset).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.lastChar = state.currentChar
                    next = state.count + 1
                }
            }
            // This always runs, so out[0] is set even when length is not positive.
            out[0] = builder.toString()
        }

        // Decodes a reflective method name from the name table
        private fun decodeName(positionSeed: Short, lengthSeed: Short, valueSeed: Short): String {
            // With lengthSeed 0, result has one slot and last is 0. The first pass then returns a
            // single character from valueSeed + 67, and the table is never read.
            var value = valueSeed + 67
            val source = nameBytes
            var position = positionSeed * 3 + 4
            val scaledLength = lengthSeed * 4
            // Callers pass zero or negative lengthSeed, and the result holds 1 - 4·lengthSeed
            // bytes.
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = -1
            // When there is no table, position and value are shifted before the first byte is
            // written.
            if (source == null) {
                position++
                value += -last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 rather than
                    // sign-extending it.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the next table entry.
                val step = -source!![position]
                position++
                value += step
            }
        }
    }
}
