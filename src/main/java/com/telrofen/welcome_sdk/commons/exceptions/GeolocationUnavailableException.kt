package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ObfuscatedChars
import java.lang.reflect.Method

@Keep
class GeolocationUnavailableException : Exception(defaultMessage()) {
    companion object {
        private var nameTable: ByteArray? = null
        private var tableSeed = 0
        private var key = 0L
        private var predicateState = 0
        private var predicateSeed = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * Runs when the class initializes, before the constructor can reach defaultMessage, so the
         * table and key are set when decrypt first runs.
         */
        init {
            initTable()
            predicateState = 0
            predicateSeed = 1
            initState = 0
            initSeed = 1
            initKey()
            initState = (initSeed + 57) % 128
        }

        private fun defaultMessage(): String {
            // AndroidCharacter.getMirror returns '0' unchanged because it has no mirrored form, so
            // offset comes out as 0.
            val offset = 48 - AndroidCharacter.getMirror('0').code
            val result = arrayOfNulls<Any>(1)
            decrypt("", offset, result)
            // intern() returns the pooled instance, so every exception built this way shares one
            // message string object.
            return (result[0] as String).intern()
        }

        private fun initKey() {
            key = 9187406683862319029L
        }

        // Decodes an encrypted string; each character is resolved through reflectively loaded helpers.
        // The branches on predicateState/predicateSeed are control-flow padding.
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        private fun decrypt(source: String?, offset: Int, result: Array<Any?>) {
            var input: Any? = source
            val step = predicateSeed + 85
            predicateState = step % 128
            // With predicateSeed left at 1 by init, step is 86 here, so the else-if branch does
            // the conversion.
            if (step % 2 != 0) {
                val trap = 14 / 0
                if (source != null) {
                    input = source.toCharArray()
                }
            } else if (source != null) {
                input = source.toCharArray()
            }
            val chars = input as CharArray?
            val state = ObfuscatedChars()
            // The first four decoded chars act as a mask: each later char is XORed with the one at
            // pos % 4 before the helper call.
            val decoded = ObfuscatedChars.values(key xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)
            state.position = 4
            // The loop never advances state.position itself, so it ends only if the second
            // reflected method moves the position forward.
            while (true) {
                val pos = state.position
                if (pos >= decoded.size) {
                    break
                }
                predicateState = (predicateSeed + 19) % 128
                val index = pos - 4
                state.offset = index
                // Example: at pos 9 the char is XORed with decoded[1], and index 5 is passed to
                // the helper as the position argument.
                val mixed = (decoded[pos].code xor decoded[pos % 4].code).toLong()
                val shifted = index.toLong()
                val currentKey = key
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentKey
                    args[1] = shifted
                    args[0] = mixed
                    val cache = CommonConfigBuilder.methodCache
                    // The helper is looked up once and cached under a fixed key, so later
                    // characters and later exceptions reuse the same Method.
                    var method = cache[-1815179041]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(TextUtils.indexOf("", '0', 0, 0) + 80,
                                (48234 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                445 - Color.argb(0, 0, 0, 0)) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in an InvocationTargetException, and
                    // rethrowing its cause surfaces the helper's own error.
                    throw e.cause ?: e
                }
                decoded[pos] = decodedChar
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = CommonConfigBuilder.loadClass(87 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), Color.green(0) + 955) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(decodeName(zero.toInt(), zero, zero.toInt()), Any::class.java, Any::class.java)
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                predicateState = (predicateSeed + 45) % 128
            }
            // Drops the four mask chars, so a decoded array of 10 chars yields a 6-char message.
            val text = String(decoded, 4, decoded.size - 4)
            val last = predicateSeed + 111
            predicateState = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = text
        }

        // Builds a method name from the table; every byte becomes one char with a zero high byte.
        private fun decodeName(first: Int, second: Byte, count: Int): String {
            var index = 3 - second * 4
            val table = nameTable
            var value = 116 - first * 4
            // With all-zero arguments last is 0, so one byte is written and the function returns
            // before the table is read.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            if (table == null) {
                value = last + index
            }
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Masking with 0xff keeps bytes above 127 from turning into negative values,
                    // so each char code stays between 0 and 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += table!![index]
            }
        }

        /**
         * Called first in the companion init so that decodeName sees a non-null table.
         */
        private fun initTable() {
            nameTable = byteArrayOf()
            tableSeed = 19
        }
    }
}
