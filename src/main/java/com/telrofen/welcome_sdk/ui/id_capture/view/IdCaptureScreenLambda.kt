/*
 * Draws a hint box from a SuggestionBoxModel by resolving its title and subtitle strings and
 * passing them, with the icon id, to CaptureHintBox. When Compose tracing is active, the drawing
 * sits between trace start and end events, and decode builds the start event's name. decode runs a
 * per-character loop whose transform and position step are methods found by reflection and cached
 * in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import java.lang.reflect.Method
import kotlin.jvm.functions.Function4
import resources.StringResources

internal object IdCaptureScreenLambda : Function4<b_2, SuggestionBoxModel?, Composer, Int, Unit> {
    private val cipherKey: Long = 8018418327914370998L

    private val nameBytes: ByteArray? = byteArrayOf()

    override fun invoke(
        SuggestionHintBox: b_2,
        suggestionBoxModel: SuggestionBoxModel?,
        p: Composer,
        i: Int
    ) {
        if (isTraceInProgress()) {
            // The seed comes from the calling thread's id and goes to decode together with the
            // input text.
            val seed = (Process.myTid() shr 22) + 1
            val out = arrayOfNulls<Any>(1)
            decode("", seed, out)
            // This is the same key as the lambda instance in ComposableSingletons. decode must
            // have put a String in out[0], or the cast throws.
            traceEventStart(548420408, i, -1, (out[0] as String).intern())
        }
        // A null model draws nothing, but the trace event is still closed below.
        if (suggestionBoxModel != null) {
            CaptureHintBox(
                StringResources.stringResource(suggestionBoxModel.titleResId, p, 0),
                StringResources.stringResource(suggestionBoxModel.subtitleResId, p, 0),
                suggestionBoxModel.iconResId,
                p,
                0
            )
        }
        // Tracing is checked again here, so an end event is sent only if tracing is active at this
        // moment.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // Decodes an obfuscated string; each character goes through reflectively resolved cipher steps.
    private fun decode(text: String?, seed: Int, out: Array<Any?>) {
        val chars = text?.toCharArray()
        val cipher = CharCipher()
        // The first four characters of the transformed buffer are not output. They act as a
        // repeating mask for the rest of the buffer.
        val decoded: CharArray = CharCipher.transform(cipherKey xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
        cipher.position = 4
        // The loop body never increments position. It moves only through the reflective step call,
        // which gets cipher as both arguments.
        while (cipher.position < decoded.size) {
            val index = cipher.position
            cipher.offset = index - 4
            // Each character is XORed with one of the first four, chosen by index modulo 4. For
            // index 9, the mask is decoded[1] and step is 5.
            val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
            val step = (index - 4).toLong()
            val key = cipherKey
            val cache = CommonConfigBuilder.methodCache
            val decodedChar: Char
            try {
                // Lookups are cached under fixed keys, so resolveClass and getMethod run only when
                // a key is missing.
                var charMethod = cache[-1815179041]
                if (charMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.getSize(0) + 79,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 48234).toChar(),
                        TextUtils.getTrimmedLength("") + 445
                    ) as Class<*>
                    charMethod = owner.getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    cache[-1815179041] = charMethod
                }
                decodedChar = (charMethod as Method).invoke(null, mixed, step, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors from the called method in InvocationTargetException.
                // Rethrowing the cause brings back the original error, or the wrapper itself if
                // there is no cause.
                throw e.cause ?: e
            }
            decoded[index] = decodedChar
            try {
                var stepMethod = cache[-510646515]
                if (stepMethod == null) {
                    val redOffset = Color.red(0) + 87
                    val minVolume = AudioTrack.getMinVolume()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = CommonConfigBuilder.resolveClass(
                        redOffset,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 955
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    stepMethod = owner.getMethod(
                        methodName(first, second.toShort(), (second + 1).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-510646515] = stepMethod
                }
                (stepMethod as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four mask characters are dropped, so a buffer of length n gives a string of length n
        // minus 4.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a reflective method name from the byte table.
    private fun methodName(b: Byte, s: Short, i: Int): String {
        // With the arguments from decode (0, -1, 0), value starts at 116, index at 3 and length at
        // 1.
        var value = 116 - b * 4
        var index = s + 4
        val length = i * 3 + 1
        val source = nameBytes
        val result = ByteArray(length)
        var count = 0
        if (source == null) {
            value += index
        }
        while (true) {
            val next = count + 1
            index++
            result[count] = value.toByte()
            // The method returns once length bytes are written. Each earlier pass adds the next
            // source entry to value.
            if (next == length) {
                return String(CharArray(length) { Char(result[it].toInt() and 0xff) })
            }
            value += source!![index]
            count = next
        }
    }
}
