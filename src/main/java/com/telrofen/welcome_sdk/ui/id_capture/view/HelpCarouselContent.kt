/*
 * Renders one help-carousel entry from a HelpCarouselItem and holds a string decoder for a trace
 * label. invoke hands the item's image, title and subtitle, in that order, to library calls with
 * the same composer. The title gets an extra modifier and the title style, and the subtitle gets
 * the subtitle style. decodeText builds its output one char at a time through two reflective
 * methods, then may rotate and reverse it. Those methods are looked up once and kept in the shared
 * CommonConfigBuilder.methodCache, and decodeString supplies their names from encodedData.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.j_2
import androidx.compose.ui.f_2
import androidx.compose.ui.text.style.i_2
import androidx.compose.ui.text.style.r_2

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

/**
 * Holds the item and acts as a three-argument function of scope, composer and change flags,
 * matching the arity 3 given to Lambda.
 */
private class HelpCarouselContent(
    private val item: HelpCarouselItem
) : Lambda<Unit>(3), Function3<h_2, androidx.compose.runtime.h_2, Int, Unit> {
    override operator fun invoke(scope: h_2, composer: androidx.compose.runtime.h_2, changed: Int) {
        // 81 is binary 1010001, so the test needs bit 4 set and bits 0 and 6 clear: changed 16
        // passes while 17 or 80 fail, and composer.i() must also be true.
        if ((changed and 81) == 16 && composer.i()) {
            composer.K()
            return
        }
        if (j_2.H()) {
            val shiftKey = (ViewConfiguration.getTouchSlop() shr 8) + 66
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Maps the sign of the converted value to -1, 0 or 1 and adds 117; converting 0 yields
            // 0.0, so length is 117.
            val length = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 117
            val charShift = ExpandableListView.getPackedPositionChild(0L) + 220
            // One-slot out array, because decodeText returns nothing and writes its String into
            // slot 0, which is cast back below.
            val traceName = arrayOfNulls<Any>(1)
            decodeText(false, shiftKey, length, charShift,
                    "",
                    traceName)
            j_2.Q(-1548831860, changed, -1, (traceName[0] as String).intern())
        }
        ImageKt.a(item.image, null, null, null, null, 0f, null, composer, 56, 124)
        val modifier = f_2.a
        val titleModifier = SizeKt.h(PaddingKt.m(modifier, 0f, P.h_2.f(20f), 0f, P.h_2.f(4f), 5, null), 0f, 1, null)
        val overflow = r_2.a
        val textAlign = i_2.b
        // The title and subtitle calls differ only in the modifier and in the typography style
        // taken from IncodeTheme for this composer.
        TextKt.b(item.title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2.h(textAlign.a()), 0L, overflow.b(), false, 2, 0, null, IncodeTheme.getTypography(composer).getTitleStyle(), composer, 48, 3120, 54780)
        TextKt.b(item.subtitle, SizeKt.h(modifier, 0f, 1, null), 0L, 0L, null, null, null, 0L, null, i_2.h(textAlign.a()), 0L, overflow.b(), false, 2, 0, null, IncodeTheme.getTypography(composer).getSubtitleStyle(), composer, 48, 3120, 54780)
        if (j_2.H()) {
            j_2.P()
        }
    }

    companion object {
        /**
         * Byte source for decodeString, whose running sums over it become method-name bytes.
         */
        private var encodedData: ByteArray? = byteArrayOf()

        /**
         * Second Int argument on every call of the first reflective transform.
         */
        private const val DECODE_KEY = -778713821

        // Builds a reflective method name from encodedData.
        private fun decodeString(initialOffset: Short, keyLength: Short, dataLength: Short): String {
            val length = dataLength * 3
            var offset = initialOffset + 4
            val data = encodedData
            var subtractor = 101 - keyLength * 3
            // With dataLength 0 the array holds one byte, and the loop writes it and returns at
            // index 0 without reading encodedData.
            val resultBytes = ByteArray(1 - length)
            val resultOffset = 0 - length
            var index = 0
            if (data == null) {
                subtractor += resultOffset
            }
            while (true) {
                resultBytes[index] = subtractor.toByte()
                if (index == resultOffset) {
                    // Uses the hibyte String constructor with hibyte 0, so each byte becomes one
                    // char with a zero high byte.
                    return java.lang.String(resultBytes, 0).toString()
                }
                offset += 1
                index++
                subtractor += data!![offset]
            }
        }

        // Decodes each character through reflectively loaded helpers, then optionally rotates and reverses the result.
        private fun decodeText(
            shouldReverse: Boolean,
            shiftKey: Int,
            position: Int,
            lengthOffset: Int,
            encodedText: String?,
            result: Array<Any?>
        ) {
            val inputChars = encodedText?.toCharArray()
            val iterator = DecoderState()
            // Output has exactly position chars, so position also sets how many input chars are
            // read.
            val outputText = CharArray(position)
            iterator.index = 0
            // Nothing in this loop increments iterator.index, so it ends only if the reflective
            // step call advances it.
            while (iterator.index < position) {
                val i = iterator.index
                iterator.current = inputChars!![i]
                // Example: with lengthOffset 219, an input char with code 10 becomes 229 before
                // the transform.
                val shifted = (lengthOffset + iterator.current.code).toChar()
                outputText[i] = shifted
                val methodCache = CommonConfigBuilder.methodCache
                val charCode: Char
                try {
                    // Looking up a fixed key means loadClass and getMethod run only on first use,
                    // and later decodeText calls reuse the stored Method.
                    var transform = methodCache[597457832]
                    if (transform == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 45
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.loadClass(
                            first,
                            (9460 - java.lang.Long.signum(packedGroup)).toChar(),
                            java.lang.Long.signum(packedChild) + 2398
                        ) as Class<*>
                        transform = owner.getMethod(decodeString(-1, 1, 0), Int::class.java, Int::class.java)
                        methodCache[597457832] = transform
                    }
                    charCode = (transform as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown when present
                    // and the throwable itself otherwise.
                    throw e.cause ?: e
                }
                // Replaces the shifted char written above with the transform's result.
                outputText[i] = charCode
                try {
                    var step = methodCache[182075930]
                    if (step == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 48,
                            View.getDefaultSize(0, 0).toChar(),
                            2532 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        // Shares key 182075930 with the reverse loop, so whichever path runs first
                        // fills the cache for both.
                        step = owner.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                        methodCache[182075930] = step
                    }
                    (step as Method).invoke(null, iterator, iterator)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shiftKey: "abcde" with shift 2 becomes "cdeab", the first shift
            // chars moving to the end.
            if (shiftKey > 0) {
                iterator.shift = shiftKey
                val temp = CharArray(position)
                System.arraycopy(outputText, 0, temp, 0, position)
                val shiftAmount = iterator.shift
                // Needs shiftKey no larger than position, or arraycopy throws.
                System.arraycopy(temp, 0, outputText, position - shiftAmount, iterator.shift)
                System.arraycopy(temp, iterator.shift, outputText, 0, position - iterator.shift)
            }
            if (shouldReverse) {
                val reversed = CharArray(position)
                iterator.index = 0
                while (iterator.index < position) {
                    // Fills reversed from the far end, so "abc" becomes "cba"; it again depends on
                    // the step call to advance the index.
                    reversed[iterator.index] = outputText[position - iterator.index - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var step = methodCache[182075930]
                        if (step == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                47 - KeyEvent.getModifierMetaStateMask().toByte(),
                                Color.red(0).toChar(),
                                2531 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            step = owner.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                            methodCache[182075930] = step
                        }
                        (step as Method).invoke(null, iterator, iterator)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                System.arraycopy(reversed, 0, outputText, 0, position)
            }
            // Publishes the finished text through the caller's out array.
            result[0] = outputText.concatToString()
        }
    }
}
