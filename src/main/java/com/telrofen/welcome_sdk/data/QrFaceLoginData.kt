/*
 * Holds the result of a QR and face login check as an immutable data class and renders it as text.
 * toString puts each property after a label built at run time by decryptString instead of a stored
 * literal. decryptString passes its input through CipherCursor.decodeChars, then changes each
 * character after the first four through two static methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. decode builds the name of one of those methods from
 * stringBytes. The companion's fields are shared by all instances, so the labels never depend on
 * an object's own values.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Represents the data returned from the QR Face Login functionality
 *
 * @property fanIdQrCode QR code information
 * @property selfieBase64 Base64 encoded selfie image
 * @property predictionConfidence Confidence score of the face prediction
 * @property isFaceMatch Whether the face matched
 * @property isBlocked Whether the user is blocked
 * @property timestamp Timestamp of the result
 */
@Keep
data class QrFaceLoginData(
    val fanIdQrCode: FanIdQrCode?,
    val selfieBase64: String,
    val predictionConfidence: Float,
    val isFaceMatch: Boolean,
    val isBlocked: Boolean,
    val timestamp: Long
) {
    /**
     * Appends a decoded label and then the value for each of the six properties in declaration
     * order, followed by one closing decoded piece. Interning makes repeated calls share one
     * String instance per label.
     */
    override fun toString(): String {
        val builder = StringBuilder(180)

        val first = arrayOfNulls<Any>(1)
        decryptString("", (ViewConfiguration.getTapTimeout() shr 16) + 1, first)
        builder.append((first[0] as String).intern()).append(fanIdQrCode)

        val second = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so this offset is 1; the other offsets are also computed from
        // platform calls rather than written as literals.
        decryptString("", 1 - Color.red(0), second)
        builder.append((second[0] as String).intern()).append(selfieBase64)

        val third = arrayOfNulls<Any>(1)
        decryptString("", Drawable.resolveOpacity(0, 0) + 1, third)
        builder.append((third[0] as String).intern()).append(predictionConfidence)

        val zero = TypedValue.complexToFloat(0)
        val fourth = arrayOfNulls<Any>(1)
        // This is the sign of a float written inline (1, 0 or -1), so the offset is 1 minus that
        // sign.
        decryptString("", 1 - (if (zero > 0f) 1 else if (zero == 0f) 0 else -1), fourth)
        builder.append((fourth[0] as String).intern()).append(isFaceMatch)

        val fifth = arrayOfNulls<Any>(1)
        decryptString("", 1 - (Process.myTid() shr 22), fifth)
        builder.append((fifth[0] as String).intern()).append(isBlocked)

        val sixth = arrayOfNulls<Any>(1)
        decryptString("", TextUtils.getOffsetBefore("", 0) + 1, sixth)
        builder.append((sixth[0] as String).intern()).append(timestamp)

        val seventh = arrayOfNulls<Any>(1)
        decryptString("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, seventh)
        return builder.append((seventh[0] as String).intern()).toString()
    }

    companion object {
        /**
         * decryptString XORs this with a second constant to form the decodeChars key, and passes
         * the raw value as the third argument of the per-character method.
         */
        private val xorKey = 4198074368879320810L
        /**
         * Step table read by decode: each byte is subtracted from the running value to give the
         * next output byte.
         */
        private var stringBytes: ByteArray? = byteArrayOf()
        private var stringOffset = 40

        /**
         * Decodes [data] into out[0]; each character from index 4 on is transformed through
         * methods resolved by reflection and cached in [CommonConfigBuilder.methodCache].
         */
        private fun decryptString(data: String, offset: Int, out: Array<Any?>) {
            val chars = data.toCharArray()
            val cursor = CipherCursor()
            val decoded = CipherCursor.decodeChars(xorKey xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)
            // Starts at 4 because the first four decoded chars act as a repeating mask and are
            // left out of the result.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                val index = cursor.position
                cursor.offset = index - 4
                // The mask is chosen by position modulo 4; for example, index 6 is XORed with
                // index 2 and index 8 with index 0.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val step = cursor.offset.toLong()
                val cache = CommonConfigBuilder.methodCache
                try {
                    // Lookups are cached under fixed integer keys, so loadClass and getMethod run
                    // only when the cache has no entry and later characters reuse the stored
                    // Method.
                    var charMethod = cache[-1815179041]
                    if (charMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.loadClass(
                            Color.argb(0, 0, 0, 0) + 79,
                            (Color.green(0) + 48234).toChar(),
                            444 - packed.sign
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        charMethod = owner.getMethod("", longType, longType, longType)
                        cache[-1815179041] = charMethod
                    }
                    decoded[index] = (charMethod as Method).invoke(null, mixed, step, xorKey) as Char

                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val edge = (ViewConfiguration.getEdgeSlop() shr 16) + 87
                        val cpuTime = Process.getElapsedCpuTime()
                        val zero = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.loadClass(
                            edge,
                            (1 - cpuTime.sign).toChar(),
                            (if (zero > 0f) 1 else if (zero == 0f) 0 else -1) + 955
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decode(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (th: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error,
                    // and a throwable with no cause is rethrown unchanged.
                    throw th.cause ?: th
                }
            }
            // Drops the four mask chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /** Builds a name from [stringBytes], each byte being the running difference of the previous one. */
        private fun decode(length: Int, start: Byte, seed: Byte): String {
            // Output size is length*3+1 and reading starts at start*2+4; with length 0 the size is
            // 1, so only the seed-derived first byte is written and stringBytes is never read.
            var value = 116 - seed * 2
            var position = start * 2 + 4
            val size = length * 3 + 1
            val byteArray = stringBytes
            val bArr = ByteArray(size)
            var written = 0
            var step: Int
            if (byteArray == null) {
                // With no table, the first subtraction uses size as its step.
                step = size
            } else {
                bArr[written++] = value.toByte()
                if (written == size) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                step = byteArray[position].toInt()
            }
            while (true) {
                value -= step
                position++
                bArr[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = byteArray!![position].toInt()
            }
            // ISO-8859-1 maps each byte to exactly one char.
            return String(bArr, Charsets.ISO_8859_1)
        }
    }
}
