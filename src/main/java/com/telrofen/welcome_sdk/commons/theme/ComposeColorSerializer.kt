/*
 * Converts Compose Color values to and from a prefixed hex string for kotlinx.serialization.
 * serialize takes the color's packed ULong and writes colorPrefix plus its top eight hex digits;
 * deserialize strips that prefix, adds alphaPrefix to six-digit input and parses the rest as a hex
 * Long. The prefixes and the descriptor name are built by decode, which runs every character
 * through helper methods found by reflection and cached in CommonConfigBuilder.methodCache, then
 * rotates and optionally reverses the result.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.graphics.Color
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ComposeColorSerializer : KSerializer<Color> {
    /**
     * Passed with every character to the helper in transformChar, so all strings decoded here
     * share the same key.
     */
    private const val CIPHER_KEY = -778713740

    private val nameTable = byteArrayOf()

    /**
     * Rebuilt on every access rather than stored; intern() makes repeated results share one String
     * instance.
     */
    private val descriptorName: String
        get() = decode(
            true,
            3 - KeyEvent.keyCodeFromString(""),
            5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 146,
            ""
        ).intern()

    /**
     * Built once when the object initializes, so descriptorName is decoded at that moment; the
     * value is declared as a single string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(descriptorName, PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = decodeColorValue(decoder)

    private val colorPrefix: String
        get() = decode(
            false,
            1 - View.getDefaultSize(0, 0),
            -ExpandableListView.getPackedPositionChild(0L),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 79,
            ""
        ).intern()

    private fun decodeColorValue(decoder: Decoder): Color {
        // removePrefix only strips a leading match, so input without the prefix is parsed
        // unchanged.
        val colorString = decoder.decodeString().removePrefix(colorPrefix)
        // Only a six-digit value such as 112233 gets alphaPrefix added; eight digits such as
        // ff112233 already fill the alpha bits and pass through as they are.
        val rgbString =
            if (colorString.length == 6) alphaPrefix + colorString else colorString

        // toLong(16) throws NumberFormatException on non-hex characters; Color(Long) reads the low
        // 32 bits as 0xAARRGGBB.
        return Color(rgbString.toLong(16))
    }

    private val alphaPrefix: String
        get() = decode(
            true,
            TextUtils.getOffsetBefore("", 0) + 2,
            KeyEvent.normalizeMetaState(0) + 2,
            TextUtils.indexOf("", "", 0, 0) + 146,
            ""
        ).intern()

    override fun serialize(encoder: Encoder, value: Color) {
        encodeColorValue(encoder, value.value)
    }

    private fun encodeColorValue(encoder: Encoder, value: ULong) {
        // For an sRGB color the ARGB sits in the high 32 bits: Color(0x00112233) packs
        // 0x0011223300000000, whose 14 hex digits are padded to 0011223300000000, and dropping the
        // low eight gives 00112233.
        val colorHexString = value.toString(16).padStart(16, '0')
            .dropLast(8)

        // Prepends the same colorPrefix that decodeColorValue strips, so the output reads back
        // through deserialize.
        encoder.encodeString(colorPrefix + colorHexString)
    }

    /** Decodes an obfuscated string constant. */
    private fun decode(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String): String {
        // encoded needs at least length characters, or source[index] throws.
        val source = encoded.toCharArray()
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        // The loop never changes state.index itself; it relies on advance to move the index
        // forward.
        while (state.index < length) {
            val index = state.index
            state.currentChar = source[index]
            // Each character code is shifted by offset before the helper maps it together with
            // CIPHER_KEY.
            result[index] = transformChar(offset + state.currentChar.code, CIPHER_KEY)
            advance(state)
        }
        // Rotates left by rotation places, so with length 5 and rotation 2, abcde becomes cdeab; a
        // rotation above length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation
            // Both arraycopy calls read from this copy because writing straight into result would
            // overwrite characters before they are moved.
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so cdeab from that example ends up as baedc.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                reversed[index] = result[length - index - 1]
                advance(state)
            }
            result = reversed
        }
        return String(result)
    }

    /** Maps one shifted character through the reflectively loaded helper. */
    private fun transformChar(value: Int, key: Int): Char {
        try {
            val methodCache = CommonConfigBuilder.methodCache
            // The Method is looked up once and then cached in the shared map under this fixed key,
            // so later calls skip class loading and reflection.
            var method = methodCache[597457832]
            if (method == null) {
                val helperClass = CommonConfigBuilder.loadClass(
                    44 - TextUtils.lastIndexOf("", '0', 0),
                    (9460 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 2397
                ) as Class<*>
                method = helperClass.getMethod(
                    methodName(0, 0, 1),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                methodCache.put(597457832, method)
            }
            // A null receiver means the helper is called as a static method; its result is cast to
            // Char.
            return (method as Method).invoke(null, value, key) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
            // brings out the helper's own exception.
            throw e.cause ?: e
        }
    }

    /** Invokes the reflectively loaded step function on the decode state. */
    private fun advance(state: DecodeState) {
        try {
            val methodCache = CommonConfigBuilder.methodCache
            // Uses a different cache key from transformChar, so the two helpers are stored
            // separately in the shared map.
            var method = methodCache[182075930]
            if (method == null) {
                val helperClass = CommonConfigBuilder.loadClass(
                    48 - TextUtils.getOffsetAfter("", 0),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 2532
                ) as Class<*>
                method = helperClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                methodCache.put(182075930, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /** Builds the name of a reflected helper method. */
    private fun methodName(first: Byte, second: Int, third: Byte): String {
        // The name has first*2+1 bytes: the first comes from third, and each later one is the
        // previous value minus the next nameTable entry, read from position 3-second*4+1 onward.
        var value = 101 - third * 3
        val last = first * 2
        var position = 3 - second * 4 + 1
        val bytes = ByteArray(last + 1)
        bytes[0] = value.toByte()
        for (index in 1..last) {
            value = -nameTable[position] + value
            position++
            bytes[index] = value.toByte()
        }
        // ISO_8859_1 maps each byte to exactly one character.
        return String(bytes, Charsets.ISO_8859_1)
    }
}
