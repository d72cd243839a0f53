/*
 * When invoked with a Disposable, this logs a debug line made of a decrypted message followed by
 * the StreamFramesModule it was built with. The companion holds the shared state: init sets the
 * seed and string table before decryptString or decodeName run. decryptString asks
 * CipherUtil.prepare for a char array, then restores each char after the first four, using a
 * reflectively resolved, cached helper per char and a second reflective call on the cursor after
 * each one. decodeName builds the member name used for the second lookup.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherUtil
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.StreamFramesModule
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.lang.reflect.Method

internal class CreateOpenTokSessionHandler(
    private val openTokSession: StreamFramesModule?
) : (Disposable) -> Unit {

    companion object {
        /**
         * init sets these before any decode. seed is passed to each per-char helper call, and seed
         * XOR a constant is passed to prepare.
         */
        private var stringTable: ByteArray? = null
        private var stringKey = 0
        private var counterA = 0
        private var counterB = 0
        private var flagA = 0
        private var flagB = 0
        private var seed = 0L

        init {
            initTable()
            counterA = 0
            counterB = 1
            flagA = 0
            flagB = 1
            seed = 6680302824586030194L
        }

        private fun initTable() {
            stringTable = byteArrayOf()
            stringKey = 198
        }

        // Decodes an obfuscated message; each character is restored through reflective helpers.
        private fun decryptString(encoded: String?, count: Int, result: Array<Any?>) {
            // A null input passes null on to prepare; otherwise prepare receives a copy of its
            // chars.
            val source: Any?
            if (encoded != null) {
                counterB = (counterA + 85) % 128
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val cursor = CipherUtil()
            val output = CipherUtil.prepare(seed xor 0x8e22084c0e7873e5uL.toLong(), chars, count)
            cursor.index = 4
            while (true) {
                val position = cursor.index
                if (position >= output.size) {
                    break
                }
                val offset = position - 4
                cursor.offset = offset
                // Chars from index 4 onward are XORed with output[position % 4], and offset counts
                // from the first such char; for example, position 6 pairs with output[2] at offset
                // 2.
                val mixed = (output[position].code xor output[position % 4].code).toLong()
                val shift = offset.toLong()
                val key = seed
                val decoded = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val id = ExpandableListView.getPackedPositionType(0L) + 79
                        val scale = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            id,
                            (48234 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)).toChar(),
                            444 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the helper's own exception rather than the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                output[position] = decoded
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val volume = AudioTrack.getMinVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 87,
                            (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1).toChar(),
                            955 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counterB = (counterA + 49) % 128
            }
            // The four leading chars are dropped, so a 10-char array yields a 6-char string.
            result[0] = String(output, 4, output.size - 4)
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(base: Byte, shift: Short, offset: Short): String {
            var index = offset + 4
            val table = stringTable
            // With base 0 the array has one byte, so the name is the single byte shift * 4 + 116,
            // plus offset + 4 when the table is null.
            val size = 1 - base * 4
            var value = shift * 4 + 116
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte adds the next table entry to the running value.
                index++
                value = table!![index] + value
                position = next
            }
        }
    }

    override fun invoke(disposable: Disposable) {
        val module = openTokSession
        val builder = StringBuilder(45)
        // makeMeasureSpec(0, 0) is 0, so count is 1.
        val count = 1 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val result = arrayOfNulls<Any>(1)
        decryptString("", count, result)
        // append with a null module writes "null", so the line is still built when no module was
        // given.
        Timber.d(builder.append((result[0] as String).intern()).append(module).toString())
        val check = flagA + 39
        flagB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }
}
