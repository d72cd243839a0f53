/*
 * Holds the outcome of a face-processing call, either a ResponseProcessFace or a Throwable, and
 * exposes each through a getter. Reading responseProcessFace goes through the static dispatch,
 * which forwards to readFace; error reads its field directly. The getters and the equals, hashCode
 * and toString overrides all advance the companion counters flow and flowSeed modulo 128, and
 * several of them throw when a step has a given parity. Whether a call returns therefore depends
 * on the counter state left by earlier calls. toString assembles its text from strings produced by
 * decodeString, which resolves helper methods reflectively through CommonConfigBuilder and caches
 * them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Both constructor arguments default to null, so an instance may carry a response, an error, both
 * or neither; nothing here requires exactly one.
 */
class WrappedResponseProcessFace(
    responseProcessFace: ResponseProcessFace? = null,
    error: Throwable? = null
) {
    private val wrappedFace: ResponseProcessFace? = responseProcessFace
    private val wrappedError: Throwable? = error

    /**
     * Passes the instance as args[0]; dispatch uses only args, so the result is wrappedFace unless
     * readFace throws on its parity check.
     */
    val responseProcessFace: ResponseProcessFace?
        get() = dispatch(
            arrayOf(this), -1820356074, 1820356074,
            System.identityHashCode(this)
        ) as ResponseProcessFace?

    val error: Throwable?
        get() {
            val current = flow
            val failure = wrappedError
            flowSeed = (current + 115) % 128
            return failure
        }

    /**
     * These fields are shared by every instance, so counter changes made through one wrapper
     * change how methods on any other wrapper behave.
     */
    companion object {

        // Seed bytes for building reflective method names
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Decoding table and its switches
        private var useCharInput = false
        private var charTable: CharArray? = null
        private var useByteInput = false
        private var tableKey = 0

        // Flow counters; some parities make a call throw
        private var stringFlow = 0
        private var stringFlowSeed = 0
        private var flow = 0
        private var flowSeed = 0

        /**
         * flowSeed is set to 1 before flow is derived from it, so once class initialization ends
         * flow holds (1 + 21) % 128 = 22; the two table initializers fill what decodeName and
         * decodeString read.
         */
        init {
            nameSeed = 0
            initNameTable()
            stringFlow = 0
            stringFlowSeed = 1
            flow = 0
            flowSeed = 1
            initDecodeTable()
            flow = (flowSeed + 21) % 128
        }

        /**
         * With both switches on, decodeString always takes the byte-input branch and returns from
         * it, because useByteInput is tested first and is not cleared in this class.
         */
        private fun initDecodeTable() {
            charTable = charArrayOf()
            tableKey = 1317680299
            useCharInput = true
            useByteInput = true
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 1
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, salt: Int, identity: Int): Any? {
            return readFace(args)
        }

        /**
         * args[0] must be a WrappedResponseProcessFace or the cast throws ClassCastException. Only
         * flowSeed is written here, so repeated calls see the same parity until another method
         * changes flow. Example: flow 22 gives step 145, which is odd, so the face is returned and
         * flowSeed becomes 17.
         */
        private fun readFace(args: Array<Any?>): Any? {
            val wrapper = args[0] as WrappedResponseProcessFace
            val step = flow + 123
            flowSeed = step % 128
            val parity = step % 2
            val face = wrapper.wrappedFace
            if (parity == 0) {
                // Always throws ArithmeticException
                28 / 0
            }
            return face
        }

        // Decodes an obfuscated string into out[0]
        private fun decodeString(text: String?, codes: IntArray?, encoded: String?, offset: Int, out: Array<Any?>) {
            val bytes = encoded?.toByteArray(charset(""))
            val chars: CharArray?
            if (text != null) {
                stringFlow = (stringFlowSeed + 55) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                stringFlow = (stringFlowSeed + 75) % 128
                for (index in 0 until length) {
                    val c = table[index]
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(74796453)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 3611
                            ) as Class<*>
                            val seed = nameSeed
                            val b = seed.toByte()
                            method = type.getMethod(
                                decodeName((-seed).toByte(), b.toInt(), (b - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // its cause hands the underlying exception to the caller.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                // Only the local copy is replaced; charTable keeps its contents, so the remapping
                // runs again on every call.
                table = decoded
            }
            val key = tableKey
            val shift = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val type = CommonConfigBuilder.loadClass(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 67,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        1925 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ) as Class<*>
                    val b = (-nameSeed).toByte()
                    val b1 = (b + 3).toByte()
                    method = type.getMethod(
                        decodeName(b, b1.toInt(), (b1 - 2).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output position index reads bytes[size - 1 - index], so the input is consumed back
            // to front. With size 3, index 0 reads bytes[2] and index 2 reads bytes[0]. Each
            // signed byte plus offset indexes the table.
            if (useByteInput) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        out[0] = String(decoded)
                        return
                    }
                    // Decrements only the local copy to get the last valid position; state.length
                    // itself stays unchanged.
                    length--
                    decoded[index] = (table!![bytes[length - index] + offset].code - shift).toChar()
                    // Nothing in this loop increments state.index, so the loop can only advance
                    // and end through the method invoked with state.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = 34 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val second = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = CommonConfigBuilder.loadClass(
                                first, second,
                                2646 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val b = (-nameSeed).toByte()
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(
                                decodeName(b, b1.toInt(), b1),
                                Any::class.java, Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk as the byte branch, but each char code minus offset indexes the
            // table.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var length = state.length
                    if (index >= length) {
                        out[0] = String(decoded)
                        return
                    }
                    length--
                    decoded[index] = (table!![chars[length - index].code - offset].code - shift).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.loadClass(
                                35 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                2646 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val b = (-nameSeed).toByte()
                            val b1 = (b + 1).toByte()
                            method = type.getMethod(
                                decodeName(b, b1.toInt(), b1),
                                Any::class.java, Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Last branch, using the int codes array.
            var index = 0
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            while (true) {
                state.index = index
                index = state.index
                var length = state.length
                if (index >= length) {
                    break
                }
                // stringFlow is not written inside this loop, so every iteration takes the same
                // branch.
                val step = stringFlow + 61
                stringFlowSeed = step % 128
                if (step % 2 == 0) {
                    decoded[index] = (table!![codes[length / index] shl offset].code shr shift).toChar()
                    index = index ushr 1
                    continue
                }
                length--
                decoded[index] = (table!![codes[length - index] - offset].code - shift).toChar()
                index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from nameBytes
        private fun decodeName(start: Byte, base: Int, count: Byte): String {
            var value = 121 - base
            val table = nameBytes
            val size = 1 - count * 3
            var position = start + 4
            val result = ByteArray(size)
            var index: Int
            if (table == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val delta = table!![position]
                index = next
                value += -delta
            }
        }
    }

    /**
     * Apart from the parity throws, two wrappers are equal when both wrappedFace and wrappedError
     * are equal under Kotlin's null-safe ==. Example: flow 22 gives step 43, which is odd, so the
     * check continues with flowSeed 43.
     */
    override fun equals(other: Any?): Boolean {
        var current = flow
        val step = current + 21
        var next = step % 128
        flowSeed = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            // Example: flow 22 makes current 135, which is odd, so identical references return
            // true.
            current += 113
            flowSeed = current % 128
            if (current % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is WrappedResponseProcessFace) {
            // Example: next 43 becomes 104, which is even, so false is returned. flow is set to
            // 104, which also changes the parity readFace sees next time: (104 + 123) is odd.
            next += 61
            flow = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (wrappedFace == other.wrappedFace) {
            if (wrappedError != other.wrappedError) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Computes 31 times the face hash plus the error hash, with a null field contributing 0.
     * Objects that equals treats as equal therefore hash alike.
     */
    override fun hashCode(): Int {
        val wrappedResponseProcessFaceHash = (wrappedFace?.hashCode()
            ?: 0) * 31
        if (wrappedError == null) {
            // Only the null-error path rewrites flow; the other path writes flowSeed.
            flow = (flowSeed + 75) % 128
            return wrappedResponseProcessFaceHash
        } else {
            val errorHash = wrappedError.hashCode()
            flowSeed = (flow + 97) % 128
            return wrappedResponseProcessFaceHash + errorHash
        }
    }

    override fun toString(): String {
        val face = wrappedFace
        val failure = wrappedError
        // 88 is only the initial capacity; the builder grows if the decoded labels and field texts
        // are longer.
        val builder = StringBuilder(88)
        // The offset for each label comes from platform constants at runtime, shifted and added to
        // 127.
        val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(null, null, "", first, firstOut)
        // intern() returns the canonical pooled instance of each decoded label.
        val withFace = builder.append((firstOut[0] as String).intern()).append(face)
        val second = 127 - Color.argb(0, 0, 0, 0)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(null, null, "", second, secondOut)
        val withError = withFace.append((secondOut[0] as String).intern()).append(failure)
        val third = 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(null, null, "", third, thirdOut)
        val result = withError.append((thirdOut[0] as String).intern()).toString()
        // Example: flow 22 gives step 37, which is odd, so the string is returned; an even step
        // discards it and throws NullPointerException.
        val step = flow + 15
        flowSeed = step % 128
        if ((step % 2) != 0)
            return result
        else {
            throw NullPointerException()
        }
    }
}
