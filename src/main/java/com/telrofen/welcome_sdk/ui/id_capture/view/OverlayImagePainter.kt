/*
 * Draws a base bitmap and then an overlay bitmap through the Compose Painter API, with the overlay
 * composited using the blend mode returned by b0_2.a.s(). The constructor checks the source offset
 * and size once, and the stored result sets the intrinsic size reported to layout. If that check
 * fails, the exception message is built at run time by a char-decoding routine in the companion
 * object. That routine resolves helper methods by reflection and caches them in
 * CommonConfigBuilder.methodCache. The companion's init block fills the table and threshold the
 * decoder reads before any decoding runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import A.f_2

import P.n_2
import P.r_2
import P.s_2

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.ui.graphics.A1_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.painter.Painter

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import kotlin.math.roundToInt

import z.l_2

class OverlayImagePainter(
    private val image: A1_2,
    private val imageOverlay: A1_2,
    private val srcOffset: Long = n_2.b.a(),
    private val srcSize: Long = s_2.a(image.width, image.height),
    private val overlaySize: Long = s_2.a(imageOverlay.width, imageOverlay.height)
) : Painter() {
    /**
     * Computed once at construction, so a bad offset or size throws when the painter is created
     * rather than on each draw.
     */
    private val validSrcSize: Long = checkSrcSize(srcOffset, srcSize)

    /**
     * Layout reads this as the painter's natural size, derived only from the checked source size
     * and not from the overlay.
     */
    override val intrinsicSize get() = s_2.c(validSrcSize)

    /**
     * The order matters: image goes to Y first and imageOverlay second, so the blend mode applies
     * the overlay on top of the already drawn base.
     */
    override fun f_2.onDraw() {
        Y(
            image, srcOffset, srcSize,
            dstSize = s_2.a(l_2.j(c()).roundToInt(), l_2.g(c()).roundToInt())
        )

        // The overlay shares srcOffset with the base image but uses its own overlaySize as the
        // source size, and it gets the same rounded destination size.
        Y(
            imageOverlay, srcOffset, overlaySize,
            dstSize = s_2.a(l_2.j(c()).roundToInt(), l_2.g(c()).roundToInt()),
            blendMode = b0_2.a.s()
        )
    }

    /**
     * Returns srcSize unchanged when valid. Zero width or height passes, while negative values
     * fail. For a 100x80 image, a size of 100x80 at offset 0,0 passes, and a width of 101 throws
     * IllegalArgumentException from require.
     */
    private fun checkSrcSize(srcOffset: Long, srcSize: Long): Long {
        val srcOffsetX = n_2.j(srcOffset)
        val srcOffsetY = n_2.k(srcOffset)
        val srcWidth = r_2.g(srcSize)
        val srcHeight = r_2.f(srcSize)

        require(srcOffsetX >= 0 && srcOffsetY >= 0 && srcWidth >= 0 && srcHeight >= 0 &&
                srcWidth <= image.width && srcHeight <= image.height
        ) {
            // The message block runs only when the check fails; decryptChars writes its result
            // into out[0], which is then read back as a String.
            val out = arrayOfNulls<Any>(1)
            decryptChars(
                false,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1,
                20 - ViewConfiguration.getZoomControlsTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 107,
                "",
                out
            )
            (out[0] as String).intern()
        }
        return srcSize
    }

    /**
     * Holds decoder state shared by every instance; it is set up once by the init block at the
     * bottom.
     */
    private companion object {
        private fun setSpoofThreshold() {
            spoofThreshold = -778713774
        }

        /**
         * Passed unchanged as the second argument to the reflective transform call for every char.
         */
        private var spoofThreshold: Int = 0
        private fun initStringTable() {
            stringTable = byteArrayOf()
            stringKey = 168
        }

        private var stringTable: ByteArray? = null
            private var stringKey: Int = 0

            // Decodes an obfuscated string: each char is shifted, transformed through a reflectively
            // resolved method and the index is advanced by another one; then optionally rotated and reversed.
            private fun decryptChars(reverse: Boolean, shift: Int, length: Int, offset: Int, input: String, out: Array<Any?>) {
                // sourceChars is indexed from 0 up to length - 1, so input must hold at least
                // length chars.
                var decryptedBuffer = CharArray(length)
                val sourceChars = input.toCharArray()
                // The loop never increments state.index itself; it depends on the reflective step
                // call, which receives this state object, to advance it, or the loop would not
                // end.
                val state = DecryptState()

                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    state.current = sourceChars[index]
                    val shifted = (offset + state.current.code).toChar()
                    decryptedBuffer[index] = shifted
                    val threshold = spoofThreshold
                    val transformed = try {
                        // Looked up by a fixed key; on the first miss the class and method are
                        // resolved and stored, so later calls reuse the cached Method.
                        var transform = CommonConfigBuilder.methodCache[597457832]
                        if (transform == null) {
                            val transformClass = CommonConfigBuilder.resolveClass(
                                46 - SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                                (android.os.Process.getGidForName("") + 9461).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 2398
                            ) as Class<*>
                            transform = transformClass.getMethod(
                                decodeString(0, 0, -1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            CommonConfigBuilder.methodCache.put(597457832, transform)
                        }
                        (transform as Method).invoke(null, shifted.code, threshold) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so callers see the underlying exception
                        // when it has a cause.
                        throw e.cause ?: e
                    }
                    decryptedBuffer[index] = transformed
                    try {
                        var step = CommonConfigBuilder.methodCache[182075930]
                        if (step == null) {
                            val stepClass = CommonConfigBuilder.resolveClass(
                                View.resolveSizeAndState(0, 0, 0) + 48,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                2533 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                            ) as Class<*>
                            step = stepClass.getMethod(decodeString(0, 1, -1), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache.put(182075930, step)
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // Rotates left by shift: with length 5, "abcde" and shift 2, the tail copy puts
                // "ab" at positions 3 and 4 and the head copy puts "cde" at 0, giving "cdeab".
                // shift must not exceed length, or arraycopy throws.
                if (shift > 0) {
                    state.shift = shift
                    val temporaryBuffer = CharArray(length)
                    System.arraycopy(decryptedBuffer, 0, temporaryBuffer, 0,
                        length)
                    System.arraycopy(temporaryBuffer, 0, decryptedBuffer, length - state.shift, state.shift)
                    System.arraycopy(temporaryBuffer, state.shift, decryptedBuffer, 0, length -
                            state.shift)
                }

                // Reverses into a fresh buffer. currentState starts at 1 and is not reassigned in
                // this class, so counter is 96, which is even, and the else branch copies from
                // length - index - 1. For length 3 this maps positions 0, 1 and 2 from 2, 1 and 0.
                if (reverse) {
                    val tempBuffer = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        val counter = currentState + 95
                        nextState = counter % 128
                        if (counter % 2 != 0) {
                            tempBuffer[index] = decryptedBuffer[length - index]
                            try {
                                var step = CommonConfigBuilder.methodCache[182075930]
                                if (step == null) {
                                    val stepClass = CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 48,
                                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                        SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 2531
                                    ) as Class<*>
                                    step = stepClass.getMethod(decodeString(0, 1, -1), Any::class.java, Any::class.java)
                                    CommonConfigBuilder.methodCache.put(182075930, step)
                                }
                                (step as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            tempBuffer[index] = decryptedBuffer[length - index - 1]
                            try {
                                var step = CommonConfigBuilder.methodCache[182075930]
                                if (step == null) {
                                    val stepClass = CommonConfigBuilder.resolveClass(
                                        48 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        (android.os.Process.myTid() shr 22) + 2532
                                    ) as Class<*>
                                    step = stepClass.getMethod(decodeString(0, 1, -1), Any::class.java, Any::class.java)
                                    CommonConfigBuilder.methodCache.put(182075930, step)
                                }
                                (step as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    nextState = (currentState + 79) % 128
                    // The reversed copy replaces the working buffer, so the String built below
                    // reflects both the rotation and the reversal.
                    decryptedBuffer = tempBuffer
                }

                // The result is returned through the array slot rather than a return value; the
                // caller casts out[0].
                out[0] = String(decryptedBuffer)
            }

        private var nextState: Int = 0
        private var currentState: Int = 1

        // Builds a short name from the byte table: a running sum of table entries, one byte per step.
        private fun decodeString(length: Int, seed: Int, offset: Int): String {
            // Each output byte is the running state. The first byte comes only from seed, and
            // every later byte adds the next table entry, starting after offset + 4.
            var index = offset + 4
            var state = seed * 3 + 98
            val tableSource = stringTable
            // With length 0 the target holds one byte, and the loop breaks after the first write,
            // so the table is never indexed. Both reflective lookups call it this way.
            val target = ByteArray(length * 3 + 1)
            // A null table only bumps the starting state by the target size. The table is never
            // null after init, though, because initStringTable assigns an empty array.
            if (tableSource == null) {
                state += target.size
            }
            var i = 0
            while (true) {
                target[i++] = state.toByte()
                if (i == target.size) {
                    break
                }
                index++
                state += tableSource!![index]
            }
            // ISO_8859_1 maps each byte to exactly one char, so the String has target.size chars.
            return String(target, StandardCharsets.ISO_8859_1)
        }

        /**
         * Runs on the companion's first use, before decryptChars can read spoofThreshold, so the
         * threshold is already set by the first decode.
         */
        init {
            initStringTable()
            setSpoofThreshold()
        }
    }
}
