/*
 * Builds the SwitchCapture value for a switch to manual capture: the phase picks the event, the ID
 * category picks the header, and only a front-ID scan gets body text. All three strings come from
 * decodeString. It decodes the input, then rewrites every char after a four-char key prefix
 * through two methods that are found by reflection and cached in CommonConfigBuilder.methodCache.
 * buildMethodName supplies one of those method names.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import java.lang.reflect.Method

private val nameBytes: ByteArray? = byteArrayOf()
private const val CIPHER_KEY = -3488616707174611411L

// Decodes a string constant that was encrypted at build time.
private fun decodeString(encoded: String?, offset: Int): String {
    val chars = encoded?.toCharArray()
    val state = CipherState()
    // The key is CIPHER_KEY combined by xor with a fixed constant. The first four chars of the
    // decoded array then act as a repeating key for the rest.
    val decoded = CipherState.decode(CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)
    state.position = 4
    // Position starts at 4 so the key prefix is never rewritten.
    while (state.position < decoded.size) {
        val index = state.position
        state.offset = index - 4
        // Each char is xored with the key char at index % 4, so indices 4, 5, 6, 7 and 8 pair with
        // key chars 0, 1, 2, 3 and 0.
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val shift = (index - 4).toLong()
        val decodedChar: Char
        try {
            // The Method is resolved once for each cache id and reused after that.
            var method = CommonConfigBuilder.methodCache[-1815179041]
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val cls = CommonConfigBuilder.resolveClass(
                    79 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (48234 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                    Color.red(0) + 445
                ) as Class<*>
                val longType = java.lang.Long.TYPE
                method = cls.getMethod("", longType, longType, longType)
                CommonConfigBuilder.methodCache[-1815179041] = method
            }
            decodedChar = (method as Method).invoke(null, mixed, shift, CIPHER_KEY) as Char
        } catch (e: Throwable) {
            // Reflection wraps the target's exceptions in InvocationTargetException, so rethrowing
            // the cause brings back the original exception.
            throw e.cause ?: e
        }
        decoded[index] = decodedChar
        // This call gets state as both arguments. Nothing else in the loop changes state.position,
        // so the loop depends on this call to move forward.
        try {
            var method = CommonConfigBuilder.methodCache[-510646515]
            if (method == null) {
                val cls = CommonConfigBuilder.resolveClass(
                    View.getDefaultSize(0, 0) + 87,
                    View.resolveSize(0, 0).toChar(),
                    -16776261 - Color.rgb(0, 0, 0)
                ) as Class<*>
                val zero: Byte = 0
                method = cls.getMethod(
                    buildMethodName(zero, zero.toInt(), (zero - 1).toByte().toInt()),
                    Any::class.java,
                    Any::class.java
                )
                CommonConfigBuilder.methodCache[-510646515] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four key chars are left out of the result.
    return String(decoded, 4, decoded.size - 4)
}

// Builds a reflective method name from the encoded name bytes.
private fun buildMethodName(b: Byte, i: Int, i1: Int): String {
    // The output has b*3+1 bytes. The first byte is the start value, and each later byte adds the
    // next source byte to a running sum. With b = 0, as in the call above, the loop returns after
    // one byte and never reads source.
    val last = b * 3
    var value = 116 - i * 4
    var index = i1 + 4
    val source = nameBytes
    val out = ByteArray(last + 1)
    if (source == null) {
        value = last + index
    }
    var pos = 0
    while (true) {
        index++
        out[pos] = value.toByte()
        if (pos == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
        pos++
    }
}

internal fun switchCaptureOf(
    phase: ValidationPhase,
    idCategory: IdCategory,
    idType: IdScan.IdType?,
): SwitchCapture {

    // Front-ID and passport scans share the front-side event, and any other phase throws
    // IllegalArgumentException.
    val event = when (phase) {
        ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT -> Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        ValidationPhase.SCAN_ID_BACK -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        else -> throw IllegalArgumentException(
            decodeString("", ViewConfiguration.getMaximumFlingVelocity() shr 16).intern()
        )
    }

    val header = if (idCategory == IdCategory.FIRST) {
        decodeString("", TextUtils.getOffsetBefore("", 0)).intern()
    } else {
        decodeString("", ViewConfiguration.getDoubleTapTimeout() shr 16).intern()
    }

    // Body text is set only for a front-ID scan whose idType is ID or PASSPORT. Any other case
    // leaves it null.
    val text = if (phase == ValidationPhase.SCAN_ID_FRONT) {
        when (idType) {
            IdScan.IdType.ID -> decodeString("", Drawable.resolveOpacity(0, 0)).intern()
            IdScan.IdType.PASSPORT -> {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                decodeString("", 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).intern()
            }
            else -> null
        }
    } else {
        null
    }

    return SwitchCapture(event, header, text)
}
