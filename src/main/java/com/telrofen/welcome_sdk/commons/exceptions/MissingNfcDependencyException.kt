/*
 * Builds this exception's message at construction time from a key stream. KeyStreamState.expand
 * turns the seed, XORed with a constant, together with the source and a key into a character array
 * that begins with a four-character header. Each character after the header is XORed with one
 * header character and then decoded by a reflectively loaded static method. A second reflective
 * call advances the shared KeyStreamState after each character. The reflected Methods are cached
 * in CommonConfigBuilder.methodCache by integer key, and initSeed must run before the first
 * decode.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyStreamState
import java.lang.reflect.Method

@Keep
class MissingNfcDependencyException : RuntimeException(buildMessage()) {

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        /**
         * initSeed sets this value; decode uses it XORed with a constant for expand and uses it
         * unchanged for each character.
         */
        private var seed = 0L
        private var flowState = 0
        private var flowStep = 0
        private var initState = 0
        private var initStep = 0

        /**
         * initState is 0 at this point, so initStep becomes (0 + 17) % 128 = 17.
         */
        init {
            initNames()
            flowState = 0
            flowStep = 1
            initState = 0
            initStep = 1
            initSeed()
            initStep = (initState + 17) % 128
        }

        /**
         * The key is the calling thread id shifted right by 22, so the key depends on which thread
         * constructs the exception.
         */
        private fun buildMessage(): String {
            val key = Process.myTid() shr 22
            val result = arrayOfNulls<Any>(1)
            decode("", key, result)
            return (result[0] as String).intern()
        }

        // Decodes the message with a key stream; the first four chars are a header.
        private fun decode(source: String, key: Int, result: Array<Any?>) {
            val input = source.toCharArray()
            val state = KeyStreamState()
            val chars = KeyStreamState.expand(seed xor 0x8e22084c0e7873e5uL.toLong(), input, key)
            // Index 4 skips the header; the header characters stay in place so that chars[index %
            // 4] can still read them.
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                flowStep = (flowState + 57) % 128
                state.position = index - 4
                val position = state.position
                // Each character is XORed with the header character at its index mod 4; for
                // example, index 6 gives position 2 and is XORed with chars[2].
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val offset = position.toLong()
                val streamSeed = seed
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offset, streamSeed)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1815179041]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.lastIndexOf("", '0') + 80,
                            (Gravity.getAbsoluteGravity(0, 0) + 48234).toChar(),
                            MotionEvent.axisFromString("") + 446
                        ) as Class<*>
                        val longType = Long::class.java
                        val types = arrayOf<Class<*>>(longType, longType, longType)
                        method = owner.getMethod("", *types)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded character overwrites chars[index]; later steps only read header
                // characters, so this write does not change the input of any later character.
                chars[index] = decoded
                // Advances the stream state.
                try {
                    // The same state object fills both arguments, and the loop index is read back
                    // from state.index on the next pass.
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            KeyEvent.normalizeMetaState(0) + 87,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            955 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        // With a lengthSeed of 0 the name is one character long, so nameBytes is
                        // not read.
                        method = owner.getMethod(methodName(first, second.toInt(), second), Any::class.java, Any::class.java)
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                flowStep = (flowState + 39) % 128
            }
            // The result drops the four header characters, so the message length is chars.size −
            // 4.
            result[0] = String(chars, 4, chars.size - 4)
        }

        internal fun initSeed() {
            seed = 1608015589051985633L
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(base: Byte, start: Int, lengthSeed: Byte): String {
            // size is lengthSeed × 2 + 1, and the first byte is 116 − base × 3; each later byte
            // subtracts nameBytes[index] as index moves up from 3 − start × 4. If nameBytes is
            // null, the first byte becomes size minus index instead.
            val size = lengthSeed * 2 + 1
            val data = nameBytes
            var index = 3 - start * 4
            var value = 116 - base * 3
            val out = ByteArray(size)
            if (data == null) {
                value = size + -index
            }
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == size) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += -data!![index]
                pos = next
            }
        }

        /**
         * nameKey is set here, but neither decode nor methodName reads it.
         */
        internal fun initNames() {
            nameBytes = byteArrayOf()
            nameKey = 189
        }
    }
}
