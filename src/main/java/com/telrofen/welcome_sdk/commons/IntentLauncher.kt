/*
 * Launches an Intent from the wrapped Activity and builds its action and URI scheme at run time
 * through decryptString. That method runs its input through CharStreamDecoder. It then rewrites
 * every char after the first four with a reflected method that is cached in
 * CommonConfigBuilder.methodCache. decodeString builds the name used for a second reflected
 * lookup. The companion's counters and cipherKey are shared mutable state, set once in its init
 * block.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharStreamDecoder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

internal class IntentLauncher(
    private val activity: Activity
) {
    /**
     * Returns the same Activity after launching, so calls can chain on it.
     */
    fun openAppSettings(): Activity {
        return activity.apply {
            val actionResult = arrayOfNulls<Any>(1)
            decryptString("", ViewConfiguration.getScrollDefaultDelay() shr 16, actionResult)
            val action = (actionResult[0] as String).intern()
            val schemeResult = arrayOfNulls<Any>(1)
            decryptString("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, schemeResult)
            // The URI carries this app's package name as its scheme-specific part; request code 0
            // comes back in onActivityResult.
            startActivityForResult(
                Intent(action, Uri.fromParts((schemeResult[0] as String).intern(), activity.packageName, null)), 0
            )
            counter = (counterSeed + 15) % 128
        }
    }
    private companion object {
        private var cipherKey: Long = 0
        private var counter: Int = 0
        private var encodedBytes: ByteArray? = null
        private var encodedBytesSeed: Int = 0
        private var counterSeed: Int = 0
        private var outerCounter: Int = 1
        private var innerCounter: Int = 0
        /**
         * Runs before any companion use, so cipherKey and encodedBytes are set before the decoders
         * read them; counter ends as (1 + 45) % 128 = 46.
         */
        init {
            initEncodedBytes()
            innerCounter = 0
            outerCounter = 1
            counter = 0
            counterSeed = 1
            initKey()
            counter = (counterSeed + 45) % 128
        }

        private fun initKey() {
            cipherKey = 5168639493235569137L
        }
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedBytesSeed = 240
        }

        // Decodes an obfuscated string; each character goes through methods resolved by reflection and cached.
        private fun decryptString(str: String?, key: Int, result: Array<Any?>) {
            // On the first call outerCounter is 1, so step is 34 and innerCounter is 34; a
            // non-null input then sets outerCounter to (34 + 71) % 128 = 105.
            val step = outerCounter + 33
            innerCounter = step % 128
            if (step % 2 != 0) {
                12 / 0
            }
            val inputChars = str?.toCharArray()?.also { outerCounter = (innerCounter + 71) % 128 }

            val innerDecoder = CharStreamDecoder()
            // The decoder key is cipherKey xored with a fixed mask, so decoding relies on initKey
            // having run.
            val decoded = CharStreamDecoder.decode(cipherKey xor 0x8e22084c0e7873e5uL.toLong(), inputChars, key)

            // The first four decoded chars act as a repeating key and are not output, so work
            // starts at index 4.
            innerDecoder.index = 4
            while (innerDecoder.index < decoded.size) {
                val localIndex = innerDecoder.index - 4
                innerDecoder.position = localIndex

                // Each char is xored with the key char at its index mod 4 (e.g. index 6 with index
                // 2), then passed along with its offset past 4 and cipherKey.
                val shifted = (decoded[innerDecoder.index].code xor decoded[innerDecoder.index % 4].code).toLong()
                val indexShifted = localIndex.toLong()
                val keyUsed = cipherKey

                val decryptedChar = try {
                    // On a cache miss the method is resolved once and stored for reuse by later
                    // chars and calls.
                    val method = CommonConfigBuilder.methodCache[-1815179041] ?: run {
                        val cls = CommonConfigBuilder.resolveClass(
                            80 - (ViewConfiguration.getScrollFriction().compareTo(0f.toDouble())),
                            (48234 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            445 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>

                        val params = arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        val m = cls.getMethod("", *params)
                        CommonConfigBuilder.methodCache[-1815179041] = m as Method
                        m
                    }

                    (method as Method).invoke(null, shifted, indexShifted, keyUsed) as Char
                } catch (t: Throwable) {
                    // Rethrows the wrapped cause when there is one, so callers see the original
                    // exception.
                    val cause = t.cause
                    if (cause != null) throw cause else throw t
                }

                decoded[innerDecoder.index] = decryptedChar

                try {
                    val setDecodedMethod = CommonConfigBuilder.methodCache[-510646515] ?: run {
                        val cls = CommonConfigBuilder.resolveClass(
                            86 + (AudioTrack.getMaxVolume().compareTo(0f.toDouble())),
                            View.resolveSize(0, 0).toChar(),
                            955 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val method = cls.getMethod(decodeString(0.toShort(), 0.toByte(), 0.toShort()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-510646515] = method
                        method
                    }
                    (setDecodedMethod as Method).invoke(null, innerDecoder, innerDecoder)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) throw cause else throw t
                }
            }

            // Drops the four key chars; exactly four decoded chars yield an empty string.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a name from encodedBytes; each byte read lowers the running value.
        private fun decodeString(offset: Short, length: Byte, keyOffset: Short): String {
            // With the all-zero arguments used here, size is 1, so one byte is written and source
            // is never read.
            var index = length * 4 + 4
            val source = encodedBytes
            val size = 1 - offset * 3
            var value = 116 - keyOffset * 3
            val out = ByteArray(size)
            var written = 0
            if (source == null) {
                val next = index + 1
                value = -index + size
                index = next
            }
            while (true) {
                out[written] = value.toByte()
                // Each later byte is the running value minus the next source byte.
                if (++written == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val current = source!![index]
                index++
                value = -current + value
            }
        }
    }
}
