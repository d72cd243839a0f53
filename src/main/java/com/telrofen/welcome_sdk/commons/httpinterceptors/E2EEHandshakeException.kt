/*
 * Builds the exception's message when an instance is constructed, by running a decoder held in the
 * companion. The companion first sets keyBytes through initKeys. decode then turns encodedChars
 * into text in stages. Each char is mapped through a static method that is found by reflection and
 * cached in CommonConfigBuilder.methodCache. A window of offset and length is cut out, and chars
 * may be mixed with the previous output char according to flag bytes. The window is then
 * optionally rotated, reversed and shifted down. decodeName builds the reflective method names
 * from keyBytes.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexCursor
import java.lang.reflect.Method

/**
 * E2EE handshake failed. The message is decoded at runtime.
 */
class E2EEHandshakeException : Exception(createMessage()) {

    /**
     * Every field here is shared by all calls of decode and is written while decoding, so the
     * counters carry over from one message to the next.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var seedValue = 0

        /**
         * Companion initializers run in source order, and this block sits after keyBytes and
         * seedValue. Their null and 0 initializers therefore run first, and the values set by
         * initKeys are not overwritten.
         */
        init {
            initKeys()
        }

        /**
         * Both counters stay in 0..127 because every update is taken modulo 128. They only steer
         * the branch choice in the mapping loop and never change a char.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * When this is null, decode skips the per-char mapping stage and copies straight from this
         * array.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Runs inside the superclass constructor argument, before the exception object exists,
         * which is why it lives in the companion. It passes reverse as false, reads the decoded
         * text back from out[0] and interns it, so equal messages share one String.
         */
        private fun createMessage(): String {
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode("", params, false, out)
            return (out[0] as String).intern()
        }

        // params: offset, length, shift, rotation; the result is written to out[0]
        private fun decode(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // A null input leaves flags null, and that skips the mixing stage further down.
            var flags: ByteArray? = null
            if (input != null) {
                counterB = (counterA + 33) % 128
                flags = input.toByteArray(Charsets.ISO_8859_1)
            }
            // Shared position holder for the mixing and reversing stages. In the mixing stage the
            // index is moved by a reflective call rather than by this method.
            val cursor = IndexCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Stage one: every encoded char goes through the same static method, and the results
            // replace the array.
            var chars = encodedChars
            if (chars != null) {
                counterA = (counterB + 85) % 128
                val size = chars.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = counterB + 17
                    counterA = step % 128
                    // Both branches resolve and call the same cached method under the same key, so
                    // whichever runs first fills the cache for the other. They differ only in that
                    // the else branch advances i.
                    if (step % 2 != 0) {
                        val c = chars[i]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = CommonConfigBuilder.methodCache
                            // The reflective lookup happens once per cache key and is then reused,
                            // so later chars and later calls pay only a map read.
                            var method: Any? = cache.get(-988135443)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0', 0) + 80,
                                    (TextUtils.getOffsetBefore("", 0) + 11005).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1579
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = owner.getMethod(decodeName(b.toInt(), b1, b1.toInt()), Int::class.javaPrimitiveType)
                                cache.put(-988135443, method)
                            }
                            // The method is static, so the receiver is null. The char is passed as
                            // its Int code, and the result comes back boxed and is cast to Char.
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps errors in InvocationTargetException. Rethrowing
                            // the cause surfaces the original exception, and e itself is thrown
                            // when there is no cause.
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    } else {
                        val c = chars[i]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-988135443)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 80,
                                    (11005 - View.MeasureSpec.getMode(0)).toChar(),
                                    1579 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = owner.getMethod(decodeName(b.toInt(), b1, b1.toInt()), Int::class.javaPrimitiveType)
                                cache.put(-988135443, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i++
                    }
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Cuts the window chars[offset until offset + length]. For example, 10 chars with
            // offset 2 and length 5 keep indices 2 through 6. A window past the end throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                // The first char is mixed with NUL because no earlier output char exists yet.
                var previous = '\u0000'
                while (true) {
                    val i = cursor.index
                    if (i >= length) {
                        result = mixed
                        break
                    }
                    counterB = (counterA + 55) % 128
                    // A flag byte of 1 selects one combining method, and any other value selects a
                    // second one. Both receive the current char first and the previous output char
                    // second.
                    if (flags[i].toInt() == 1) {
                        val c = result[i]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-1513621233)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 74,
                                    (Color.blue(0) + 30965).toChar(),
                                    MotionEvent.axisFromString("") + 372
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1513621233, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[i] = value
                    } else {
                        val c = result[i]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-152933715)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    39 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 17520).toChar(),
                                    1993 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                val b: Byte = -1
                                // Unlike the other lookups, this name uses the length of keyBytes
                                // as its base, and the double-bang throws if keyBytes is still
                                // null.
                                val name = decodeName(b.toInt(), (b + 1).toByte(), keyBytes!!.size.toByte().toInt())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-152933715, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[i] = value
                    }
                    // Each output char feeds into the next one, so the chars must be processed
                    // strictly in order.
                    previous = mixed[cursor.index]
                    // advances the cursor
                    try {
                        // The cursor is passed as both arguments. The loop depends on this call to
                        // move cursor.index forward, since nothing else in the loop changes it.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method: Any? = cache.get(656832001)
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                43 - (android.os.Process.myPid() shr 22),
                                (48504 - TextUtils.indexOf("", "")).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2072
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = owner.getMethod(decodeName(b.toInt(), b1, (b1 + 1).toByte().toInt()), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars go to positions 3 and 4, and the other three move to
            // the front. A rotation larger than length makes split negative, and arraycopy then
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                // The counter updates in this loop leave the chars alone; only result is reversed,
                // so "abc" becomes "cba".
                counterA = (counterB + 17) % 128
                while (true) {
                    var i = cursor.index
                    if (i >= length) {
                        break
                    }
                    counterB = (counterA + 97) % 128
                    reversed[i] = result[length - i - 1]
                    i++
                    cursor.index = i
                }
                result = reversed
            }
            // Subtracts the shift from every char code, so with shift 3 the char 'd' becomes 'a'.
            // Codes below the shift wrap around the 16-bit Char range.
            if (shift > 0) {
                var i = 0
                while (true) {
                    // The cursor is written and read back on each pass, so i and cursor.index
                    // agree at the bound check.
                    cursor.index = i
                    i = cursor.index
                    if (i >= length) {
                        break
                    }
                    result[i] -= params[2]
                    i++
                }
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from keyBytes.
        private fun decodeName(start: Int, lengthKey: Byte, base: Int): String {
            // The name is 1 - 2 * lengthKey bytes long. Its first byte comes from 111 - base, and
            // each later byte adds the next keyBytes entry to a running value. With lengthKey 0
            // the name is a single byte, and keyBytes is not read.
            var position = start + 4
            var value = 111 - base
            val doubled = lengthKey * 2
            val source = keyBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // When keyBytes is null, the starting value is moved by last. A null keyBytes with a
            // name longer than one byte then throws at the double-bang below.
            if (source == null) {
                value += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps every byte to the char with the same unsigned value, so no
                    // byte is lost or replaced.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![position]
                index = next
            }
        }

        /**
         * Called from the companion init block before any message is decoded. It resets keyBytes
         * and sets seedValue.
         */
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            seedValue = 210
        }
    }
}
