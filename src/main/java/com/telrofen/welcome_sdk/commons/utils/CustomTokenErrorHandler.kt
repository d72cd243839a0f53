/*
 * Logs a failed token request at error level, attaching the Throwable to a message made of a
 * decoded prefix, the Event and a decoded suffix. The class is a (Throwable) -> Unit, so it can be
 * passed wherever such a callback is expected. decryptString rebuilds each fragment in two passes
 * over a CipherState: the first pushes each char through a reflected method and xors the result
 * with a fixed long, and the second narrows the values back to chars. decodeString builds the name
 * of the index-advancing method from keyBytes. Looked-up Methods are kept in
 * CommonConfigBuilder.methodCache under fixed integer keys, and the companion counters are static
 * state shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.SystemClock
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.Event

import java.lang.reflect.Method

import timber.log.Timber

internal class CustomTokenErrorHandler(private val event: Event) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // flowCounter feeds a parity check and stays in 0..127. From the initial 1, 1 + 27 = 28
        // gives checkCounter 28 and isOdd 0, and flowCounter then becomes (28 + 43) % 128 = 71.
        val parity = flowCounter + 27
        checkCounter = parity % 128
        val isOdd = parity % 2
        val builder = StringBuilder(32)
        val prefixCode = TextUtils.getTrimmedLength("") + 45751
        // Each fragment comes back through a one-element array, because decryptString writes its
        // result to index 0 instead of returning it.
        val prefix = arrayOfNulls<Any>(1)
        decryptString("", prefixCode, prefix)
        builder.append((prefix[0] as String).intern()).append(event)
        // Touch slop shifted right by 8 is subtracted from 3433, so any slop below 256 leaves the
        // suffix code at 3433.
        val suffixCode = 3433 - (ViewConfiguration.getTouchSlop() shr 8)
        val suffix = arrayOfNulls<Any>(1)
        decryptString("", suffixCode, suffix)
        // With the Throwable as the first argument, Timber records its stack trace along with the
        // message. intern() returns the pooled String instance for each fragment.
        Timber.e(error, builder.append((suffix[0] as String).intern()).toString())
        flowCounter = (checkCounter + 43) % 128
        if (isOdd != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * stateA and stateB are stepped mod 128 inside decryptString, and checkCounter and
         * flowCounter inside invoke. They live in the companion with no locking, so all instances
         * and threads share them.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var checkCounter: Int = 0
        private var flowCounter: Int = 1
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 4
        /**
         * keyLong is combined with a fixed mask and xor-ed into every value from the first decode
         * pass.
         */
        private var keyLong: Long = -6895712744068985692L

        /**
         * Runs after the field initializers and assigns the same starting values again; keyBytes
         * becomes an empty, non-null array.
         */
        init {
            keyBytes = byteArrayOf()
            keyOffset = 4
            stateA = 0
            stateB = 1
            checkCounter = 0
            flowCounter = 1
            keyLong = -6895712744068985692L
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decryptString(text: String?, code: Int, result: Array<Any?>) {
            try {
                // A null text leaves chars null, and the chars!! size read below then throws
                // NullPointerException.
                val sourceChars: CharArray? = if (text != null) {
                    val parity = stateB + 79
                    stateA = parity % 128
                    // With stateB at its initial 1, the parity is 80, which is even, so the
                    // conversion goes ahead.
                    if (parity % 2 != 0) {
                        text.toCharArray()
                        throw NullPointerException()
                    }
                    text.toCharArray()
                } else {
                    null
                }

                val chars = sourceChars
                // The state object carries the code as key and serves as the loop cursor through
                // index. It is passed to the reflected methods, which advance that index.
                val state = CipherState()
                state.key = code
                val lengthA = chars!!.size
                val longArray = LongArray(lengthA)
                state.index = 0

                while (true) {
                    val idx = state.index
                    if (idx >= chars.size) {
                        break
                    }
                    stateB = (stateA + 49) % 128
                    val c = chars[idx]
                    val methodMap = CommonConfigBuilder.methodCache
                    val decrypted = try {
                        val reflectArgs = arrayOf<Any?>(c.code, state, state)
                        // The Method is cached under a fixed key, so loadClass and getMethod run
                        // only when the entry is missing. invoke uses a null receiver, so the
                        // target is static.
                        var method = methodMap[-889751658]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadClass(
                                71 - View.resolveSize(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                -1 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>)
                                .getMethod(
                                    "",
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            methodMap[-889751658] = method
                        }
                        (method as Method).invoke(null, *reflectArgs) as Long
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a target's exception in
                        // InvocationTargetException. Rethrowing cause surfaces the original
                        // exception, or the wrapper itself when there is no cause.
                        throw e.cause ?: e
                    }
                    // xor with one fixed value is its own inverse, so applying this step twice
                    // gives back the value returned by the reflected method.
                    longArray[idx] = decrypted xor (keyLong xor 0x7924f04176545a52L)

                    // Advances state.index
                    try {
                        val reflectArgs = arrayOf<Any?>(state, state)
                        var method = methodMap[-693219838]
                        if (method == null) {
                            val size = TextUtils.lastIndexOf("", '0', 0, 0) + 88
                            val seed = View.MeasureSpec.getSize(0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val clazz = CommonConfigBuilder.loadClass(
                                size,
                                seed,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 955
                            ) as Class<*>
                            // keyOffset holds 4 after init, so b1 is 0 and decodeString receives
                            // three zeros.
                            val b1 = (keyOffset - 4).toByte()
                            method = clazz.getMethod(
                                decodeString(b1.toInt(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodMap[-693219838] = method
                        }
                        (method as Method).invoke(null, *reflectArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                val charArray2 = CharArray(lengthA)
                // The first pass left index at chars.size, so it must be reset before the second
                // pass.
                state.index = 0
                while (true) {
                    val idx = state.index
                    if (idx >= chars.size) {
                        break
                    }
                    // Narrowing keeps only the low 16 bits. For example, 0x10041 becomes 65601 as
                    // an Int and then the char 0x41.
                    charArray2[idx] = longArray[idx].toInt().toChar()
                    // Advances state.index
                    try {
                        val reflectArgs = arrayOf<Any?>(state, state)
                        val methodMap = CommonConfigBuilder.methodCache
                        var method = methodMap[-693219838]
                        if (method == null) {
                            val size = TextUtils.indexOf("", "") + 87
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val clazz = CommonConfigBuilder.loadClass(
                                size,
                                (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                AndroidCharacter.getMirror('0').code + 907
                            ) as Class<*>
                            val b1 = (keyOffset - 4).toByte()
                            method = clazz.getMethod(
                                decodeString(b1.toInt(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodMap[-693219838] = method
                        }
                        (method as Method).invoke(null, *reflectArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(charArray2)
            } catch (th: Throwable) {
                throw th
            }
        }

        private fun decodeString(a: Int, b: Short, c: Int): String {
            // Builds b*2+1 bytes. The first byte is c*4+105, and each later byte is the previous
            // value minus keyBytes[pos], where pos starts at 4 - a*4 and rises by one per byte.
            var v = c * 4 + 105
            val outLen = b * 2 + 1
            val arr = keyBytes
            var pos = 4 - a * 4
            val out = ByteArray(outLen)
            var i = 0

            if (arr == null) {
                // With no key array, the start value becomes outLen - v and pos begins one slot
                // later.
                v = -v + outLen
                pos++
            }

            while (true) {
                val next = i + 1
                out[i] = v.toByte()
                // Because the loop checks next before reading arr, a one-byte output (b of 0)
                // never reads keyBytes.
                if (next == outLen) break
                v = -arr!![pos] + v
                pos++
                i = next
            }

            // ISO_8859_1 maps each byte to the code point of the same value, and negative bytes
            // land in 128..255.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
