/*
 * An Exception whose message is produced at construction by buildMessage, which passes a key
 * derived from uptime into decode and interns the result. decode works in two passes over an
 * XorDecodeState holding the key. The first pass turns each char into a long through a
 * reflectively found method and XORs it with a mask derived from seedValue. The second pass
 * narrows each long back to a char. Both passes rely on one more cached method, whose name comes
 * from decodeName, to advance state.index.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.XorDecodeState

import java.lang.reflect.Method

/**
 * Marks the class to be kept by code shrinking.
 */
@Keep
class ApprovalForbiddenException : Exception(buildMessage()) {
    companion object {
        private var encodedBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var seedValue: Long = 0
        private var rotationIndex: Int = 0
        private var rotationNext: Int = 0
        private var staticCounter: Int = 0
        private var staticCounterNext: Int = 0

        init {
            initEncoded()
            rotationIndex = 0
            rotationNext = 1
            staticCounter = 0
            staticCounterNext = 1
            initValues()
            // With staticCounter 0 the step is 7, which is odd, so initialization does not throw.
            val step = staticCounter + 7
            staticCounterNext = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun buildMessage(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            // The key is 43038 minus the sign of uptimeMillis, so it is 43037 whenever uptime is
            // positive.
            val key = 43038 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val outArray = arrayOfNulls<Any>(1)
            decode("", key, outArray)
            return (outArray[0] as String).intern()
        }

        private fun initValues() {
            seedValue = 8547420034709625185L
        }

        // Decodes each char of the input with a keyed XOR step; the result is stored in outArray[0].
        private fun decode(data: String?, key: Int, outArray: Array<Any?>) {
            rotationNext = (rotationIndex + 27) % 128
            val chars = data?.toCharArray()
            val state = XorDecodeState()
            state.key = key
            val length = chars!!.size
            // Holds first-pass values, indexed like the input, until the second pass converts
            // them.
            val decrypted = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    val result = CharArray(length)
                    state.index = 0
                    while (true) {
                        val resultIndex = state.index
                        if (resultIndex >= chars.size) {
                            outArray[0] = String(result)
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of each long.
                        result[resultIndex] = decrypted[resultIndex].toInt().toChar()
                        // This loop does not increment resultIndex itself; it ends only when the
                        // invoked method moves state.index to the input length.
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-693219838]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    87 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 955
                                ) as Class<*>
                                val seed: Byte = 0
                                method = cls.getMethod(
                                    decodeName(seed.toInt(), seed, seed.toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-693219838, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            // Unwraps InvocationTargetException so the caller sees the invoked
                            // method's own exception.
                            throw e.cause ?: e
                        }
                    }
                }
                rotationIndex = (rotationNext + 71) % 128
                val c = chars[index]
                // Each char code is passed with the state, so the key in state.key takes part in
                // producing the long.
                val longValue = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889751658]
                    if (method == null) {
                        val classId = TextUtils.indexOf("", '0', 0, 0) + 72
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (CommonConfigBuilder.resolveClass(
                            classId,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                            TextUtils.getTrimmedLength("")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-889751658, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // seedValue is set only in initValues, so the mask is the same for every char and
                // every call. XOR is applied after the reflective step, not before.
                decrypted[index] = longValue xor (seedValue xor 0x7924f04176545a52L)
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Same cache key as the second pass, so the Method found here is reused there
                    // without another lookup.
                    var method = cache[-693219838]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 87,
                            View.MeasureSpec.getMode(0).toChar(),
                            Color.rgb(0, 0, 0) + 16778171
                        ) as Class<*>
                        val seed: Byte = 0
                        method = cls.getMethod(
                            decodeName(seed.toInt(), seed, seed.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a method name from the encoded byte table; each byte is read as a Latin-1 char.
        private fun decodeName(shift: Int, keyLen: Byte, dataLen: Short): String {
            var keyIndex = keyLen * 2 + 4
            val size = dataLen * 4 + 1
            var value = 105 - shift * 2
            val source = encodedBytes
            val out = ByteArray(size)
            var i = 0
            if (source == null) {
                value += keyIndex
                keyIndex++
            }
            while (true) {
                val next = i + 1
                out[i] = value.toByte()
                // Returns before reading source once the last byte is written, so a size of 1
                // never touches source.
                if (next == size) {
                    // Reads each signed byte as an unsigned Latin-1 char.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val b = source!![keyIndex]
                keyIndex++
                value = b + value
                i = next
            }
        }

        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            keyOffset = 172
        }
    }
}
