/*
 * Builds a one-argument function object bound to a DynamicFormsViewModel receiver, so that
 * invoking it with a country code calls hideCountrySelectorDialog on that receiver. The
 * reference's name and signature come from the companion's decode when the object is constructed.
 * decode maps input characters through a transformed lookup table and subtracts a transformed key.
 * It resolves its helper methods by reflection through CommonConfigBuilder.resolveClass and stores
 * them in the shared CommonConfigBuilder.methodCache, so each is looked up once. buildName
 * supplies those helpers' method names.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1, the two decode results fill the reference's name and signature slots,
 * and the flags are 0.
 */
internal class HideCountrySelectorFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DynamicFormsViewModel::class.java,
    decode(null, null, "", 127 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
    decode(null, null, "", 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern(),
    0
), Function1<String, Unit> {
    companion object {
        /**
         * Holds the steps that buildName adds between output characters; with count 0 none of them
         * is read.
         */
        private var nameBytes: ByteArray? = ByteArray(0)
        /**
         * Lookup table that decode indexes; each entry passes through a reflected method first, so
         * the stored values are never used as they are.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Passed through a reflected method to get the key that is subtracted from every decoded
         * character.
         */
        private var charKey: Int = 1317680370
        /**
         * Selects decode's input together with useByteInput: bytes when useByteInput is true,
         * codes when both flags are false, and chars otherwise. Neither flag is reassigned here,
         * so only the byte path runs.
         */
        private var useCharInput = true
        private var useByteInput = true

        // Restores an obfuscated string from a lookup table, using helpers resolved by reflection.
        private fun decode(
            charSource: String?,
            codes: IntArray?,
            byteSource: String?,
            offset: Int,
        ): String {
            // ISO-8859-1 turns each char below 256 into one byte, but Kotlin bytes are signed, so
            // chars from 128 upward become negative numbers before offset is added.
            val bytes: ByteArray? = byteSource?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray? = charSource?.toCharArray()
            val cursor = DecoderCursor()
            var table: CharArray? = charTable
            // A fresh transformed copy is built on every call and replaces table only locally, so
            // charTable itself is left unchanged.
            if (table != null) {
                val transformed = CharArray(table.size)
                for (index in table.indices) {
                    transformed[index] = try {
                        @Suppress("UNCHECKED_CAST")
                        val cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                        var method = cache[74796453]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 41,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                3611 - Color.alpha(0),
                            ) as Class<*>
                            method = owner.getMethod(buildName(0, 0, 1), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (error: Throwable) {
                        // Rethrows the cause when there is one, which unwraps the
                        // InvocationTargetException that Method.invoke throws around a failing
                        // target; errors without a cause are rethrown unchanged.
                        throw error.cause ?: error
                    }
                }
                table = transformed
            }
            val key = try {
                @Suppress("UNCHECKED_CAST")
                val cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                var method = cache[1504177578]
                if (method == null) {
                    val first = 67 - KeyEvent.keyCodeFromString("")
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = CommonConfigBuilder.resolveClass(
                        first,
                        ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1926,
                    ) as Class<*>
                    method = owner.getMethod(buildName(0, 0, 2), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) break
                    // length - index is then the mirrored position. With 3 bytes, result[0] uses
                    // bytes[2] and result[2] uses bytes[0]; each byte plus offset picks a table
                    // entry, and that entry's code minus key is the output char.
                    length--
                    result[index] = (table!![bytes[length - index] + offset].code - key).toChar()
                    // cursor.index changes only through this reflected call on the cursor; the
                    // loop depends on it advancing, or it never reaches length.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                        var method = cache[-1362111163]
                        if (method == null) {
                            val first = 34 - Color.red(0)
                            val second = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                2646 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            ) as Class<*>
                            // Cached under the same key as the char path's lookup, so whichever
                            // path runs first resolves it for both.
                            method = owner.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                return String(result)
            }
            // In the codes path offset is subtracted rather than added, and a local counter
            // advances the cursor instead of the reflected call.
            if (!useCharInput) {
                var index = 0
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    var length = cursor.length
                    if (index >= length) break
                    length--
                    result[index] = (table!![codes[length - index] - offset].code - key).toChar()
                    index++
                }
                return String(result)
            }
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    return String(result)
                }
                // Same reversed walk as the byte path, but each char's code minus offset picks the
                // table entry.
                length--
                result[index] = (table!![chars[length - index].code - offset].code - key).toChar()
                try {
                    @Suppress("UNCHECKED_CAST")
                    val cache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                    var method = cache[-1362111163]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 34 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val second = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2646,
                        ) as Class<*>
                        method = owner.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
        }

        /**
         * Builds count * 2 + 1 chars, starting at code 121 - base and adding the next nameBytes
         * step for each later char. Every call here passes start 0 and count 0, so size is 1 and
         * the result is the single char 121 - base (base 2 gives code 119), without reading
         * nameBytes.
         */
        private fun buildName(
            start: Int,
            count: Byte,
            base: Int,
        ): String {
            var current = 121 - base
            val size = count * 2 + 1
            var position = 4 - start * 4
            val source = nameBytes
            val out = ByteArray(size)
            var written = 0
            if (source == null) {
                current += position
                position++
            }
            while (true) {
                val next = written + 1
                out[written] = current.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                written = next
                current += step
            }
        }
    }

    /**
     * The cast throws ClassCastException if the bound receiver is not a DynamicFormsViewModel.
     */
    override operator fun invoke(countryCode: String) {
        (receiver as DynamicFormsViewModel).hideCountrySelectorDialog(countryCode)
    }
}
