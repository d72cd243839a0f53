/*
 * Wraps IncodeWelcome.setBiometricConsentContent as a bound one-argument Kotlin function
 * reference, so a ResponseConsent passed to invoke reaches the receiver instance. At construction,
 * decodeFirst and decodeSecond produce the reference's name and signature strings. Both go through
 * decodeString, which builds characters with reflectively loaded helpers cached in
 * CommonConfigBuilder.cache. decodeName builds the names of those helper methods from a byte
 * table.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arguments follow FunctionReferenceImpl's order: arity 1, the bound receiver, owner class
 * IncodeWelcome, name, signature and flags 0. Both strings are decoded again for each new instance
 * and then interned.
 */
internal class FetchBiometricConsentReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, IncodeWelcome::class.java, decodeFirst(), decodeSecond(), 0
), Function1<ResponseConsent, Unit> {

    /**
     * This is the Function1 entry point callers use; the work is delegated to invokeSuspend.
     */
    override fun invoke(p1: ResponseConsent) {
        invokeSuspend(p1)
    }

    /**
     * The bound receiver must be an IncodeWelcome, otherwise the cast throws ClassCastException.
     */
    private fun invokeSuspend(responseConsent: ResponseConsent) {
        (receiver as IncodeWelcome).setBiometricConsentContent(responseConsent)
    }

    private companion object {
        /**
         * Passed along with each shifted character to the two-int reflective helper in
         * decodeString.
         */
        private const val counterKey = -778713631
        /**
         * Byte table that decodeName reads to derive the bytes after the first; decodeName has a
         * separate branch for when it is null.
         */
        private var counterBase: ByteArray? = ByteArray(0)

        /**
         * Each argument is a constant adjusted by a platform value: the MeasureSpec mode, the sign
         * of the process CPU time, or the top byte of the maximum drawing cache size. This string
         * is rotated but not reversed.
         */
        private fun decodeFirst(): String {
            val shift = View.MeasureSpec.getMode(0) + 16
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val length = elapsedCpuTime.compareTo(0L) + 25
            val offset = 289 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val result = arrayOfNulls<Any>(1)
            decodeString(false, "", shift, length, offset, result)
            return (result[0] as String).intern()
        }

        /**
         * Shift and length are adjusted by the signs of PointF.length and AudioTrack.getMaxVolume,
         * and offset by the upper half of the pressed-state duration. This string is reversed
         * after rotation.
         */
        private fun decodeSecond(): String {
            val pointLength = PointF.length(0.0f, 0.0f)
            val shift = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 49
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 88 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val offset = 283 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val result = arrayOfNulls<Any>(1)
            decodeString(true, "", shift, length, offset, result)
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string into result[0], optionally rotating and reversing it.
        private fun decodeString(
            reverse: Boolean, str: String, shift: Int, length: Int, offset: Int, result: Array<Any?>
        ) {
            // result is an out-parameter: the decoded text is placed in result[0], and callers
            // cast it to String.
            val source = str.toCharArray()
            // cursor carries the loop position and the current character between this method and
            // the reflective helpers.
            val cursor = DecodeCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // The loop has no increment of its own. cursor.index moves only through the reflective
            // call at the end of each pass, so the loop relies on that call to finish.
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    // Rotates left by shift. For length 5 and shift 2, abcde becomes cdeab:
                    // copy[0..1] moves to the end and copy[2..4] moves to the front. A shift
                    // greater than length makes arraycopy throw.
                    if (shift > 0) {
                        cursor.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
                    }
                    // Reversal runs after rotation, so the order matters: abcde with shift 2 and
                    // reverse gives baedc.
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (true) {
                            val position = cursor.index
                            if (position >= length) {
                                break
                            }
                            // Like the outer loop, this loop relies on the reflective call below
                            // to move cursor.index forward.
                            reversed[position] = chars[length - position - 1]
                            try {
                                // The Method is loaded once and cached under a key shared with the
                                // per-character step below, so both paths reuse the same helper.
                                var method = CommonConfigBuilder.cache[182075930]
                                if (method == null) {
                                    val classId = Color.argb(0, 0, 0, 0) + 48
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val cls = CommonConfigBuilder.loadClass(
                                        classId,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                        2533 - elapsedRealtimeNanos.compareTo(0L)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    method = cls.getMethod(
                                        decodeName(zero, zero, zero),
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    CommonConfigBuilder.cache[182075930] = method
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                // Unwraps the InvocationTargetException from Method.invoke so that
                                // the helper's own exception propagates; a failure with no cause
                                // is rethrown as it is.
                                throw e.cause ?: e
                            }
                        }
                        chars = reversed
                    }
                    result[0] = String(chars)
                    return
                }
                // The original character is recorded in cursor.value before the offset is added.
                val sourceChar = source[index].also { cursor.value = it }
                // Adds offset to the character code and stores the result provisionally;
                // chars[index] is then overwritten by the transformed value.
                val shifted = ((sourceChar.code + offset).toChar()).also { chars[cursor.index] = it }
                val charValue = try {
                    // A second cached helper takes two ints and turns the shifted code and
                    // counterKey into the final character.
                    var method = CommonConfigBuilder.cache[597457832]
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 45,
                            (9460 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            2397 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeName(zero, zero, (zero + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, counterKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the index captured at the top of the pass, because the helper call below is
                // what changes cursor.index.
                chars[index] = charValue
                // This is the same cached helper used in the reversal loop; the loop depends on it
                // to move the cursor to the next character.
                try {
                    var method = CommonConfigBuilder.cache[182075930]
                    if (method == null) {
                        val classId = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48
                        val classKey = Color.blue(0).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CommonConfigBuilder.loadClass(
                            classId,
                            classKey,
                            zoomControlsTimeout.compareTo(0L) + 2531
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeName(zero, zero, zero),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.cache[182075930] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            // With every argument zero, index starts at 4, length is 1 and current is 101. With
            // third set to 1, current starts at 98.
            var index = 4 - second * 3
            val table = counterBase
            val length = 1 - first * 4
            var current = 101 - third * 3
            val bytes = ByteArray(length)
            var step: Int
            var written: Int
            if (table == null) {
                step = length
                written = 0
            } else {
                // With a table present, the first byte is current itself, and a length of 1
                // returns here before any table entry is read.
                bytes[0] = current.toByte()
                written = 1
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                step = table[index].toInt()
            }
            // Each further byte subtracts the next table entry from the running value. For
            // example, current 101 with an entry of 3 gives 98 for the next byte.
            while (true) {
                current -= step
                index++
                bytes[written++] = current.toByte()
                if (written == length) {
                    break
                }
                step = table!![index].toInt()
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name has length
            // characters.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
