/*
 * Resolves font resource names to Compose Font objects and maps a ResourceFont back to its
 * resource entry name. resolveFont looks the name up in the app's own package under a resource
 * type given by fontResourceType and fails with an IllegalArgumentException when no resource
 * exists. That type and the error message parts are decoded on each access by the companion's
 * decode. It runs every character through reflected helpers cached in
 * CommonConfigBuilder.methodCache and masks each result with a fixed XOR value.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThemeConfig
import java.lang.reflect.Method

class FontSerializationHelper(
    private val context: Context
) {
    /**
     * getIdentifier returns 0 for an unknown name, which takeIf turns into null and then into the
     * exception built from the prefix, the name and the suffix; a non-null weight gives
     * Font(resId, weight), otherwise Font(resId) keeps the default weight.
     */
    @Throws(IllegalArgumentException::class)
    fun resolveFont(fontName: String, weight: FontWeight? = null): Font =
        context.resources.getIdentifier(fontName, fontResourceType, context.packageName)
            .takeIf { it != 0 }
            ?.let { fontResId ->
                weight?.let { Font(fontResId, it) } ?: Font(fontResId)
            } ?: throw IllegalArgumentException(errorMessagePrefix + fontName + errorMessageSuffix)

    private val fontResourceType: String
        get() {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Reduces the result to -1, 0 or 1, which is added to the base key before decoding.
            val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            return decode("", sign + 79).intern()
        }

    /**
     * The two message parts are only decoded when resolveFont fails to find a resource.
     */
    private val errorMessagePrefix: String
        get() = decode("", 55711 - (ViewConfiguration.getTouchSlop() shr 8)).intern()

    private val errorMessageSuffix: String
        get() = decode("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4789).intern()

    /**
     * The reverse of resolveFont: getResourceEntryName returns the bare entry name for the id and
     * throws Resources.NotFoundException if the id is unknown.
     */
    fun resourceName(fontFamily: ResourceFont): String {
        val resId = fontFamily.resId
        val entryName = context.resources.getResourceEntryName(resId)
        return entryName
    }

    private companion object {
        /**
         * Only used XORed with a second constant, which gives one fixed mask applied to every
         * decoded character.
         */
        private const val CIPHER_KEY = 3550463916666357618L

        private val nameTable = byteArrayOf()

        /** Decodes an obfuscated string constant. */
        private fun decode(encoded: String, key: Int): String {
            val source = encoded.toCharArray()
            val config = ThemeConfig()
            // The key is stored in config before the loop so the reflected helper can read it for
            // each character.
            config.key = key
            val length = source.size
            val decoded = LongArray(length)
            config.index = 0
            // Both loops reset config.index to 0 and rely on advance to move it forward.
            while (config.index < source.size) {
                val index = config.index
                // The helper's Long result for each character code is masked with the combined
                // constant.
                decoded[index] = transformChar(source[index].code, config) xor (CIPHER_KEY xor 0x7924f04176545a52L)
                advance(config)
            }
            val result = CharArray(length)
            config.index = 0
            while (config.index < source.size) {
                val index = config.index
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                result[index] = decoded[index].toInt().toChar()
                advance(config)
            }
            return String(result)
        }

        /** Maps one character through the reflectively loaded helper. */
        private fun transformChar(value: Int, config: ThemeConfig): Long {
            try {
                val methodCache = CommonConfigBuilder.methodCache
                // Cached in the same map as ComposeColorSerializer's helpers, but under its own
                // key.
                var method = methodCache[-889751658]
                if (method == null) {
                    val helperClass = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 71,
                        View.MeasureSpec.getSize(0).toChar(),
                        KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    // The helper takes an int and two Object parameters, and config is passed for
                    // both of them.
                    method = helperClass.getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    methodCache.put(-889751658, method)
                }
                return (method as Method).invoke(null, value, config, config) as Long
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the helper's own exception.
                throw e.cause ?: e
            }
        }

        /** Invokes the reflectively loaded step function on the decode state. */
        private fun advance(config: ThemeConfig) {
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-693219838]
                if (method == null) {
                    val helperClass = CommonConfigBuilder.loadClass(
                        87 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 954
                    ) as Class<*>
                    // With second set to 0, methodName returns a single-character name.
                    method = helperClass.getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                    methodCache.put(-693219838, method)
                }
                (method as Method).invoke(null, config, config)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds the name of a reflected helper method. */
        private fun methodName(first: Byte, second: Int, third: Byte): String {
            // Yields second*4+1 bytes: the first comes from first, and each later one adds the
            // next nameTable entry, starting at index third+5.
            var value = first * 4 + 105
            val last = second * 4
            var position = third + 5
            val bytes = ByteArray(last + 1)
            bytes[0] = value.toByte()
            for (index in 1..last) {
                value += nameTable[position]
                position++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
