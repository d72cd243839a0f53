/*
 * An IOException whose message is produced when the exception is constructed: buildMessage runs
 * decode and interns the result. Class initialization fills the companion's tables and flags
 * before any constructor can run, so buildMessage always sees them set. decode maps every
 * charTable entry through a reflectively found method and derives its key from seedValue through
 * another. It then builds the output in reverse order, relying on a third method to advance the
 * shared ReverseDecodeState. All three Method objects are cached in
 * CommonConfigBuilder.methodCache, and decodeName builds their names from encodedBytes.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ReverseDecodeState

import java.io.IOException
import java.lang.reflect.Method

/**
 * Marks the class to be kept by code shrinking, so it is not removed or renamed.
 */
@Keep
class ApiKeyRotationException : IOException(buildMessage()) {
    companion object {
        /**
         * Source bytes for decodeName. Each name byte is the running sum of entries read from this
         * array.
         */
        private var encodedBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var seedValue: Int = 0
        /**
         * Substitution table indexed during decode. A mapped copy is made on every call, so this
         * array itself is never changed after initTables.
         */
        private var charTable: CharArray? = null
        /**
         * Together with encryptMode, this flag chooses which of decode's three input paths runs.
         */
        private var reverseWithKey: Boolean = false
        private var encryptMode: Boolean = false
        /**
         * Counters kept modulo 128. The parity of rotationNext + 57 decides whether the byte path
         * starts at index 0 or 1, so changing how they are updated can change the output.
         */
        private var rotationIndex: Int = 0
        private var rotationNext: Int = 0
        /**
         * Read only by the class initializer's parity check.
         */
        private var staticCounter: Int = 0
        private var staticCounterNext: Int = 0

        init {
            initEncoded()
            rotationIndex = 0
            rotationNext = 1
            staticCounter = 0
            staticCounterNext = 1
            initTables()
            val step = staticCounter + 119
            staticCounterNext = step % 128
            // With staticCounter 0 the step is 119, which is odd, so initialization continues.
            // Values that make it even would make class loading fail with NullPointerException.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs inside the IOException constructor call, so it can use only companion state and not
         * instance state.
         */
        private fun buildMessage(): String {
            val shift = 126 - TextUtils.lastIndexOf("", '0')
            val outArray = arrayOfNulls<Any>(1)
            decode(null, null, "", shift, outArray)
            // intern returns the canonical String instance for this content.
            return (outArray[0] as String).intern()
        }

        private fun initTables() {
            charTable = charArrayOf()
            seedValue = 1317680271
            reverseWithKey = true
            encryptMode = true
        }

        // Decodes a message from one of three inputs; the result is stored in outArray[0].
        private fun decode(data: String?, keyTable: IntArray?, byteData: String?, shift: Int, outArray: Array<Any?>) {
            // On the first call rotationIndex is 0, so the table branch sets rotationNext to 45.
            // The step is then 102, which is even, and the byte path starts at index 0; later
            // calls start from the rotationIndex left behind.
            var counter = rotationIndex
            rotationNext = (counter + 83) % 128
            var bytes: ByteArray? = null
            if (byteData != null) {
                counter += 53
                rotationNext = counter % 128
                // ISO_8859_1 encodes chars 128 to 255 as negative bytes, so the later table index
                // byte + shift is computed on signed values.
                bytes = byteData.toByteArray(Charsets.ISO_8859_1)
            }
            val chars = data?.toCharArray()
            val state = ReverseDecodeState()
            var table = charTable
            // Each entry goes through the reflective method, and the resulting copy replaces table
            // for this call only.
            if (table != null) {
                rotationNext = (rotationIndex + 45) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Integer keys into the shared method cache. The lookup and getMethod run
                        // once per key, and later calls reuse the stored Method.
                        var method = cache[74796453]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                41 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3611
                            ) as Class<*>
                            val first = encodedBytes!![0]
                            val firstMinusOne = (first - 1).toByte()
                            method = cls.getMethod(
                                decodeName(firstMinusOne.toShort(), firstMinusOne.toShort(), first.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the invoked method in
                        // InvocationTargetException; rethrowing the cause gives callers the
                        // original exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            val keyBase = seedValue
            // The key subtracted from every decoded char is the result of the reflective method
            // applied to seedValue, not seedValue itself.
            val key = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        66 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 1926
                    ) as Class<*>
                    val source = encodedBytes!!
                    val b = (source[0] - 1).toByte()
                    method = cls.getMethod(
                        decodeName(b.toShort(), b.toShort(), (-source[1]).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, keyBase) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initTables sets this flag to true, so buildMessage takes this byte path and byteData
            // must be non-null or bytes!! throws.
            if (encryptMode) {
                val step = rotationNext + 57
                var next = step % 128
                rotationIndex = next
                val result: CharArray
                // An odd step starts at index 1, so slot 0 of result keeps its default char.
                if (step % 2 != 0) {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                next += 71
                rotationNext = next % 128
                // This loop has no increment of its own: it ends only when the invoked method
                // advances state.index to state.length.
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        break
                    }
                    rotationNext = (rotationIndex + 41) % 128
                    length--
                    result[index] = (table!![bytes[length - index] + shift].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        // This key is shared with the char path, so whichever path runs first
                        // fills the cache for the other.
                        var method = cache[-1362111163]
                        if (method == null) {
                            val classId = 34 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = CommonConfigBuilder.resolveClass(
                                classId,
                                (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                2646 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val b = (encodedBytes!![0] - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toShort(), b.toShort(), b.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    rotationNext = (rotationIndex + 21) % 128
                }
                outArray[0] = String(result)
                return
            }
            // Reached only when encryptMode is false. It needs data non-null and subtracts shift
            // from each char code instead of adding it.
            if (reverseWithKey) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                // As in the byte path, termination depends on the invoked method moving
                // state.index forward.
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        outArray[0] = String(result)
                        return
                    }
                    length--
                    result[index] = (table!![chars[length - index].code - shift].code - key).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val classId = View.resolveSizeAndState(0, 0, 0) + 34
                            val classChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = CommonConfigBuilder.resolveClass(
                                classId,
                                classChar,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2645
                            ) as Class<*>
                            val b = (encodedBytes!![0] - 1).toByte()
                            method = cls.getMethod(
                                decodeName(b.toShort(), b.toShort(), b.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false. This path needs keyTable non-null and
            // advances position itself, with no reflective step.
            var position = 0
            state.length = keyTable!!.size
            val result = CharArray(state.length)
            while (true) {
                state.index = position
                // Reading state.index straight back keeps position and the state in step, so
                // state.index holds the current position on exit.
                position = state.index
                var length = state.length
                if (position >= length) {
                    break
                }
                length--
                result[position] = (table!![keyTable[length - position] - shift].code - key).toChar()
                position++
            }
            outArray[0] = String(result)
        }

        // Builds a method name from the encoded byte table; each byte is read as a Latin-1 char.
        private fun decodeName(dataLen: Short, keyLen: Short, shift: Int): String {
            var keyIndex = 4 - keyLen * 4
            val source = encodedBytes
            var value = 121 - shift
            val last = dataLen * 4
            val out = ByteArray(last + 1)
            var i = 0
            if (source == null) {
                value += last
                keyIndex++
            }
            while (true) {
                out[i] = value.toByte()
                // When dataLen is 0, last is 0 and the loop returns after writing one byte,
                // without reading source.
                if (i == last) {
                    // Masking with 0xff reads each signed byte as an unsigned Latin-1 char.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                value += source!![keyIndex]
                keyIndex++
            }
        }

        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            keyOffset = 91
        }
    }
}
