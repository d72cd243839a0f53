/*
 * Produces the text form of a failed delayed-onboarding sync, made of the throwable and the number
 * of failed syncs joined by text pieces that are stored encoded and decoded on every call. The
 * companion object sets up a key and a byte table when first loaded. `decrypt` turns an encoded
 * string into text using `CipherState` and two methods looked up by reflection and kept in
 * `CommonConfigBuilder.methodCache`. `decodeName` builds the name of one of those methods from the
 * byte table.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * The data class equality and copy come from the two constructor fields; only `toString` is
 * overridden.
 */
@Keep
data class DelayedOnboardingSyncError(val throwable: Throwable?,
                                      val unsuccessfulSyncCount: Int){

    // The text parts of the description are stored encrypted and decoded on each call.
    override fun toString(): String {
        // The result is joined in the order prefix, throwable, separator, failure count, suffix;
        // 89 is only the starting capacity and the builder grows past it if needed.
        val builder = StringBuilder(89)
        val prefix = arrayOfNulls<Any>(1)
        // The offset argument is computed through platform calls instead of being written as a
        // literal.
        decrypt("", View.resolveSizeAndState(0, 0, 0), prefix)
        builder.append((prefix[0] as String).intern()).append(throwable)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val separator = arrayOfNulls<Any>(1)
        decrypt("", java.lang.Long.signum(packedPosition) + 1, separator)
        builder.append((separator[0] as String).intern()).append(unsuccessfulSyncCount)
        val suffix = arrayOfNulls<Any>(1)
        decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
        /**
         * Filled by the companion `init` before any decode runs, because companion setup finishes
         * before `toString` can call `decrypt`.
         */
        private var nameBytes: ByteArray? = null

        private var cipherKey: Long = 0L

        init {
            initNameTable()
            initCipherKey()
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
        }

        private fun initCipherKey() {
            cipherKey = 8648024968301957717L
        }

        // Decodes an encrypted string; the result is written to out[0].
        private fun decrypt(encoded: String?, offset: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = CipherState()
            // The key passed on is the stored key XORed with a fixed mask. The array returned
            // starts with four header characters, so decoding begins at index 4.
            val decoded = CipherState.prepare(cipherKey xor -0x71ddf7b3f1878c1bL, chars, offset)
            state.position = 4
            while (true) {
                val position = state.position
                // This loop never increases `state.position` itself; it depends on the second
                // reflected call to move it forward and so end the loop.
                if (position >= decoded.size) {
                    break
                }
                state.offset = position - 4
                val relative = state.offset
                // Each character is XORed with one of the four header characters, chosen by
                // position modulo 4.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // The method is looked up only on the first call and then reused from the
                    // shared cache under this integer key.
                    var transform = methodCache.get(-1815179041)
                    if (transform == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val complexSign = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                        val holder = CommonConfigBuilder.loadClass(
                            79 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (48234 - complexSign).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 445
                        ) as Class<*>
                        transform = holder.getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        methodCache.put(-1815179041, transform)
                    }
                    decoded[position] = (transform as Method).invoke(null, mixed, relative.toLong(), cipherKey) as Char

                    var advance = methodCache.get(-510646515)
                    if (advance == null) {
                        val holder = CommonConfigBuilder.loadClass(
                            87 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 955
                        ) as Class<*>
                        val zero: Byte = 0
                        advance = holder.getMethod(decodeName(zero.toInt(), zero.toInt(), zero.toShort()), Any::class.java, Any::class.java)
                        methodCache.put(-510646515, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // The error from inside the called method is rethrown in place of the
                    // reflection wrapper; other errors are rethrown as they are.
                    throw e.cause ?: e
                }
            }
            // The four header characters are dropped from the result.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the name table.
        private fun decodeName(first: Int, second: Int, count: Short): String {
            val source = nameBytes
            // When every argument is zero, `length` is 1 and `value` is 116. The loop writes that
            // one byte and returns at once, so the table is never read.
            val length = 1 - count * 4
            var index = first * 2 + 4
            var value = 116 - second * 3
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = -value + length
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value minus the next table byte.
                value = -source!![index] + value
                index++
            }
        }
    }

}
