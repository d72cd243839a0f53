/*
 * Builds this exception's message at run time instead of storing it as a literal. The companion's
 * init block fills the static tables and keys, and buildMessage then derives five arguments from
 * platform calls and passes them to decode, which assembles the string one character at a time.
 * Helper methods are found by reflection through CommonConfigBuilder.resolveClass and kept in
 * CommonConfigBuilder.methodCache under fixed integer keys, so each is looked up once and reused.
 * The names for those lookups come from decodeName, which reads nameData, so the tables must be
 * set before any instance is constructed.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Exception thrown when a spoofing attempt is detected during video capture.
 */
@Keep
class SpoofDetectedException : VideoSelfieException(buildMessage()) {

    /**
     * Static state shared by every instance; buildMessage runs in the superclass constructor
     * argument, which is after this companion has finished initializing.
     */
    companion object {
        /**
         * Each use widens a value to Long, XORs it with this mask and narrows to Int, Byte or
         * Short, so only the mask's low 32, 8 or 16 bits affect the result.
         */
        private const val XOR_MASK = 0x8c09094e0b97869L

        /**
         * Step table read by decodeName; a null table sends decodeName down a separate start
         * branch.
         */
        private var nameData: ByteArray? = null
        private var nameKey = 0
        /**
         * Read in place of byteData on the paths taken when byteData is null.
         */
        private var shortData: ShortArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0
        private var byteData: ByteArray? = null
        private var charSeed = 0
        /**
         * These counters are only ever set through % 128, so they stay in 0..127.
         */
        private var pathCounter = 0
        private var pathCounterOther = 0
        private var initState = 0
        private var initStateOther = 0

        /**
         * initNameData runs before initKeys so that both nameData and the key fields are set
         * before any message is built.
         */
        init {
            initNameData()
            pathCounter = 0
            pathCounterOther = 1
            initState = 0
            initStateOther = 1
            initKeys()
            // initState is 0 here, so this leaves initStateOther at 59.
            initStateOther = (initState + 59) % 128
        }

        /**
         * Traced on a device: Color.blue(0) is 0, so seed is 756745660; makeMeasureSpec(0, 0) is
         * 0, so indexArg is 1826208276; a thread priority in -20..19 plus 20 is below 64, so the
         * shift gives 0 and lengthArg is -55.
         */
        private fun buildMessage(): String {
            val seed = 756745660 - Color.blue(0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position becomes -1, 0 or 1 and is narrowed to the byte XORed
            // into each character.
            val xorKey = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte()
            val addend = (KeyEvent.getMaxKeyCode() shr 16).toShort()
            val lengthArg = ((Process.getThreadPriority(0) + 20) shr 6) - 55
            val indexArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 1826208276
            val out = arrayOfNulls<Any>(1)
            decode(seed, xorKey, addend, lengthArg, indexArg, out)
            // decode writes its string into out[0]; intern returns the JVM's canonical copy of it.
            return (out[0] as String).intern()
        }

        @JvmStatic
        fun initKeys() {
            indexOffset = 1939815813
            lengthOffset = -524716014
            charSeed = 844989182
            // byteData is empty but not null, so every null check takes the byte path, and the
            // loops over its size run zero times.
            byteData = byteArrayOf()
        }

        /**
         * Works in three stages: a reflected (int, int) helper turns lengthArg and lengthOffset
         * into count; a count of -1 is replaced by a value read from byteData or shortData; a
         * positive count then drives the character loop. For any count of 0 or less, out[0]
         * receives an empty string.
         */
        private fun decode(seed: Int, xorKey: Byte, addend: Short, lengthArg: Int, indexArg: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = lengthOffset
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthArg
                val cache = CommonConfigBuilder.methodCache
                // The same cache key is used at the second (int, int) lookup below, so whichever
                // site resolves first supplies the Method to both.
                var method = cache[-1293342587]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val target = CommonConfigBuilder.resolveClass(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 38,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 17520).toChar(),
                        1993 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    // With count 0, decodeName sets last to 0, writes one byte and returns a
                    // one-character name.
                    val name = decodeName(b1.toShort(), b2.toInt(), (b2.toInt() or 0x37).toByte())
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    method = target.getMethod(name, *types)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception in an InvocationTargetException, so
                // its cause is rethrown to surface the real error; other failures are rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // -1 is the value that makes count come from the tables instead of the helper's
            // result.
            val flag = if (count == -1) 1 else 0
            if (flag != 0) {
                var workingData = byteData
                if (workingData != null) {
                    val size = workingData.size
                    val decoded = ByteArray(size)
                    pathCounter = (pathCounterOther + 53) % 128
                    // Each byte is passed through a reflected int-to-byte helper into a new array,
                    // so the byteData field is left unchanged.
                    for (index in 0 until size) {
                        val value = workingData[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val elapsedCpuTime1 = Process.getElapsedCpuTime()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val target = CommonConfigBuilder.resolveClass(
                                    80 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (11006 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)).toChar(),
                                    1580 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                method = target.getMethod(decodeName(b2.toShort(), b3.toInt(), b3), Int::class.javaPrimitiveType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    // Only the local reference moves to the decoded copy; the read below uses the
                    // byteData field again.
                    workingData = decoded
                }
                if (workingData != null) {
                    pathCounterOther = (pathCounter + 61) % 128
                    val source = byteData
                    val offsetKey = indexOffset
                    // The position is produced by the same (int, int) helper, this time from
                    // indexArg and indexOffset.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = indexArg
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = CommonConfigBuilder.resolveClass(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 38,
                                (17521 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1992
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val name = decodeName(b1.toShort(), b2.toInt(), (b2.toInt() or 0x37).toByte())
                            val types = arrayOfNulls<Class<*>>(2)
                            types[0] = Int::class.javaPrimitiveType
                            types[1] = types[0]
                            method = target.getMethod(name, *types)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte read at position, masked, plus the masked lengthOffset is narrowed
                    // to a byte, so count lands in -128..127 on this path.
                    count = ((source!![position].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthOffset.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // On the short path the sum is narrowed to a short, giving count in
                    // -32768..32767.
                    count = ((shortData!![indexArg + (indexOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (lengthOffset.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of 0 or less skips all character building.
            if (count > 0) {
                // The byte path adds 1, so it starts at indexArg + count - 1 + the masked
                // indexOffset, one element later than the short path.
                val start = indexArg + count - 2 + (indexOffset.toLong() xor XOR_MASK).toInt()
                val extra: Int
                if (flag != 0) {
                    pathCounterOther = (pathCounter + 83) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = start + extra
                val charKey = charSeed
                // The first character is whatever state.currentChar holds after this reflected
                // call; its return value is cast to StringBuilder before that character is
                // appended.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = seed
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val mode = View.MeasureSpec.getMode(0) + 32
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val target = CommonConfigBuilder.resolveClass(
                            mode,
                            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            2158 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        // Same count-0 form as the other lookups, with a different base byte, so
                        // the name again has one character.
                        val name = decodeName(b1.toShort(), b2.toInt(), (b2.toInt() or 0x33).toByte())
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        types[3] = Any::class.java
                        method = target.getMethod(name, *types)
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                // This XOR pass also only replaces the local reference, not the byteData field.
                var workingData = byteData
                if (workingData != null) {
                    pathCounter = (pathCounterOther + 83) % 128
                    val size = workingData.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        pathCounter = (pathCounterOther + 5) % 128
                        decoded[index] = (workingData[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    pathCounterOther = (pathCounter + 119) % 128
                    workingData = decoded
                }
                // Chooses which table the loop below reads.
                val hasBytes = if (workingData != null) 1 else 0
                var next = 1
                // counter runs from 1 to count - 1, so together with the first character the
                // builder ends with count characters.
                while (true) {
                    state.counter = next
                    if (state.counter >= count) {
                        break
                    }
                    if (hasBytes != 0) {
                        // position-- reads the current element and then steps back, so the table
                        // is walked from high index to low.
                        val value = (byteData!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous one plus ((value + addend) narrowed to a
                        // byte, XOR xorKey). With previous code 100, value 3, addend 0 and xorKey
                        // 0, the new code is 103.
                        state.currentChar = (state.previousChar.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    next = state.counter + 1
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Produces count * 2 + 1 bytes. The first is 122 - base, and each later byte adds the next
         * nameData step, read from index 4 - offset * 3 onward. With count 1 and offset 0 this
         * gives v, v + data[4] and v + data[4] + data[5], where v is the first byte.
         */
        private fun decodeName(count: Short, offset: Int, base: Byte): String {
            var index = 4 - offset * 3
            var value = 122 - base
            val last = count * 2
            val data = nameData
            val result = ByteArray(last + 1)
            var position: Int
            // With a null table the first byte becomes index + last instead of 122 - base. A count
            // of 0 returns before data is touched; any larger count throws NullPointerException at
            // the data!! read.
            if (data == null) {
                val start = index
                index++
                value = start + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits, so sums past 127 wrap around before being read
                // back as unsigned char codes.
                result[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    // High byte zero: each byte becomes the char of the same unsigned value
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val step = data!![index]
                index++
                value += step
                position = nextPosition
            }
        }

        /**
         * nameData is set empty here; every decodeName call in decode passes count 0, so none of
         * them reads an element of it.
         */
        @JvmStatic
        fun initNameData() {
            nameData = byteArrayOf()
            nameKey = 230
        }
    }
}
