/*
 * Builds this exception's message at class load time by decoding a char array through CharCipher
 * and reflective helpers. The constructor passes buildMessage()'s result to VideoSelfieException.
 * decodeMessage first runs CharCipher.decode with a key derived from ocrKey. It then rewrites each
 * char after the header through a cached three-long helper. A second helper, called with the
 * shared CharCipher instance, drives the loop's position. The companion init must set ocrKey and
 * nameBytes before buildMessage runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

/**
 * buildMessage() runs in the superclass constructor call, after the companion has been initialized
 * when the class first loads.
 */
@Keep
@Deprecated(message = "Video Selfie flow continues if ID OCR match isn't successful.")
class CompareOcrException : VideoSelfieException(buildMessage()) {
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var ocrKey = 0L
        private var sequenceA = 0
        private var sequenceB = 0
        private var valueSlot = 0
        private var cameraFacingSlot = 0

        /**
         * initOcrKey must run before decodeMessage reads ocrKey.
         */
        init {
            initNameBytes()
            sequenceB = 1
            cameraFacingSlot = 1
            valueSlot = 0
            sequenceA = 0
            initOcrKey()
            // With cameraFacingSlot at 1, valueSlot becomes 110.
            valueSlot = (cameraFacingSlot + 109) % 128
        }

        private fun buildMessage(): String {
            // normalizeMetaState(0) is 0, so the length passed to the decoder is 1.
            val length = KeyEvent.normalizeMetaState(0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeMessage("", length, out)
            return (out[0] as String).intern()
        }

        private fun initOcrKey() {
            ocrKey = 6739970357897539926L
        }

        // Decodes the message characters one by one through cached reflective helpers; the first four are a header.
        private fun decodeMessage(encoded: String?, length: Int, out: Array<Any?>) {
            // A null input is passed on as a null array, so CharCipher.decode must accept null
            // when encoded is null.
            val source: Any?
            if (encoded != null) {
                sequenceB = (sequenceA + 43) % 128
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val cipher = CharCipher()
            // The key handed to CharCipher is ocrKey XORed with a fixed mask. ocrKey itself is
            // passed unmasked to the per-char helper below.
            val newChars = CharCipher.decode(ocrKey xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            cipher.position = 4
            while (true) {
                val index = cipher.position
                if (index >= newChars.size) {
                    break
                }
                // offset is the char's position within the message body, so the first body char
                // has offset 0.
                val offset = index - 4
                cipher.offset = offset
                // Each body char is XORed with one of the four header chars, chosen by index
                // modulo 4. For example, index 9 pairs with header char 1.
                val mixed = (newChars[index].code xor newChars[index % 4].code).toLong()
                val offsetValue = offset.toLong()
                val key = ocrKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offsetValue
                    args[0] = mixed
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1815179041]
                    if (method == null) {
                        // On the first miss, the owner class is loaded with 79 as its first
                        // argument, since Color.red(0) is 0.
                        val owner = CommonConfigBuilder.loadClass(
                            79 - Color.red(0),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48234).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 445
                        ) as Class<*>
                        val parameterTypes = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.javaPrimitiveType
                        parameterTypes[0] = longType
                        parameterTypes[1] = longType
                        parameterTypes[2] = longType
                        method = owner.getMethod("", *parameterTypes)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException, so the helper's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                newChars[index] = charValue
                // The cipher is passed twice. Nothing else in this loop changes cipher.position,
                // so the loop's progress depends on this call.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cipher
                    args[0] = cipher
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        // indexOf on an empty string returns -1, so classId is 87.
                        // complexToFloat(0) is 0, giving char 0. Elapsed realtime is positive,
                        // giving 955.
                        val classId = 86 - TextUtils.indexOf("", '0', 0, 0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CommonConfigBuilder.loadClass(
                            classId,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 954
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = owner.getMethod(
                            decodeName(first.toShort(), second.toShort(), (second + 1).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sequenceB = (sequenceA + 1) % 128
            }
            // The four header chars are dropped, so newChars must hold at least four chars.
            val result = String(newChars, 4, newChars.size - 4)
            // sequenceA is only ever set to 0 in this class, so step is 81, and the even branch is
            // not taken.
            val step = sequenceA + 81
            sequenceB = step % 128
            if (step % 2 == 0) {
                val trap = 71 / 0
                out[0] = result
                return
            }
            out[0] = result
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(first: Short, second: Short, third: Short): String {
            // With third 0, scaled and last are both 0. The result is a single byte derived from
            // first, and the loop returns before reading nameBytes.
            val source = nameBytes
            val scaled = third * 3
            var index = second + 4
            var current = 116 - first * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                current += last
            }
            while (true) {
                index++
                position++
                result[position] = current.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                current += source!![index]
            }
        }

        /**
         * nameBytes must be non-null for any longer name, because later iterations dereference it
         * with !!.
         */
        private fun initNameBytes() {
            nameBytes = ByteArray(0)
            nameSeed = 10
        }
    }
}
