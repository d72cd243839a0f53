/*
 * Handles a tap on manual capture by taking the next frame from the view model, storing it in its
 * result holder, logging the document type and then starting the upload. The log prefix comes from
 * the companion's decode, which runs every character through static methods found by reflection
 * and looked up by integer key in the shared CommonConfigBuilder.methodCache map. A method is
 * looked up only on a cache miss and is reused for every later call with the same key.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionState

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Handles a tap on the manual capture button: takes the next captured frame,
 * stores it in the [CaptureResultHolder], logs the document type and starts
 * the document upload.
 */
internal class ManualCaptureClickAction(private val model: IdCaptureViewModel) {

    /**
     * If decode throws, the underlying cause leaves execute before startDocumentUpload, so the
     * frame is stored but no upload starts.
     */
    suspend fun execute() {
        val capturedBitmap: Bitmap = model.singleNextCapture()
        model.captureResultHolder.updateManualCapture(capturedBitmap)
        val documentType = model.documentType
        // The seed is 0 + 383 = 383, because View.MeasureSpec.getSize(0) masks off the mode bits
        // of zero and returns 0; the 58 is only the builder's starting capacity.
        Timber.d(
            StringBuilder(58)
                .append(decode("", View.MeasureSpec.getSize(0) + 383).intern())
                .append(documentType)
                .toString(),
        )
        model.startDocumentUpload()
    }

    private companion object {
        /**
         * Used only inside decode, where it is XORed with a second constant to form the mask
         * applied to each transformed value.
         */
        private const val DECODE_KEY = -1084783585909822425L

        private val methodNameBytes = byteArrayOf()

        /**
         * Decodes an encoded string: every char is mixed through a reflectively
         * loaded transform, then the state is advanced to the next position.
         */
        private fun decode(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = DecryptionState()
            state.seed = seed
            val mixed = LongArray(chars.size)
            state.index = 0
            // Both loops end only if advance changes state.index; the index is copied first so
            // that the array write uses the position from before the step.
            while (state.index < chars.size) {
                val index = state.index
                // The lookup lambda runs only when key -889751658 is missing from the cache, and
                // the same state object is passed as both object arguments.
                val transformed = invokeStatic(-889751658, {
                    (CommonConfigBuilder.loadClass(
                        71 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        View.getDefaultSize(0, 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                }, chars[index].code, state, state) as Long
                mixed[index] = transformed xor (DECODE_KEY xor 0x7924f04176545a52L)
                advance(state)
            }
            val decoded = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Narrowing the long to Int and then to Char keeps only its low 16 bits.
                decoded[index] = mixed[index].toInt().toChar()
                advance(state)
            }
            return String(decoded)
        }

        private fun advance(state: DecryptionState) {
            invokeStatic(-693219838, {
                (CommonConfigBuilder.loadClass(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 87,
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    1003 - AndroidCharacter.getMirror('0').code,
                ) as Class<*>).getMethod(methodName(0, -1, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        /** Looks up a cached static method (loading it on first use) and invokes it. */
        @Suppress("UNCHECKED_CAST")
        private fun invokeStatic(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // The cast is unchecked, so a map holding other value types fails only later, at
                // the Method cast.
                val cache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                var method = cache[key] as Method?
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver works only because the cached methods are static.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure; rethrow that instead.
                throw e.cause ?: e
            }
        }

        /** Builds a method name from [methodNameBytes]; each byte becomes one char. */
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // With first = 0, last is 0 and the loop returns after writing one byte, without
            // reading the source array.
            val last = first * 2
            var value = 105 - third * 3
            var cursor = second + 4
            val source = methodNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                cursor++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -source[cursor] + value
            }
        }
    }
}
