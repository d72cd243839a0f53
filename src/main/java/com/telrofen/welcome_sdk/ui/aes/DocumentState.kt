/*
 * Holds a Document together with a signed flag as an immutable value, and gives it a toString
 * built from three strings returned by decrypt, placed around the two fields. decrypt produces one
 * output char per data char. For each position it calls four static methods, found by reflection,
 * that share a CipherState. The first two return indices, the third takes the state and two ints,
 * and the fourth returns the next seed char. Each Method is looked up once, stored in
 * CommonConfigBuilder.methodCache under a fixed int key, and reused on later calls; decodeName
 * builds the names used for three of those lookups.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.remote.beans.Document
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Equality, hashCode and copy come from document and signed only; toString is overridden below.
 */
data class DocumentState(
    val document: Document,
    val signed: Boolean = false
){

    override fun toString(): String {
        // 54 is only the starting capacity; the builder grows if the text is longer.
        return StringBuilder(54).apply {
            // The result is interned, so equal texts share one String instance.
            append(decrypt("\u0000\u0000\u0000\u0000", 1935379319 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), "", "").intern())
            append(document)
            append(decrypt("\u0000\u0000\u0000\u0000", SystemClock.elapsedRealtimeNanos().sign - 1142074085, (ViewConfiguration.getTapTimeout() shr 16).toChar(), "", "").intern())
            append(signed)
            append(decrypt("\u0000\u0000\u0000\u0000", 750833297 - View.resolveSizeAndState(0, 0, 0), (KeyEvent.getDeadChar(0, 0) + 21665).toChar(), "", "").intern())
        }.toString()
    }

    /**
     * These constants and helpers are used only by decrypt and decodeName.
     */
    private companion object {
        private const val KEY_LONG = -6347918340708178871L
        private const val KEY_INT = 1086387496
        private const val KEY_CHAR = '\ue449'
        /**
         * The unsigned literal is reinterpreted as a Long with the same 64 bits.
         */
        private val KEY_MASK = 0xa7e7a9e6dee6e449uL.toLong()
        private val NAME_TABLE = byteArrayOf()

        // Decodes an obfuscated string literal; the cipher steps are resolved reflectively.
        private fun decrypt(seed: String, seedDelta: Int, keyMask: Char, key: String, data: String): String {
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val seedChars = seed.toCharArray()
            val state = CipherState()
            // Only the first key char is changed; toChar keeps the low 16 bits of the xor.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            // Only the third seed char is shifted, and the sum wraps to 16 bits through toChar.
            seedChars[2] = (seedChars[2].code + seedDelta).toChar()
            val result = CharArray(dataChars.size)
            // The cache is shared across calls, so each reflective lookup below runs only when its
            // key is still absent.
            val cache = CommonConfigBuilder.methodCache
            state.position = 0
            // state.position is both the loop counter and the index into result, and it is
            // advanced only at the end of the body.
            while (state.position < dataChars.size) {
                val seedIndex: Int
                val keyIndex: Int
                val nextChar: Char
                try {
                    var method = cache[-741942535]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (4877 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            3304 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val b = NAME_TABLE[1]
                        method = owner.getMethod(decodeName(b.toInt(), b, NAME_TABLE.size.toByte()), Any::class.java)
                        cache[-741942535] = method
                    }
                    // A null receiver means the method is static; its boxed result becomes an
                    // index into seedChars.
                    seedIndex = (method as Method).invoke(null, state) as Int

                    method = cache[-926250207]
                    if (method == null) {
                        val classId = 79 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            classId,
                            (12797 - globalActionKeyTimeout.sign).toChar(),
                            876 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b = NAME_TABLE[1]
                        method = owner.getMethod(decodeName(b.toInt(), b, (b + 5).toByte()), Any::class.java)
                        cache[-926250207] = method
                    }
                    keyIndex = (method as Method).invoke(null, state) as Int

                    // position % 4 cycles through the first four key chars, so key needs at least
                    // four chars.
                    val mixedKey = keyChars[state.position % 4].code * 32718
                    val seedChar = seedChars[seedIndex]
                    method = cache[-1287371856]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 77,
                            KeyEvent.keyCodeFromString("").toChar(),
                            3799 - Color.red(0)
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE)
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, mixedKey, seedChar.code)

                    val mixedKey2 = keyChars[keyIndex].code * 32718
                    val seedChar2 = seedChars[seedIndex]
                    method = cache[-1881309358]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 37,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            Color.rgb(0, 0, 0) + 16780684
                        ) as Class<*>
                        val b = NAME_TABLE[1]
                        method = owner.getMethod(decodeName(b.toInt(), b, b), Integer.TYPE, Integer.TYPE)
                        cache[-1881309358] = method
                    }
                    nextChar = (method as Method).invoke(null, mixedKey2, seedChar2.code) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                    // original exception; lookup errors without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // Writing back into seedChars and keyChars makes each position depend on the ones
                // before it.
                seedChars[keyIndex] = nextChar
                keyChars[keyIndex] = state.currentChar.toChar()
                val index = state.position
                // Every operand is xor'ed at 64 bits, and the final toInt().toChar() keeps only
                // the low 16 bits as the output char.
                result[index] = (keyChars[keyIndex].code.toLong() xor dataChars[index].code.toLong() xor (KEY_LONG xor KEY_MASK) xor
                        (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is read back from state, so any change the reflective calls make to
                // position also affects which chars are written.
                state.position = index + 1
            }
            return String(result)
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(offset: Int, length: Byte, seed: Byte): String {
            // Each call reads table bytes starting at offset*3+4.
            var tableIndex = offset * 3 + 4
            // The first byte is 117 - seed, and each later byte adds the next table byte to the
            // running value.
            var value = 117 - seed
            // The name has length*2+1 bytes; for length 2, bytes 0..4 are written using table
            // entries start..start+3.
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    break
                }
                // The sum wraps when stored as a Byte at the next iteration.
                value += NAME_TABLE[tableIndex]
                tableIndex++
                i++
            }
            // Each byte is read as unsigned 0..255 and mapped directly to a char, so no charset
            // decoding takes place.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
